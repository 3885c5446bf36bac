/*
 * Binds CouponsFragment's coupon list and swipe layout by id through ButterKnife's Finder, and
 * returns an unbinder that nulls both fields. No listeners are attached here, so unbinding only
 * clears the fields, and calling it a second time throws.
 */
package com.pridatec.tourism.fragment.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CouponsFragment$$ViewBinder<T extends CouponsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without rcy_view or swipe_refresh fails binding with a message naming the field,
    // rather than leaving it null.
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CouponsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeated unbind fails here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rcyView = null;
      target.swipeRefresh = null;
    }
  }
}
