/*
 * Binds QuestionModelSelectActivity's views. It finds each required view in source, stores the
 * title image and title text in the activity's fields, and gives the back image and both mode
 * views a debounced click listener that forwards the clicked view to onViewClicked. The returned
 * InnerUnbinder keeps every view that got a listener so that unbind can detach them and null the
 * fields. An unbinder can be used only once, and a second unbind throws.
 */
package com.pridatec.tourism.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class QuestionModelSelectActivity$$ViewBinder<T extends com.pridatec.tourism.activity.question.QuestionModelSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuestionModelSelectActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife uses the description string in the error it raises when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Kept so that unbind can remove this listener later; tvTitle is not kept because it has no
    // listener.
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is looked up only for its click handler, so no activity field is set.
    view = finder.findRequiredView(source, R.id.tv_practice_model, "method 'onViewClicked'");
    unbinder.tvPracticeModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_examination_model, "method 'onViewClicked'");
    unbinder.tvExaminationModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected QuestionModelSelectActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuestionModelSelectActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.question.QuestionModelSelectActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvPracticeModelView;

    View tvExaminationModelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind fails here instead of
      // touching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener that bind attached and nulls both activity fields.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      tvPracticeModelView.setOnClickListener(null);
      tvExaminationModelView.setOnClickListener(null);
    }
  }
}
