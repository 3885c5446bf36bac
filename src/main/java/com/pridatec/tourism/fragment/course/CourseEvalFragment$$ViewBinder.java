/*
 * Binds a CourseEvalFragment's comment list RecyclerView and its comment count TextView from the
 * layout; findRequiredView fails at bind time if either id is missing. The returned InnerUnbinder
 * sets both fields to null on unbind. The fragment's httpResponse checks tvCommentNum for that
 * null. A second unbind throws IllegalStateException.
 */
package com.pridatec.tourism.fragment.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseEvalFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.course.CourseEvalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.pridatec.tourism.fragment.course.CourseEvalFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recy_eval, "field 'recyEval'");
    target.recyEval = finder.castView(view, R.id.recy_eval, "field 'recyEval'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.course.CourseEvalFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a repeat call is caught here instead of
      // writing to a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyEval = null;
      // After this, a late network reply finds tvCommentNum null and skips the count text.
      target.tvCommentNum = null;
    }
  }
}
