/*
 * Binds the course details screen's views by id and routes clicks on three of them to a single
 * handler. bind casts the cover image, name, address, content and buy views into the activity's
 * fields. It also attaches debouncing click listeners to the buy button, the close icon and the
 * customer-service view, each passing the clicked view to onViewClicked so the handler can switch
 * on its id. The close icon and service view are kept only on the InnerUnbinder, which uses them
 * to detach the listeners and null the five fields.
 */
package com.pridatec.tourism.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.view.CustomTextView;

public class OfflineCourseDetailsActivity$$ViewBinder<T extends OfflineCourseDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_couver, "field 'ivCouver'");
    target.ivCouver = finder.castView(view, R.id.iv_couver, "field 'ivCouver'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // This id is used both as a field and as a click source, so the error text names both uses.
    view = finder.findRequiredView(source, R.id.tv_class_buy, "field 'tvClassBuy' and method 'onViewClicked'");
    target.tvClassBuy = finder.castView(view, R.id.tv_class_buy, "field 'tvClassBuy'");
    unbinder.tvClassBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field receives this view; only the unbinder keeps it, so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    unbinder.ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_class_kefu, "method 'onViewClicked'");
    unbinder.tvClassKefuView = view;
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
   * Keeps one reference per clicked view, because two of those views have no field on the
   * activity.
   */
  protected static class InnerUnbinder<T extends OfflineCourseDetailsActivity> implements Unbinder {
    private T target;

    View tvClassBuyView;

    View ivFinishView;

    View tvClassKefuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCouver = null;
      target.tvName = null;
      target.tvAddress = null;
      target.tvContent = null;
      tvClassBuyView.setOnClickListener(null);
      target.tvClassBuy = null;
      ivFinishView.setOnClickListener(null);
      tvClassKefuView.setOnClickListener(null);
    }
  }
}
