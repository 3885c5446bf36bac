/*
 * Wires the prompt screen's two buttons to the activity's one click handler and keeps the found
 * views so the listeners can be removed later. bind looks each view up by id through
 * findRequiredView, which fails if the layout lacks it, stores it in the unbinder and sets a
 * debouncing listener. unbind then clears both listeners, and it works once only.
 */
package com.pridatec.tourism.activity.measurement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

/**
 * Connects the start and later buttons to onViewClicked.
 */
public class MeasurementPromptActivity$$ViewBinder<T extends MeasurementPromptActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a hook, so a subclass can return its own unbinder that holds more views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_start, "method 'onViewClicked'");
    unbinder.btStartView = view;
    // The debouncing listener ignores a second tap that comes before the first one is handled, so
    // a quick double tap does not start the test twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_later, "method 'onViewClicked'");
    unbinder.tvLaterView = view;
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

  protected static class InnerUnbinder<T extends MeasurementPromptActivity> implements Unbinder {
    private T target;

    View btStartView;

    View tvLaterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after the first unbind, so a second
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btStartView.setOnClickListener(null);
      tvLaterView.setOnClickListener(null);
    }
  }
}
