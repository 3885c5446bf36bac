/*
 * Binds the four login TextViews of LoginSelectActivity by resource id and sends clicks on each to
 * target.onViewClicked through debouncing listeners. bind fills the target's fields and returns an
 * InnerUnbinder that keeps its own references to the same views. Calling unbind on it removes
 * every listener and nulls the fields; it may be called only once.
 */
package com.pridatec.tourism.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class LoginSelectActivity$$ViewBinder<T extends com.pridatec.tourism.activity.login.LoginSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source; the description string names the
    // field and method, and is used only in that failure message.
    view = finder.findRequiredView(source, R.id.tv_login_wechat, "field 'tvLoginWechat' and method 'onViewClicked'");
    target.tvLoginWechat = finder.castView(view, R.id.tv_login_wechat, "field 'tvLoginWechat'");
    // The unbinder keeps its own reference, so it can still remove the listener when it clears
    // target.tvLoginWechat.
    unbinder.wechatView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a double tap starts only one login flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_phone, "field 'tvLoginPhone' and method 'onViewClicked'");
    target.tvLoginPhone = finder.castView(view, R.id.tv_login_phone, "field 'tvLoginPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_qq, "field 'tvLoginQq' and method 'onViewClicked'");
    target.tvLoginQq = finder.castView(view, R.id.tv_login_qq, "field 'tvLoginQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_tourist, "field 'tvLoginTourist' and method 'onViewClicked'");
    target.tvLoginTourist = finder.castView(view, R.id.tv_login_tourist, "field 'tvLoginTourist'");
    unbinder.touristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound views separately from the target, so the listeners can still be cleared after
   * the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.login.LoginSelectActivity> implements Unbinder {
    private T target;

    View wechatView;

    View phoneView;

    View qqView;

    View touristView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each view, the listener is removed first so a click cannot reach the activity; then the
     * field is nulled.
     */
    protected void unbind(T target) {
      wechatView.setOnClickListener(null);
      target.tvLoginWechat = null;

      phoneView.setOnClickListener(null);
      target.tvLoginPhone = null;

      qqView.setOnClickListener(null);
      target.tvLoginQq = null;

      touristView.setOnClickListener(null);
      target.tvLoginTourist = null;
    }
  }
}
