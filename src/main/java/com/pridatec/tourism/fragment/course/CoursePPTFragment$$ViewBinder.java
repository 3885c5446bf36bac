/*
 * Binds a CoursePPTFragment's RecyclerView and SwipeRefreshLayout to its fields by id;
 * findRequiredView fails if either view is missing from the layout. The InnerUnbinder it returns
 * sets both fields to null when unbind is called. It refuses a second unbind with
 * IllegalStateException, because it drops its target after the first.
 */
package com.pridatec.tourism.fragment.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CoursePPTFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.course.CoursePPTFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.pridatec.tourism.fragment.course.CoursePPTFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rcy_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    return viewBinding;
  }

  /**
   * Split out from bind so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.course.CoursePPTFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Thrown on a repeated unbind, since target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.swipeRefresh = null;
    }
  }
}
