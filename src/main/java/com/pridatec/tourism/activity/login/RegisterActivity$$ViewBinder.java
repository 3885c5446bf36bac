/*
 * Wires RegisterActivity's views and clicks for ButterKnife. bind looks up each view by id in
 * source and casts it into the matching field on target. For the four clickable views it also
 * keeps a reference on an InnerUnbinder and attaches a debouncing listener that forwards to
 * target.onViewClicked. The returned unbinder reverses this by clearing those listeners and
 * nulling all seven fields, and it can be used only once.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // every bound id must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // All four listeners call the same onViewClicked, which tells the clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs get no listener, so the unbinder keeps no reference to them and only
    // nulls their fields.
    view = finder.findRequiredView(source, R.id.et_reg_phone, "field 'etRegPhone'");
    target.etRegPhone = finder.castView(view, R.id.et_reg_phone, "field 'etRegPhone'");
    view = finder.findRequiredView(source, R.id.et_reg_password, "field 'etRegPassword'");
    target.etRegPassword = finder.castView(view, R.id.et_reg_password, "field 'etRegPassword'");
    view = finder.findRequiredView(source, R.id.et_password_change, "field 'etPasswordChange' and method 'onViewClicked'");
    target.etPasswordChange = finder.castView(view, R.id.et_password_change, "field 'etPasswordChange'");
    unbinder.etPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_reg_yan, "field 'etRegYan'");
    target.etRegYan = finder.castView(view, R.id.et_reg_yan, "field 'etRegYan'");
    view = finder.findRequiredView(source, R.id.tv_reg_get, "field 'tvRegGet' and method 'onViewClicked'");
    target.tvRegGet = finder.castView(view, R.id.tv_reg_get, "field 'tvRegGet'");
    unbinder.tvRegGetView = view;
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
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps its own references to the clickable views so their listeners can be removed without
   * depending on the target's fields.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View etPasswordChangeView;

    View tvRegGetView;

    View tvRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.etRegPhone = null;
      target.etRegPassword = null;
      etPasswordChangeView.setOnClickListener(null);
      target.etPasswordChange = null;
      target.etRegYan = null;
      tvRegGetView.setOnClickListener(null);
      target.tvRegGet = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
    }
  }
}
