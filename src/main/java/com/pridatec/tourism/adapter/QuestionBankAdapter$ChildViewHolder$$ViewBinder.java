/*
 * Fills the four view fields of QuestionBankAdapter.ChildViewHolder for ButterKnife. bind looks up
 * each id in the source, casts the view to the field's type and stores it, then returns an
 * Unbinder that nulls those same fields. findRequiredView and castView are given the field name
 * for their error messages.
 */
package com.pridatec.tourism.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class QuestionBankAdapter$ChildViewHolder$$ViewBinder<T extends QuestionBankAdapter.ChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that it holds the target whose fields are about to be filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_child, "field 'rlView'");
    target.rlView = (RelativeLayout) finder.castView(view, R.id.rl_child, "field 'rlView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = (View) finder.findRequiredView(source, R.id.rb_question, "field 'rbQuestion'");
    target.rbQuestion = (ProgressBar) finder.castView(view, R.id.rb_question, "field 'rbQuestion'");
    return unbinder;
  }

  /**
   * This hook can be overridden so a subclass binder returns its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuestionBankAdapter.ChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind a second time throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind sets, so a field added to one method must be added
     * to the other as well.
     */
    protected void unbind(T target) {
      target.rlView = null;
      target.tvTitle = null;
      target.tvProgress = null;
      target.rbQuestion = null;
    }
  }
}
