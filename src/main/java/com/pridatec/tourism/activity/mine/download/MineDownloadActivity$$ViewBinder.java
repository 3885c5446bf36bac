/*
 * Binds the download screen's two tab radio buttons, their radio group and the fragment container
 * to the activity, and sends clicks on the left title icon to onViewClicked. The icon is not
 * stored on the activity; only the unbinder keeps it, so unbind can detach its listener after
 * clearing the four fields. Calling unbind a second time throws, since the first call drops the
 * target.
 */
package com.pridatec.tourism.activity.mine.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.view.CustomRadioButton;

public class MineDownloadActivity$$ViewBinder<T extends MineDownloadActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_have_download, "field 'rbHaveDownload'");
    target.rbHaveDownload = finder.castView(view, R.id.rb_have_download, "field 'rbHaveDownload'");
    view = finder.findRequiredView(source, R.id.rb_in_download, "field 'rbInDownload'");
    target.rbInDownload = finder.castView(view, R.id.rb_in_download, "field 'rbInDownload'");
    view = finder.findRequiredView(source, R.id.rg_download, "field 'rgDownload'");
    target.rgDownload = finder.castView(view, R.id.rg_download, "field 'rgDownload'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    // This view is looked up only to attach the click, and no field receives it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    unbinder.ivTitleLeftView = view;
    // The debouncing listener lets only one of two quick clicks through, so the activity's finish
    // is reached once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * This is a separate method so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineDownloadActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rbHaveDownload = null;
      target.rbInDownload = null;
      target.rgDownload = null;
      target.flContainer = null;
      ivTitleLeftView.setOnClickListener(null);
    }
  }
}
