/*
 * Binds the search result screen's title icon, title text, course list and refresh layout to the
 * activity's fields by resource id, and routes icon clicks to onViewClicked. The returned unbinder
 * undoes this: it drops the icon's click listener and nulls the four fields, and it throws if
 * called a second time.
 */
package com.pridatec.tourism.activity.course;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseListActivity$$ViewBinder<T extends CourseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The ids recy_course and swip_list must exist in the layout the activity sets, or this
    // required lookup fails.
    view = finder.findRequiredView(source, R.id.recy_course, "field 'recyCourse'");
    target.recyCourse = finder.castView(view, R.id.recy_course, "field 'recyCourse'");
    view = finder.findRequiredView(source, R.id.swip_list, "field 'swipList'");
    target.swipList = finder.castView(view, R.id.swip_list, "field 'swipList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseListActivity> implements Unbinder {
    private T target;

    /**
     * Holds the icon view from bind so that unbind can clear its listener. It is set before any
     * unbind can run.
     */
    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after the fields are cleared so that the check above rejects a repeat call.
      target = null;
    }

    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.recyCourse = null;
      target.swipList = null;
    }
  }
}
