/*
 * Connects SettingActivity's fields and clicks to views in its layout, and later disconnects them.
 * bind finds each view by id in the source and casts it into the matching field of the target.
 * Each clickable view gets a debounced listener that forwards to the target's onViewClicked. Those
 * clickable views are also kept in the returned InnerUnbinder, so unbind can remove their
 * listeners and then null the target's fields. bind must run before the activity uses any bound
 * field, and unbind works only once.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as it is
    // bound. createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the description string when the id is not in the
    // source, so a layout without this view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so changing the view's class in the
    // layout without changing the field fails at bind time.
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables them after the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so only the field is set and the unbinder stores no view for
    // it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting_account, "field 'tvSettingAccount' and method 'onViewClicked'");
    target.tvSettingAccount = finder.castView(view, R.id.tv_setting_account, "field 'tvSettingAccount'");
    unbinder.tvSettingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_down, "field 'tvSettingDown' and method 'onViewClicked'");
    target.tvSettingDown = finder.castView(view, R.id.tv_setting_down, "field 'tvSettingDown'");
    unbinder.tvSettingDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For a check box this listener runs after the box has toggled, so onViewClicked reads the new
    // checked state.
    view = finder.findRequiredView(source, R.id.cb_wifi_show, "field 'cbWifiShow' and method 'onViewClicked'");
    target.cbWifiShow = finder.castView(view, R.id.cb_wifi_show, "field 'cbWifiShow'");
    unbinder.cbWifiShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wifi_down, "field 'cbWifiDown' and method 'onViewClicked'");
    target.cbWifiDown = finder.castView(view, R.id.cb_wifi_down, "field 'cbWifiDown'");
    unbinder.cbWifiDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_clear, "field 'tvSettingClear' and method 'onViewClicked'");
    target.tvSettingClear = finder.castView(view, R.id.tv_setting_clear, "field 'tvSettingClear'");
    unbinder.tvSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_feedback, "field 'tvSettingFeedback' and method 'onViewClicked'");
    target.tvSettingFeedback = finder.castView(view, R.id.tv_setting_feedback, "field 'tvSettingFeedback'");
    unbinder.tvSettingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_about, "field 'tvSettingAbout' and method 'onViewClicked'");
    target.tvSettingAbout = finder.castView(view, R.id.tv_setting_about, "field 'tvSettingAbout'");
    unbinder.tvSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_logout, "field 'tvSettingLogout' and method 'onViewClicked'");
    target.tvSettingLogout = finder.castView(view, R.id.tv_setting_logout, "field 'tvSettingLogout'");
    unbinder.tvSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view fills the field feedback_tv from a differently named id; onViewClicked sends it to
    // the same screen as tvSettingFeedback.
    view = finder.findRequiredView(source, R.id.help_feedback_tv, "field 'feedback_tv' and method 'onViewClicked'");
    target.feedback_tv = finder.castView(view, R.id.help_feedback_tv, "field 'feedback_tv'");
    unbinder.feedbackTvView = view;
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

  /**
   * Holds the target and each view that received a listener, so those listeners can still be
   * removed after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvSettingAccountView;

    View tvSettingDownView;

    View cbWifiShowView;

    View cbWifiDownView;

    View tvSettingClearView;

    View tvSettingFeedbackView;

    View tvSettingAboutView;

    View tvSettingLogoutView;

    View feedbackTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call set target to null; the protected unbind(T)
      // has no such guard of its own.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each stored view's listener is removed, then the matching field is nulled; tvTitle only
     * needs nulling. Any binding added in bind must also be undone here.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      tvSettingAccountView.setOnClickListener(null);
      target.tvSettingAccount = null;
      tvSettingDownView.setOnClickListener(null);
      target.tvSettingDown = null;
      cbWifiShowView.setOnClickListener(null);
      target.cbWifiShow = null;
      cbWifiDownView.setOnClickListener(null);
      target.cbWifiDown = null;
      tvSettingClearView.setOnClickListener(null);
      target.tvSettingClear = null;
      tvSettingFeedbackView.setOnClickListener(null);
      target.tvSettingFeedback = null;
      tvSettingAboutView.setOnClickListener(null);
      target.tvSettingAbout = null;
      tvSettingLogoutView.setOnClickListener(null);
      target.tvSettingLogout = null;
      feedbackTvView.setOnClickListener(null);
      target.feedback_tv = null;
    }
  }
}
