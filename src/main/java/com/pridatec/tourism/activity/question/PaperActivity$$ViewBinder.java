/*
 * Connects the views and click handlers of PaperActivity using ButterKnife. bind() looks up each
 * required view in the source, stores it in the target's fields and attaches a click listener that
 * forwards to target.onViewClicked. The returned InnerUnbinder keeps the clickable views so
 * unbind() can later remove their listeners and clear the target's fields.
 */
package com.pridatec.tourism.activity.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class PaperActivity$$ViewBinder<T extends PaperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is found, for
    // listener removal in unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the layout; the description string is only used
    // in that error message.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.view2131296490 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so one tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vp_answer, "field 'vpAnswer'");
    target.vpAnswer = finder.castView(view, R.id.vp_answer, "field 'vpAnswer'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    unbinder.view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    unbinder.view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_catalog and tv_submit have no field on the target; they are bound only for their clicks,
    // so only the unbinder keeps a reference to them.
    view = finder.findRequiredView(source, R.id.iv_catalog, "method 'onViewClicked'");
    unbinder.view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    unbinder.view2131297179 = view;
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
   * Holds the target and the five clickable views so the bindings can be undone once.
   */
  protected static class InnerUnbinder<T extends PaperActivity> implements Unbinder {
    private T target;

    View view2131296490;

    View view2131296459;

    View view2131296461;

    View view2131296486;

    View view2131297179;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind: removes every click listener set there and nulls each view field written on the
     * target.
     */
    protected void unbind(T target) {
      view2131296490.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.vpAnswer = null;
      view2131296461.setOnClickListener(null);
      target.ivCollection = null;
      view2131296486.setOnClickListener(null);
      target.ivRight = null;
      view2131296459.setOnClickListener(null);
      view2131297179.setOnClickListener(null);
    }
  }
}
