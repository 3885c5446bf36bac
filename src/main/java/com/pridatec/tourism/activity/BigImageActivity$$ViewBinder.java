/*
 * Binds BigImageActivity's views: each required view is found by id and cast into the activity's
 * convenientBanner and tvAbiContent fields, and iv_finish gets a debounced click listener that
 * calls onViewClicked. The returned InnerUnbinder reverses this by clearing the fields and the
 * listener, and can be used once.
 */
package com.pridatec.tourism.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pridatec.tourism.R;

public class BigImageActivity$$ViewBinder<T extends BigImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_abi_content, "field 'tvAbiContent'");
    target.tvAbiContent = finder.castView(view, R.id.tv_abi_content, "field 'tvAbiContent'");
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    // The close view has no field on the activity, so the unbinder keeps it to detach the listener
    // later.
    unbinder.ivFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BigImageActivity> implements Unbinder {
    private T target;

    View ivFinish;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.convenientBanner = null;
      target.tvAbiContent = null;

      ivFinish.setOnClickListener(null);
    }
  }
}
