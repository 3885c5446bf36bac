/*
 * Binds a SystemMessageActivity's title bar, message list, refresh layout and empty view to its
 * fields, and clears them later. Only the left title icon gets a debouncing click listener that
 * forwards to onViewClicked. That view is kept on the unbinder so its listener can be removed.
 * unbind works once; a second call throws because the target was already dropped.
 */
package com.pridatec.tourism.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;

public class SystemMessageActivity$$ViewBinder<T extends com.pridatec.tourism.activity.mine.SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SystemMessageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // castView puts the view into the field's type, and the description string names the field in
    // any error it reports.
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The search_view id is bound to the field named messageRecycleView.
    view = finder.findRequiredView(source, R.id.search_view, "field 'messageRecycleView'");
    target.messageRecycleView = finder.castView(view, R.id.search_view, "field 'messageRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_view, "field 'swipeView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.mine.SystemMessageActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // This is the only view given a listener, so it is the only one that needs detaching.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.messageRecycleView = null;
      target.swipeView = null;
      target.emptyView = null;
    }
  }
}
