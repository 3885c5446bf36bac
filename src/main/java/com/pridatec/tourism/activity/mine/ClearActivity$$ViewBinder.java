/*
 * Wires ClearActivity to its layout with ButterKnife. bind looks up five views by id and stores
 * each in the activity's field. It gives four of them a debounced click listener that forwards to
 * onViewClicked. The returned InnerUnbinder keeps those four clickable views so that unbind can
 * remove their listeners and null every field, and it accepts only one unbind call.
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

public class ClearActivity$$ViewBinder<T extends ClearActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // found; createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in source, and the description string names the
    // field and method, so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // handled the first one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle gets no listener and no unbinder field, because only clickable views need their
    // listener removed on unbind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_clear_img, "field 'tvClearImg' and method 'onViewClicked'");
    target.tvClearImg = finder.castView(view, R.id.tv_clear_img, "field 'tvClearImg'");
    unbinder.tvClearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_video, "field 'tvClearVideo' and method 'onViewClicked'");
    target.tvClearVideo = finder.castView(view, R.id.tv_clear_video, "field 'tvClearVideo'");
    unbinder.tvClearVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_account, "field 'tvSettingAccount' and method 'onViewClicked'");
    target.tvSettingAccount = finder.castView(view, R.id.tv_setting_account, "field 'tvSettingAccount'");
    unbinder.tvSettingAccountView = view;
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
   * Holds the target plus the four views whose listeners must be detached; the target reference
   * also serves as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends ClearActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvClearImgView;

    View tvClearVideoView;

    View tvSettingAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset marks this unbinder as spent and drops its hold
      // on the activity.
      target = null;
    }

    /**
     * Each listener is removed before its matching field is nulled, so the views stop calling back
     * into the activity; tvTitle only needs its field cleared.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      tvClearImgView.setOnClickListener(null);
      target.tvClearImg = null;
      tvClearVideoView.setOnClickListener(null);
      target.tvClearVideo = null;
      tvSettingAccountView.setOnClickListener(null);
      target.tvSettingAccount = null;
    }
  }
}
