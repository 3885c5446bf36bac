/*
 * Binds the order-confirm screen's views to the matching fields of an OrderConfimActivity and
 * routes its clicks. bind looks up each required view by id in source, casts it and stores it in
 * the target field. Three views (the back icon, the coupon row and the submit button) also get a
 * debouncing click listener that forwards to target.onViewClicked. Those three views are kept in
 * the returned unbinder so that unbind can detach their listeners later. unbind clears the fields
 * and listeners exactly once and throws if it is called again.
 */
package com.pridatec.tourism.activity.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class OrderConfimActivity$$ViewBinder<T extends OrderConfimActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if no view with this id exists, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.course_recycler_view, "field 'orderRecyclerView'");
    target.orderRecyclerView = finder.castView(view, R.id.course_recycler_view, "field 'orderRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_preferential, "field 'llPreferential' and method 'onViewClicked'");
    target.llPreferential = finder.castView(view, R.id.ll_preferential, "field 'llPreferential'");
    unbinder.llPreferentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'");
    target.tvPreferentialPrice = finder.castView(view, R.id.tv_preferential_price, "field 'tvPreferentialPrice'");
    // The submit button has no field on the activity, so only its click listener is bound and the
    // view is kept in the unbinder for later cleanup.
    view = finder.findRequiredView(source, R.id.tv_price_submit, "method 'onViewClicked'");
    unbinder.tvPriceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderConfimActivity> implements Unbinder {
    private T target;

    /**
     * These view references let unbind remove listeners after the target's own fields have been
     * set to null; the submit button is reachable only through tvPriceSubmitView.
     */
    View ivTitleLeftView;

    View llPreferentialView;

    View tvPriceSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes unbind one-shot: a second call throws instead of touching
      // an activity whose bindings are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled, so the views no longer hold callbacks
      // into the released activity.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;

      target.tvTitle = null;
      target.ivCover = null;
      target.tvCourseTitle = null;
      target.tvPrice = null;
      target.tvNum = null;
      target.tvPriceTotal = null;
      target.orderRecyclerView = null;
      llPreferentialView.setOnClickListener(null);
      target.llPreferential = null;
      target.tvPreferentialPrice = null;
      tvPriceSubmitView.setOnClickListener(null);
    }
  }
}
