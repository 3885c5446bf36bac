/*
 * Binds the answer-screen views of a MeasurementFragment into its fields by resource ID and wires
 * its previous and next buttons to the fragment's onViewClicked. It returns an unbinder that later
 * clears those fields. bind looks up each view through the Finder, casts it to the field's type
 * and assigns it. The two clickable views are also kept on the unbinder so their listeners can be
 * removed later. unbind works only after bind has run, and only once: a second call throws.
 */
package com.pridatec.tourism.fragment.measurement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class MeasurementFragment$$ViewBinder<T extends MeasurementFragment> implements ViewBinder<T> {
  /**
   * Any absent ID or wrong view type fails inside the Finder, so a layout missing one of these IDs
   * cannot be bound at all.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Goes through an overridable hook, so a subclass can supply its own unbinder that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is the text the Finder puts in its error when this required view is
    // missing or cannot be cast.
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
    // Kept on the unbinder because unbind must detach this listener before the target's field is
    // nulled.
    unbinder.lastView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so one tap cannot trigger the button's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which tells them apart by the clicked view's ID.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer_true, "field 'tvAnswerTrue'");
    target.tvAnswerTrue = finder.castView(view, R.id.tv_answer_true, "field 'tvAnswerTrue'");
    view = finder.findRequiredView(source, R.id.tv_answer_mine, "field 'tvAnswerMine'");
    target.tvAnswerMine = finder.castView(view, R.id.tv_answer_mine, "field 'tvAnswerMine'");
    view = finder.findRequiredView(source, R.id.tv_question_next, "field 'tvQuestionNext' and method 'onViewClicked'");
    target.tvQuestionNext = finder.castView(view, R.id.tv_question_next, "field 'tvQuestionNext'");
    unbinder.nextView = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the two views whose click listeners it must remove.
   */
  protected static class InnerUnbinder<T extends MeasurementFragment> implements Unbinder {
    private T target;

    View lastView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind call throws
      // instead of clearing them twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing keeps the unbinder from holding on to the fragment.
      target = null;
    }

    /**
     * Relies on bind having set lastView and nextView; each listener is removed before the
     * matching field is cleared.
     */
    protected void unbind(T target) {
      target.tvAnswerTitle = null;
      target.recyAnswer = null;
      target.tvAnswerResult = null;
      target.tvAnswerDesc = null;
      target.llAnswerDesc = null;
      lastView.setOnClickListener(null);
      target.tvQuestionLast = null;
      target.tvAnswerTrue = null;
      target.tvAnswerMine = null;
      nextView.setOnClickListener(null);
      target.tvQuestionNext = null;
      target.tvQuestionType = null;
      target.tvQuestionIndex = null;
      target.tvQuestionTotal = null;
    }
  }
}
