/*
 * Binds the views of a CourseEditFragment's layout through ButterKnife. bind looks up the note
 * EditText and stores it in the fragment. It also wires the submit button to the fragment's
 * onViewClicked through a debouncing click listener. The returned InnerUnbinder keeps that button
 * so that unbind can clear the fragment's field and detach the listener.
 */
package com.pridatec.tourism.fragment.course;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseEditFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.course.CourseEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    com.pridatec.tourism.fragment.course.CourseEditFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBinding.btnSubmit = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.course.CourseEditFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so that unbind can reach the button again and remove its listener.
     */
    View btnSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, which is how a second call is detected and
      // refused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etContent = null;

      btnSubmit.setOnClickListener(null);
    }
  }
}
