/*
 * Binds QuestionFragment's view fields from a view source through ButterKnife's Finder, and hands
 * back an unbinder that undoes the binding. bind looks up each required view by id and casts it
 * into the matching field. For the three clickable text views it also records the view on the
 * unbinder and attaches a debouncing click listener that forwards to onViewClicked. The returned
 * unbinder is meant to be called once after bind: it detaches those listeners and nulls every
 * bound field, and a second call throws.
 */
package com.pridatec.tourism.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;

public class QuestionFragment$$ViewBinder<T extends QuestionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found; unbind later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // findRequiredView fails when the id is absent and names both the field and the click method
    // in its message, so a layout without this id breaks binding rather than leaving tvSjlx null.
    view = finder.findRequiredView(source, R.id.tv_sjlx, "field 'tvSjlx' and method 'onViewClicked'");
    target.tvSjlx = finder.castView(view, R.id.tv_sjlx, "field 'tvSjlx'");
    unbinder.tvSjlxView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    unbinder.tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_question, "field 'swipeQuestion'");
    target.swipeQuestion = finder.castView(view, R.id.swipe_question, "field 'swipeQuestion'");
    view = finder.findRequiredView(source, R.id.tv_book_wrong, "field 'tvBookWrong' and method 'onViewClicked'");
    target.tvBookWrong = finder.castView(view, R.id.tv_book_wrong, "field 'tvBookWrong'");
    unbinder.tvBookWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.elv_question, "field 'elvQuestion'");
    target.elvQuestion = finder.castView(view, R.id.elv_question, "field 'elvQuestion'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QuestionFragment> implements Unbinder {
    private T target;

    View tvSjlxView;

    View tvCollectionView;

    View tvBookWrongView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails loudly instead of
      // reaching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      // Each listener is detached through the view kept on the unbinder, because the matching
      // target field is set to null right after.
      tvSjlxView.setOnClickListener(null);
      target.tvSjlx = null;
      tvCollectionView.setOnClickListener(null);
      target.tvCollection = null;
      target.swipeQuestion = null;
      tvBookWrongView.setOnClickListener(null);
      target.tvBookWrong = null;
      target.elvQuestion = null;
      target.emptyView = null;
    }
  }
}
