/*
 * Binds five buttons of a TestActivity to its fields and click handler. For each button, bind
 * looks up the required view in the source, casts it into the activity's field, records the view
 * in an unbinder, and attaches a debouncing click listener that forwards to onViewClicked. The
 * returned unbinder later removes those listeners and nulls the fields. It works once only: a
 * second unbind call throws IllegalStateException.
 */
package com.pridatec.tourism.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own unbinder. The unbinder keeps
    // each clickable view so that unbind can detach its listener after the activity's field has
    // been cleared.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The text naming the field and method goes into ButterKnife's failure message if no view with
    // this id exists in the source.
    view = finder.findRequiredView(source, 2131296979, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = finder.castView(view, 2131296979, "field 'startBtn'");
    unbinder.startBtnView = view;
    // The debouncing listener lets ButterKnife collapse rapid repeated clicks into one call. All
    // five buttons forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same three steps as the first button: find and cast the view, remember it for unbinding,
    // then route its clicks to onViewClicked.
    view = finder.findRequiredView(source, 2131296982, "field 'startPause' and method 'onViewClicked'");
    target.startPause = finder.castView(view, 2131296982, "field 'startPause'");
    unbinder.startPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296980, "field 'startConutu' and method 'onViewClicked'");
    target.startConutu = finder.castView(view, 2131296980, "field 'startConutu'");
    unbinder.startConutuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296984, "field 'startSuccess' and method 'onViewClicked'");
    target.startSuccess = finder.castView(view, 2131296984, "field 'startSuccess'");
    unbinder.startSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296983, "field 'startPlay' and method 'onViewClicked'");
    target.startPlay = finder.castView(view, 2131296983, "field 'startPlay'");
    unbinder.startPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind and one view per bound button, so listeners can be removed
   * without going through the activity's fields.
   */
  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    View startBtnView;

    View startPauseView;

    View startConutuView;

    View startSuccessView;

    View startPlayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing makes the guard above trip on any later call.
      target = null;
    }

    protected void unbind(T target) {
      // Each stored view loses its listener and the matching field is set to null, in the same
      // order the bindings were made.
      startBtnView.setOnClickListener(null);
      target.startBtn = null;
      startPauseView.setOnClickListener(null);
      target.startPause = null;
      startConutuView.setOnClickListener(null);
      target.startConutu = null;
      startSuccessView.setOnClickListener(null);
      target.startSuccess = null;
      startPlayView.setOnClickListener(null);
      target.startPlay = null;
    }
  }
}
