/*
 * Binds the views of HelpCenterDetailActivity's layout into its fields and sends clicks on the
 * back icon to the activity's onViewClicked. bind looks up each view by id in source, casts it and
 * stores it on the target. It returns an unbinder that keeps the back icon so that unbind can
 * remove its listener and clear the four fields. unbind may run only once.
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

public class HelpCenterDetailActivity$$ViewBinder<T extends HelpCenterDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view or a view of the wrong type fails with a message that names the field and
    // method.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Kept because this is the only view with a listener that unbind has to remove.
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.find_title_tv, "field 'find_title_tv'");
    target.find_title_tv = finder.castView(view, R.id.find_title_tv, "field 'find_title_tv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HelpCenterDetailActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed first, then each bound field is set to null.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;

      target.tvTitle = null;
      target.find_title_tv = null;
      target.content_tv = null;
    }
  }
}
