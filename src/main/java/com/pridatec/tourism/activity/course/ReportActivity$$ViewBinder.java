/*
 * Binds ReportActivity's back icon, title text, report type list, report text box and submit
 * button into its fields, and sends clicks on the back icon and the submit button to its
 * onViewClicked. bind looks up each id, casts the view into the matching field and hands the two
 * clickable views to an InnerUnbinder. That unbinder later removes their listeners and clears all
 * five fields. It works once per bind.
 */
package com.pridatec.tourism.activity.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply an InnerUnbinder subtype before any
    // view is stored in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The view is kept here so unbind can still reach it to remove the listener after the activity
    // field has been cleared.
    unbinder.ivTitleLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recy_report_type, "field 'recyReportType'");
    target.recyReportType = finder.castView(view, R.id.recy_report_type, "field 'recyReportType'");
    view = finder.findRequiredView(source, R.id.et_report, "field 'etReport'");
    target.etReport = finder.castView(view, R.id.et_report, "field 'etReport'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // Only the back icon and submit button carry listeners, so they are the only views the
    // unbinder has to hold.
    unbinder.submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReportActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View submitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second call throws instead of working on an already
      // cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is detached before its field is nulled.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.recyReportType = null;
      target.etReport = null;
      submitBtnView.setOnClickListener(null);
      target.submitBtn = null;
    }
  }
}
