/*
 * Binds IntegralShopListActivity's back icon, list, swipe refresh layout and points text into its
 * fields, and sends back icon clicks to onViewClicked. The InnerUnbinder keeps only the back icon,
 * since it is the one view with a listener. Its unbind removes that listener, clears the four
 * fields and throws if the bindings are already gone.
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

public class IntegralShopListActivity$$ViewBinder<T extends IntegralShopListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Kept so the listener can be removed from this view after the activity field is nulled.
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is passed on without the view, as onViewClicked takes none.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralShopListActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind clears target, so it can run once for each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detached first so the back icon no longer calls into the activity, then each field is
      // cleared.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.rcyView = null;
      target.swipeRefresh = null;
      target.tvIntegral = null;
    }
  }
}
