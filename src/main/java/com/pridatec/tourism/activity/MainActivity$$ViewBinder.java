/*
 * Binds the four bottom-tab image views of MainActivity. Each view is looked up as a required view
 * by id, cast into the matching activity field, and given a debouncing click listener that
 * forwards to onViewClicked. The returned unbinder keeps every looked-up view so that unbind can
 * detach the listeners and null the activity fields. Unbinding is allowed once; a second call
 * throws.
 */
package com.pridatec.tourism.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class MainActivity$$ViewBinder<T extends com.pridatec.tourism.activity.MainActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Raw type on the left; the unbinder collects the four views below as they are bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a missing id reports
    // what needed it.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onViewClicked'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    // The view is kept apart from target.ivHome so its listener can still be cleared in unbind.
    unbinder.viewHome = view;
    // All four listeners call the same onViewClicked, which tells the tabs apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    unbinder.viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = finder.castView(view, R.id.iv_find, "field 'ivFind'");
    unbinder.viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onViewClicked'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    unbinder.viewMine = view;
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

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.MainActivity> implements Unbinder {
    private T target;

    View viewHome;

    View viewQuestion;

    View viewFind;

    View viewMine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared through the saved view, then the activity field is nulled.
     */
    protected void unbind(T target) {
      viewHome.setOnClickListener(null);
      target.ivHome = null;

      viewQuestion.setOnClickListener(null);
      target.ivQuestion = null;

      viewFind.setOnClickListener(null);
      target.ivFind = null;

      viewMine.setOnClickListener(null);
      target.ivMine = null;
    }
  }
}
