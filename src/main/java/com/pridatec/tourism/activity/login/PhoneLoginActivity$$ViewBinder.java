/*
 * Connects the phone-login screen's views to the activity's fields and sends clicks on six of them
 * to its single onViewClicked handler. bind finds each view by id in the source and casts it to
 * its field's type, here ImageView or TextView. Each clickable view is also stored in an
 * InnerUnbinder and given a debouncing listener. The returned unbinder removes those listeners and
 * nulls all eight fields, and it can run only once.
 */
package com.pridatec.tourism.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

/**
 * T is bounded by PhoneLoginActivity so the binder can write that activity's package-private view
 * fields.
 */
public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as it
    // is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // already be inflated in source; the inner assignment keeps the view for the listener lines
    // that follow.
    target.ivTitleLeft = finder.castView(view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'"), R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // The debounced listeners all call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegister = finder.castView(view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'"), R.id.tv_register, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener and are not kept by the unbinder; clearing them needs
    // only the target.
    target.etLoginPhone = finder.castView(view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'"), R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPassword = finder.castView(view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'"), R.id.et_login_password, "field 'etLoginPassword'");
    // etPasswordChange is cast to an ImageView, the type of its field, and is clickable like the
    // buttons.
    target.etPasswordChange = finder.castView(view = finder.findRequiredView(source, R.id.et_password_change, "field 'etPasswordChange' and method 'onViewClicked'"), R.id.et_password_change, "field 'etPasswordChange'");
    unbinder.etPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogin = finder.castView(view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'"), R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPasswordForget = finder.castView(view = finder.findRequiredView(source, R.id.tv_password_forget, "field 'tvPasswordForget' and method 'onViewClicked'"), R.id.tv_password_forget, "field 'tvPasswordForget'");
    unbinder.tvPasswordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoginYan = finder.castView(view = finder.findRequiredView(source, R.id.tv_login_yan, "field 'tvLoginYan' and method 'onViewClicked'"), R.id.tv_login_yan, "field 'tvLoginYan'");
    unbinder.tvLoginYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder for the later, single unbind call.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the six views that received listeners, for use after bind returns.
   */
  protected static class InnerUnbinder<T extends PhoneLoginActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvRegisterView;

    View etPasswordChangeView;

    View tvLoginView;

    View tvPasswordForgetView;

    View tvLoginYanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, so no late click reaches
     * the activity with that field cleared.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
      target.etLoginPhone = null;
      target.etLoginPassword = null;
      etPasswordChangeView.setOnClickListener(null);
      target.etPasswordChange = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      tvPasswordForgetView.setOnClickListener(null);
      target.tvPasswordForget = null;
      tvLoginYanView.setOnClickListener(null);
      target.tvLoginYan = null;
    }
  }
}
