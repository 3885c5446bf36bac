/*
 * Connects CourseAboutFragment's recyAbout field to the R.id.recy_about view found in a given
 * source, and returns an unbinder that later nulls that field. The unbinder holds the target only
 * until its first unbind, so a second call throws IllegalStateException instead of clearing again.
 */
package com.pridatec.tourism.fragment.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseAboutFragment$$ViewBinder<T extends CourseAboutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView locates the view by id, and castView then types it as the field's
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.recy_about, "field 'recyAbout'");
    target.recyAbout = finder.castView(view, R.id.recy_about, "field 'recyAbout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseAboutFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null every field that bind sets, so a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.recyAbout = null;
    }
  }
}
