/*
 * Connects the password-change screen's views to the activity's fields and sends clicks on five of
 * them to its single onViewClicked handler. bind finds each view by id in the source and casts it
 * into the matching field. For each clickable view it also records the view in an InnerUnbinder
 * and attaches a debouncing listener. The unbinder keeps those views so that unbind can detach
 * their listeners and null every field. unbind works only once and only after bind has returned
 * it.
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
 * T is bounded by PasswordChangeActivity so the binder can read and write that activity's
 * package-private view fields directly.
 */
public class PasswordChangeActivity$$ViewBinder<T extends PasswordChangeActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; createUnbinder is overridable, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    // view is reused for every lookup; the assignment inside each findRequiredView call keeps the
    // found view for the next lines, which store it and attach its listener.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source's
    // hierarchy, so bind must run after the layout is inflated; castView then converts the view to
    // the field's type, here ImageView.
    target.ivTitleLeft = finder.castView(view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'"), R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps; every listener here forwards to the
    // same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields get no listener and are not stored in the unbinder, because unbinding only has
    // to null them on the target.
    target.etPhone = finder.castView(view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.etYan = finder.castView(view = finder.findRequiredView(source, R.id.et_yan, "field 'etYan'"), R.id.et_yan, "field 'etYan'");
    target.tvYanGet = finder.castView(view = finder.findRequiredView(source, R.id.tv_yan_get, "field 'tvYanGet' and method 'onViewClicked'"), R.id.tv_yan_get, "field 'tvYanGet'");
    unbinder.tvYanGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = finder.castView(view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    target.ivPasswordChange = finder.castView(view = finder.findRequiredView(source, R.id.iv_password_change, "field 'ivPasswordChange' and method 'onViewClicked'"), R.id.iv_password_change, "field 'ivPasswordChange'");
    unbinder.ivPasswordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordAgain = finder.castView(view = finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'"), R.id.et_password_again, "field 'etPasswordAgain'");
    target.ivPasswordAgainChange = finder.castView(view = finder.findRequiredView(source, R.id.iv_password_again_change, "field 'ivPasswordAgainChange' and method 'onViewClicked'"), R.id.iv_password_again_change, "field 'ivPasswordAgainChange'");
    unbinder.ivPasswordAgainChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComplete = finder.castView(view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'"), R.id.tv_complete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once when the activity no longer needs its
    // views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the five views that received listeners, so unbind can reach them after
   * bind returns.
   */
  protected static class InnerUnbinder<T extends PasswordChangeActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvYanGetView;

    View ivPasswordChangeView;

    View ivPasswordAgainChangeView;

    View tvCompleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any second call throws here instead of
      // clearing an already cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled, so no later
     * click can reach onViewClicked with that field gone.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.etPhone = null;
      target.etYan = null;
      tvYanGetView.setOnClickListener(null);
      target.tvYanGet = null;
      target.etPassword = null;
      ivPasswordChangeView.setOnClickListener(null);
      target.ivPasswordChange = null;
      target.etPasswordAgain = null;
      ivPasswordAgainChangeView.setOnClickListener(null);
      target.ivPasswordAgainChange = null;
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
    }
  }
}
