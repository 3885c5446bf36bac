/*
 * Binds seven views of the account settings screen into an AccountSettingActivity and routes six
 * of them to its single onViewClicked(View) handler. Each clickable view is also stored on
 * InnerUnbinder, so unbind can clear its listener by the unbinder's own reference while it nulls
 * the target's fields. bind needs the layout to be in place, because findRequiredView fails on any
 * id it cannot find.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class AccountSettingActivity$$ViewBinder<T extends AccountSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // Every handler here passes the clicked view on, and onViewClicked switches on its id, so all
    // six listeners are the same. DebouncingOnClickListener drops a click that follows another one
    // straight away, across all bound views, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click handler, so only its field is set and the unbinder does not track it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    unbinder.tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    unbinder.tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    unbinder.tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    unbinder.tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    unbinder.tvQqView = view;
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
   * Holds the target until unbind, plus one reference for each view that got a listener in bind.
   */
  protected static class InnerUnbinder<T extends AccountSettingActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvPhoneView;

    View tvPasswordView;

    View tvEmailView;

    View tvWeixinView;

    View tvQqView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing fields again; target is nulled afterwards to mark
      // the bindings as released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, its listener is removed before its field is nulled. All six
     * listener references were set in bind, so none is null here.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      tvPhoneView.setOnClickListener(null);
      target.tvPhone = null;
      tvPasswordView.setOnClickListener(null);
      target.tvPassword = null;
      tvEmailView.setOnClickListener(null);
      target.tvEmail = null;
      tvWeixinView.setOnClickListener(null);
      target.tvWeixin = null;
      tvQqView.setOnClickListener(null);
      target.tvQq = null;
    }
  }
}
