/*
 * Binds AnswerFragment's view fields to the views with matching resource ids in a given source,
 * and sends clicks on the previous and next buttons to the fragment's onViewClicked. bind looks up
 * each required view, casts it into the target's field, and keeps the two clickable views on the
 * returned InnerUnbinder. The unbinder holds the fragment until unbind is called once. That call
 * removes both click listeners and nulls every bound field, and any second call throws.
 */
package com.pridatec.tourism.fragment.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is what findRequiredView reports if the id is missing from the
    // source; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_answer_title, "field 'tvAnswerTitle'");
    target.tvAnswerTitle = finder.castView(view, R.id.tv_answer_title, "field 'tvAnswerTitle'");
    view = finder.findRequiredView(source, R.id.recy_answer, "field 'recyAnswer'");
    target.recyAnswer = finder.castView(view, R.id.recy_answer, "field 'recyAnswer'");
    view = finder.findRequiredView(source, R.id.tv_answer_result, "field 'tvAnswerResult'");
    target.tvAnswerResult = finder.castView(view, R.id.tv_answer_result, "field 'tvAnswerResult'");
    view = finder.findRequiredView(source, R.id.tv_answer_desc, "field 'tvAnswerDesc'");
    target.tvAnswerDesc = finder.castView(view, R.id.tv_answer_desc, "field 'tvAnswerDesc'");
    view = finder.findRequiredView(source, R.id.ll_answer_desc, "field 'llAnswerDesc'");
    target.llAnswerDesc = finder.castView(view, R.id.ll_answer_desc, "field 'llAnswerDesc'");
    view = finder.findRequiredView(source, R.id.tv_question_last, "field 'tvQuestionLast' and method 'onViewClicked'");
    target.tvQuestionLast = finder.castView(view, R.id.tv_question_last, "field 'tvQuestionLast'");
    // The view is kept here because unbind nulls the fragment field, yet it still has to reach the
    // view to remove its listener.
    unbinder.tvQuestionLastView = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding the click
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer_true, "field 'tvAnswerTrue'");
    target.tvAnswerTrue = finder.castView(view, R.id.tv_answer_true, "field 'tvAnswerTrue'");
    view = finder.findRequiredView(source, R.id.tv_answer_mine, "field 'tvAnswerMine'");
    target.tvAnswerMine = finder.castView(view, R.id.tv_answer_mine, "field 'tvAnswerMine'");
    view = finder.findRequiredView(source, R.id.tv_question_next, "field 'tvQuestionNext' and method 'onViewClicked'");
    target.tvQuestionNext = finder.castView(view, R.id.tv_question_next, "field 'tvQuestionNext'");
    unbinder.tvQuestionNextView = view;
    // Same handler as the previous button; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'tvQuestionType'");
    target.tvQuestionType = finder.castView(view, R.id.tv_question_type, "field 'tvQuestionType'");
    view = finder.findRequiredView(source, R.id.tv_question_index, "field 'tvQuestionIndex'");
    target.tvQuestionIndex = finder.castView(view, R.id.tv_question_index, "field 'tvQuestionIndex'");
    view = finder.findRequiredView(source, R.id.tv_question_total, "field 'tvQuestionTotal'");
    target.tvQuestionTotal = finder.castView(view, R.id.tv_question_total, "field 'tvQuestionTotal'");
    // The returned unbinder is the only handle for releasing these references and listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the two views that had listeners attached, so unbinding can undo both
   * kinds of binding.
   */
  protected static class InnerUnbinder<T extends AnswerFragment> implements Unbinder {
    private T target;

    View tvQuestionLastView;

    View tvQuestionNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbinding one-shot: the target is cleared below, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target means this unbinder no longer references the fragment after unbinding.
      target = null;
    }

    /**
     * Listeners are detached through the stored views, and the target's fields are nulled in the
     * same pass, in the order they were bound.
     */
    protected void unbind(T target) {
      target.tvAnswerTitle = null;
      target.recyAnswer = null;
      target.tvAnswerResult = null;
      target.tvAnswerDesc = null;
      target.llAnswerDesc = null;
      tvQuestionLastView.setOnClickListener(null);
      target.tvQuestionLast = null;
      target.tvAnswerTrue = null;
      target.tvAnswerMine = null;
      tvQuestionNextView.setOnClickListener(null);
      target.tvQuestionNext = null;
      target.tvQuestionType = null;
      target.tvQuestionIndex = null;
      target.tvQuestionTotal = null;
    }
  }
}
