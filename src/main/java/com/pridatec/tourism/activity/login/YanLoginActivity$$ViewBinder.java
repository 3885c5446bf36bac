/*
 * Connects YanLoginActivity's six view fields to the views with matching ids in source. Four of
 * those views also get a debouncing click listener that forwards to target.onViewClicked. The
 * returned InnerUnbinder holds those four views so it can later detach their listeners and null
 * every field, and it refuses a second call.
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

public class YanLoginActivity$$ViewBinder<T extends YanLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder must exist before the lookups because each clickable view is stored on it right
    // after being cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so binding succeeds
    // only when all six ids are in the layout.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // Each click listener calls the same onViewClicked, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs are bound without listeners, so unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_yan, "field 'etLoginYan'");
    target.etLoginYan = finder.castView(view, R.id.et_login_yan, "field 'etLoginYan'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_get, "field 'tvCodeGet' and method 'onViewClicked'");
    target.tvCodeGet = finder.castView(view, R.id.tv_code_get, "field 'tvCodeGet'");
    unbinder.tvCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps direct references to the four clickable views so their listeners can be cleared
   * independently of the target's fields.
   */
  protected static class InnerUnbinder<T extends YanLoginActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvRegisterView;

    View tvLoginView;

    View tvCodeGetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind again throws rather than
      // reaching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is cleared before its field is nulled, for every clickable view.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
      target.etLoginPhone = null;
      target.etLoginYan = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      tvCodeGetView.setOnClickListener(null);
      target.tvCodeGet = null;
    }
  }
}
