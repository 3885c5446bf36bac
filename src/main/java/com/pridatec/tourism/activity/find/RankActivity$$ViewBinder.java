/*
 * Binds RankActivity's views from the layout and wires their click handling. findRequiredView
 * looks each id up in source, castView stores the typed view in the activity's field, and six
 * views get a debouncing listener that forwards to onViewClicked. Every view that carries a
 * listener is also kept in the returned InnerUnbinder, so that unbind can detach the listeners
 * later. Unbind nulls the activity fields and works only once; a second call throws.
 */
package com.pridatec.tourism.activity.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when this id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The unbinder keeps its own reference because unbind must clear this listener after it has
    // already nulled target.ivTitleLeft.
    unbinder.titleLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_rank, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_rank, "field 'swipeView'");
    view = finder.findRequiredView(source, R.id.rg_rank, "field 'rgRank'");
    target.rgRank = finder.castView(view, R.id.rg_rank, "field 'rgRank'");
    view = finder.findRequiredView(source, R.id.recy_rank, "field 'recyRank'");
    target.recyRank = finder.castView(view, R.id.recy_rank, "field 'recyRank'");
    // The radio buttons have no field on the activity, only the method binding, so the unbinder
    // holds the only reference to them.
    view = finder.findRequiredView(source, R.id.rb_rank_1, "method 'onViewClicked'");
    unbinder.rbRank1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_rank_2, "method 'onViewClicked'");
    unbinder.rbRank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_type_1, "method 'onViewClicked'");
    unbinder.rbType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_type_2, "method 'onViewClicked'");
    unbinder.rbType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_type_3, "method 'onViewClicked'");
    unbinder.rbType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five listener-bearing views, so that one object can undo everything
   * bind set up.
   */
  protected static class InnerUnbinder<T extends RankActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View rbRank1View;

    View rbRank2View;

    View rbType1View;

    View rbType2View;

    View rbType3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards the one-shot rule: target is nulled after the first unbind, so any repeat call
      // fails here instead of touching freed views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * swipeView, rgRank and recyRank got no listener in bind, so here they are only nulled; the
     * six clickable views lose their listeners.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.swipeView = null;
      target.rgRank = null;
      target.recyRank = null;
      rbRank1View.setOnClickListener(null);
      rbRank2View.setOnClickListener(null);
      rbType1View.setOnClickListener(null);
      rbType2View.setOnClickListener(null);
      rbType3View.setOnClickListener(null);
    }
  }
}
