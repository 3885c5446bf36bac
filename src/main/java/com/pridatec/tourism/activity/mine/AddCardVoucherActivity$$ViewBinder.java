/*
 * Binds the back icon, title, code input and submit button into an AddCardVoucherActivity. Back
 * and submit both go to onViewClicked(View), which tells them apart by id. InnerUnbinder keeps
 * those two clickable views so unbind can detach their listeners and then null all four fields; it
 * can be used once per bind.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class AddCardVoucherActivity$$ViewBinder<T extends AddCardVoucherActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the input field only need field binding, so neither is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = finder.castView(view, R.id.et_card, "field 'etCard'");
    // The description names both the field and the method, so if the view is missing,
    // findRequiredView's error says which bindings needed it.
    view = finder.findRequiredView(source, R.id.bt_get, "field 'btGet' and method 'onViewClicked'");
    target.btGet = finder.castView(view, R.id.bt_get, "field 'btGet'");
    unbinder.btGetView = view;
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

  protected static class InnerUnbinder<T extends AddCardVoucherActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View btGetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind; target is nulled after clearing to mark the bindings as
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own references, and the target's four fields
     * are then set to null.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.etCard = null;
      btGetView.setOnClickListener(null);
      target.btGet = null;
    }
  }
}
