/*
 * Wires the question screen's views to a QuestionActivity. bind looks up six required views in the
 * source by id, stores four of them in the activity's fields, and attaches a debounced click
 * listener to five of them, each forwarding to the activity's single onViewClicked handler. Every
 * view given a listener is also kept on the InnerUnbinder that bind returns, so unbind can later
 * detach those listeners and clear the activity's fields. unbind must follow bind and may run only
 * once.
 */
package com.pridatec.tourism.activity.question;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as its
    // listener is attached.
    QuestionActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is absent, so every id bound here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.titleLeftView = view;
    // Each listener passes the clicked view itself on, and the activity tells the five buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_answer, "field 'vpAnswer'");
    target.vpAnswer = finder.castView(view, R.id.vp_answer, "field 'vpAnswer'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    unbinder.collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Catalog, setting and share get only a listener and no activity field, so the unbinder holds
    // the only reference needed to detach them.
    view = finder.findRequiredView(source, R.id.iv_catalog, "method 'onViewClicked'");
    unbinder.catalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views; a non-null target is what marks the bindings as
   * still active.
   */
  protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View rightView;

    View collectionView;

    View catalogView;

    View settingView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind view by view: each listener set in bind is removed and each field assigned in
     * bind is nulled.
     */
    protected void unbind(T target) {
      titleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      rightView.setOnClickListener(null);
      target.ivRight = null;
      target.vpAnswer = null;
      collectionView.setOnClickListener(null);
      target.ivCollection = null;
      catalogView.setOnClickListener(null);
      settingView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
