/*
 * Binds CardVoucherFragment's swipe layout and card list by id through ButterKnife's Finder, and
 * returns an unbinder that nulls both fields. Neither view gets a listener here, so unbinding only
 * clears the fields, and calling it twice throws.
 */
package com.pridatec.tourism.fragment.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CardVoucherFragment$$ViewBinder<T extends CardVoucherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without swipe_refresh or recy_card fails binding with a message naming the field,
    // rather than leaving it null.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_card, "field 'recyCard'");
    target.recyCard = finder.castView(view, R.id.recy_card, "field 'recyCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CardVoucherFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.recyCard = null;
    }
  }
}
