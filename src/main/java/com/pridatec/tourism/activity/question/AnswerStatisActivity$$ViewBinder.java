/*
 * Binds the views of an AnswerStatisActivity to its fields through ButterKnife and sends clicks on
 * the back arrow, the cancel view and the next view to onViewClicked. bind finds each view by id
 * with the Finder and casts it into its field. It also stores the three clickable views in the
 * returned unbinder. unbind uses those stored views to remove the listeners, then drops the
 * target, so it can run only once.
 */
package com.pridatec.tourism.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.view.CustomTextView;

public class AnswerStatisActivity$$ViewBinder<T extends AnswerStatisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error raised when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Stored so unbind can remove this view's click listener later.
    unbinder.view2131296490 = view;
    // The debouncing listener drops quick repeat taps, so one press cannot finish the activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb_total, "field 'rbTotal'");
    target.rbTotal = finder.castView(view, R.id.rb_total, "field 'rbTotal'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.rb_right, "field 'rbRight'");
    target.rbRight = finder.castView(view, R.id.rb_right, "field 'rbRight'");
    // The layout id tv_right_num fills the field tvRight; the id and the field name differ, so a
    // rename must change both sides.
    view = finder.findRequiredView(source, R.id.tv_right_num, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right_num, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Stored so unbind can clear the cancel view's listener.
    unbinder.view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Stored so unbind can clear the next view's listener.
    unbinder.view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnswerStatisActivity> implements Unbinder {
    private T target;

    View view2131296490;

    View view2131297051;

    View view2131297115;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows the bindings were already cleared, so a repeat call throws rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes all three listeners and nulls every bound field, so neither the views nor the
     * activity keep the other reachable.
     */
    protected void unbind(T target) {
      view2131296490.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.rbTotal = null;
      target.tvTotal = null;
      target.rbRight = null;
      target.tvRight = null;
      view2131297051.setOnClickListener(null);
      target.tvCancel = null;
      view2131297115.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
