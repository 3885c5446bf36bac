/*
 * Connects WrongBookActivity's view fields to the views in its layout and sends clicks on three of
 * them to its onViewClicked method. bind looks up each view by id through the Finder, casts it to
 * the field's type and assigns it. It also records the three clickable views in an InnerUnbinder
 * and returns that unbinder. Calling unbind on it removes those click listeners and sets every
 * bound field back to null, and it may be called only once per bind.
 */
package com.pridatec.tourism.activity.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class WrongBookActivity$$ViewBinder<T extends com.pridatec.tourism.activity.question.WrongBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as that view
    // is bound. It is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, and is used in the error raised when
    // this required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // This view is kept so that unbind can still remove its listener after the field itself has
    // been set to null.
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has just handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.swipe_wrong, "field 'swipeWrong'");
    target.swipeWrong = finder.castView(view, R.id.swipe_wrong, "field 'swipeWrong'");
    view = finder.findRequiredView(source, R.id.elv_question, "field 'elvQuestion'");
    target.elvQuestion = finder.castView(view, R.id.elv_question, "field 'elvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // Both check boxes share onViewClicked with the back arrow, and the activity tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.cb_remove, "field 'cbRemove' and method 'onViewClicked'");
    target.cbRemove = finder.castView(view, R.id.cb_remove, "field 'cbRemove'");
    unbinder.cbRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_back, "field 'cbBack' and method 'onViewClicked'");
    target.cbBack = finder.castView(view, R.id.cb_back, "field 'cbBack'");
    unbinder.cbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three views that carry click listeners, so that unbind can undo
   * exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.question.WrongBookActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View cbRemoveView;

    View cbBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed through the stored views, not through the target's fields, because
     * this same pass sets those fields to null.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.swipeWrong = null;
      target.elvQuestion = null;
      target.tvNum = null;
      cbRemoveView.setOnClickListener(null);
      target.cbRemove = null;
      cbBackView.setOnClickListener(null);
      target.cbBack = null;
      target.emptyView = null;
    }
  }
}
