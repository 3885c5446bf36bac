/*
 * Binds PaperFragment's view fields to the views with matching ids in a source, and wires the
 * previous and next buttons to its onViewClicked. bind fills each field through find-then-cast and
 * returns an InnerUnbinder that keeps the two clicked views. A single unbind call removes those
 * listeners and nulls every field, and a later call throws.
 */
package com.pridatec.tourism.fragment.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class PaperFragment$$ViewBinder<T extends PaperFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it during lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error reported when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_answer_title, "field 'tvAnswerTitle'");
    target.tvAnswerTitle = finder.castView(view, R.id.tv_answer_title, "field 'tvAnswerTitle'");
    view = finder.findRequiredView(source, R.id.recy_answer, "field 'recyAnswer'");
    target.recyAnswer = finder.castView(view, R.id.recy_answer, "field 'recyAnswer'");
    view = finder.findRequiredView(source, R.id.tv_answer_desc, "field 'tvAnswerDesc'");
    target.tvAnswerDesc = finder.castView(view, R.id.tv_answer_desc, "field 'tvAnswerDesc'");
    view = finder.findRequiredView(source, R.id.rl_answer_desc, "field 'rlAnswerDesc'");
    target.rlAnswerDesc = finder.castView(view, R.id.rl_answer_desc, "field 'rlAnswerDesc'");
    view = finder.findRequiredView(source, R.id.tv_question_last, "field 'tvQuestionLast' and method 'onViewClicked'");
    target.tvQuestionLast = finder.castView(view, R.id.tv_question_last, "field 'tvQuestionLast'");
    // Stored because unbind must still reach this view after the fragment's field is nulled.
    unbinder.tvQuestionLastView = view;
    // Debouncing drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_next, "field 'tvQuestionNext' and method 'onViewClicked'");
    target.tvQuestionNext = finder.castView(view, R.id.tv_question_next, "field 'tvQuestionNext'");
    unbinder.tvQuestionNextView = view;
    // Both buttons forward to the same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The timer label is bound here as well; PaperFragment updates it each time the activity
    // reports time.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'tvQuestionType'");
    target.tvQuestionType = finder.castView(view, R.id.tv_question_type, "field 'tvQuestionType'");
    view = finder.findRequiredView(source, R.id.tv_question_index, "field 'tvQuestionIndex'");
    target.tvQuestionIndex = finder.castView(view, R.id.tv_question_index, "field 'tvQuestionIndex'");
    view = finder.findRequiredView(source, R.id.tv_question_total, "field 'tvQuestionTotal'");
    target.tvQuestionTotal = finder.castView(view, R.id.tv_question_total, "field 'tvQuestionTotal'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the fragment and the two listener-bearing views until unbinding.
   */
  protected static class InnerUnbinder<T extends PaperFragment> implements Unbinder {
    private T target;

    View tvQuestionLastView;

    View tvQuestionNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled below, so a second unbind ends up here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners through the stored views and nulls the fragment's fields, matching the
     * order of bind.
     */
    protected void unbind(T target) {
      target.tvAnswerTitle = null;
      target.recyAnswer = null;
      target.tvAnswerDesc = null;
      target.rlAnswerDesc = null;
      tvQuestionLastView.setOnClickListener(null);
      target.tvQuestionLast = null;
      tvQuestionNextView.setOnClickListener(null);
      target.tvQuestionNext = null;
      target.tvTime = null;
      target.tvQuestionType = null;
      target.tvQuestionIndex = null;
      target.tvQuestionTotal = null;
    }
  }
}
