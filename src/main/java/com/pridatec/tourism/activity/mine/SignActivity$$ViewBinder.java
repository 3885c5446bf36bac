/*
 * Wires a SignActivity's views to its fields and click handler, and later undoes that wiring. bind
 * finds each required view in the source and casts it into the matching target field. For the
 * sign-count view and the back view it also attaches a debouncing listener that forwards to
 * onViewClicked, and keeps both views on the unbinder so those listeners can be removed. unbind
 * runs once: it clears the listeners and every bound field and then drops the target, so a second
 * call throws.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.CustomDateView;
import com.pridatec.tourism.R;

public class SignActivity$$ViewBinder<T extends com.pridatec.tourism.activity.mine.SignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so the clickable views can be stored on it as they are found.
    SignActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cdv_sign, "field 'cdvSign'");
    target.cdvSign = finder.castView(view, R.id.cdv_sign, "field 'cdvSign'");
    view = finder.findRequiredView(source, R.id.tv_sign_msg, "field 'tvSignMsg'");
    target.tvSignMsg = finder.castView(view, R.id.tv_sign_msg, "field 'tvSignMsg'");
    view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'tvSignNum' and method 'onViewClicked'");
    target.tvSignNum = finder.castView(view, R.id.tv_sign_num, "field 'tvSignNum'");
    // Kept here so unbind can still reach the view to detach its listener after the target field
    // is nulled.
    unbinder.tvSignNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.mine.SignActivity> implements Unbinder {
    private T target;

    View tvSignNumView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes a repeated unbind fail
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cdvSign = null;
      target.tvSignMsg = null;
      // Listeners are detached before the fields are cleared, so a late click cannot reach
      // onViewClicked on a released target.
      tvSignNumView.setOnClickListener(null);
      target.tvSignNum = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.titleName = null;
    }
  }
}
