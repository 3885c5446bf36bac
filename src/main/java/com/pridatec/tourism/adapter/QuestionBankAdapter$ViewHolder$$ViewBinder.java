/*
 * Fills the five view fields of QuestionBankAdapter.ViewHolder, the group-row holder, for
 * ButterKnife. Each id is found in the source, cast to the field's type and assigned. The returned
 * Unbinder later sets those fields back to null. Lookups name the field they fill so that a
 * missing or mistyped view can be reported against it.
 */
package com.pridatec.tourism.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class QuestionBankAdapter$ViewHolder$$ViewBinder<T extends QuestionBankAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target when bind returns
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = (View) finder.findRequiredView(source, R.id.rb_question, "field 'rbQuestion'");
    target.rbQuestion = (ProgressBar) finder.castView(view, R.id.rb_question, "field 'rbQuestion'");
    // tv_progress_percent feeds the tvPercent field, which is the only field whose name does not
    // follow its id.
    view = (View) finder.findRequiredView(source, R.id.tv_progress_percent, "field 'tvPercent'");
    target.tvPercent = (TextView) finder.castView(view, R.id.tv_progress_percent, "field 'tvPercent'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuestionBankAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field. Any view added there needs its matching null here.
     */
    protected void unbind(T target) {
      target.tvTag = null;
      target.tvTitle = null;
      target.tvProgress = null;
      target.rbQuestion = null;
      target.tvPercent = null;
    }
  }
}
