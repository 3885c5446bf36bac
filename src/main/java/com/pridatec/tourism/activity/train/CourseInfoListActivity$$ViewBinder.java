/*
 * Binds CourseInfoListActivity's views to its fields by resource ID and routes taps on the back
 * icon and the buy-all button to onViewClicked. bind fills the fields and returns an InnerUnbinder
 * that keeps the two clickable views. unbind later uses those views to clear their listeners, and
 * it nulls every field that bind set. Each bind allows only one unbind.
 */
package com.pridatec.tourism.activity.train;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;

public class CourseInfoListActivity$$ViewBinder<T extends CourseInfoListActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws, with the quoted description in its message, if the ID is absent
   * from source. castView then converts the view to the field's declared type. Clickable views are
   * stored on the unbinder before their listener is attached.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CourseInfoListActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.course_recycler_view, "field 'courseRecycleView'");
    target.courseRecycleView = finder.castView(view, R.id.course_recycler_view, "field 'courseRecycleView'");
    view = finder.findRequiredView(source, R.id.buy_all_btn, "field 'buy_btn' and method 'onViewClicked'");
    target.buy_btn = finder.castView(view, R.id.buy_all_btn, "field 'buy_btn'");
    unbinder.buyAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remaker_tv, "field 'remaker_tv'");
    target.remaker_tv = finder.castView(view, R.id.remaker_tv, "field 'remaker_tv'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_view, "field 'swipeView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  protected CourseInfoListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CourseInfoListActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that got listeners. target becomes null after unbinding, which
   * marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CourseInfoListActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View buyAllBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order. Listeners are removed from the stored views, and each bound
     * field is set to null so the activity stops referencing its layout.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.courseRecycleView = null;
      buyAllBtnView.setOnClickListener(null);
      target.buy_btn = null;
      target.remaker_tv = null;
      target.swipeView = null;
      target.emptyView = null;
    }
  }
}
