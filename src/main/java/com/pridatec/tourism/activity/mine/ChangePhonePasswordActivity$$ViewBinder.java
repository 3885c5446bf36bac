/*
 * Binds the sixteen view fields of ChangePhonePasswordActivity to its layout. Clicks on four of
 * them (the back icon, the get-code text, the password visibility icon and the submit text) go to
 * the activity's single onViewClicked, which tells them apart by id. bind looks up every view,
 * stores each clickable one on an InnerUnbinder and returns that unbinder. Its unbind later
 * removes the four listeners and nulls every field, so the activity keeps no view references after
 * teardown.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class ChangePhonePasswordActivity$$ViewBinder<T extends ChangePhonePasswordActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // right away.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with its quoted description when the id is absent. A layout that
    // is missing one of these views therefore breaks binding at once, rather than later on a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps before it delegates to doClick. All four
    // listeners call the same onViewClicked with the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    // Row containers like this one are bound so that the activity can switch their visibility
    // between the password and phone flows.
    view = finder.findRequiredView(source, R.id.ll_old_password, "field 'llOldPassword'");
    target.llOldPassword = finder.castView(view, R.id.ll_old_password, "field 'llOldPassword'");
    view = finder.findRequiredView(source, R.id.tv_phone_hint, "field 'tvPhoneHint'");
    target.tvPhoneHint = finder.castView(view, R.id.tv_phone_hint, "field 'tvPhoneHint'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The get-code view also gets a listener, so it is kept on the unbinder for later detachment.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.iv_password_change, "field 'ivPasswordChange' and method 'onViewClicked'");
    target.ivPasswordChange = finder.castView(view, R.id.iv_password_change, "field 'ivPasswordChange'");
    unbinder.ivPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_password, "field 'llNewPassword'");
    target.llNewPassword = finder.castView(view, R.id.ll_new_password, "field 'llNewPassword'");
    view = finder.findRequiredView(source, R.id.tv_password_hint, "field 'tvPasswordHint'");
    target.tvPasswordHint = finder.castView(view, R.id.tv_password_hint, "field 'tvPasswordHint'");
    view = finder.findRequiredView(source, R.id.ll_new_phone, "field 'llNewPhone'");
    target.llNewPhone = finder.castView(view, R.id.ll_new_phone, "field 'llNewPhone'");
    // The submit view is the last clickable view recorded. unbind relies on all four stored views
    // being non-null, which holds once bind has returned.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return an InnerUnbinder subclass that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target together with the four views that received listeners. Display-only fields
   * need no entry here, because nulling them on the target is enough.
   */
  protected static class InnerUnbinder<T extends ChangePhonePasswordActivity> implements Unbinder {
    View ivTitleLeftView;

    View tvGetCodeView;

    View ivPasswordChangeView;

    View tvSubmitView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind call throws, because target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached through the stored views, each one before its matching target field
      // is nulled.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.tvName = null;
      target.tvPhone = null;
      target.etOldPassword = null;
      target.llOldPassword = null;
      target.tvPhoneHint = null;
      target.etCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      target.etPhone = null;
      target.etNewPassword = null;
      ivPasswordChangeView.setOnClickListener(null);
      target.ivPasswordChange = null;
      target.llNewPassword = null;
      target.tvPasswordHint = null;
      target.llNewPhone = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
    }
  }
}
