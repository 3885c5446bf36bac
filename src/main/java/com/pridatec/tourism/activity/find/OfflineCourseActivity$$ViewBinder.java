/*
 * Binds the views of OfflineCourseActivity by id, wires its back button, and clears those bindings
 * again on request. bind looks up each required view in source, casts it into the activity's
 * field, and attaches a debouncing click listener to the back icon that calls onViewClicked. The
 * returned InnerUnbinder keeps the back icon view so that unbind can detach that listener before
 * nulling all four fields.
 */
package com.pridatec.tourism.activity.find;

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

public class OfflineCourseActivity$$ViewBinder<T extends OfflineCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout
    // inflated by the activity must contain all four ids before bind runs.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind; a second call finds target null and throws.
   */
  protected static class InnerUnbinder<T extends OfflineCourseActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view rather than the field, because the field
      // is nulled on the next line.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.rcyView = null;
      target.swipeRefresh = null;
      target.tvTitleName = null;
    }
  }
}
