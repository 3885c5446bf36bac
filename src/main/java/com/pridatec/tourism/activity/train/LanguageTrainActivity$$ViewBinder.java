/*
 * Connects a LanguageTrainActivity to its layout: bind looks up each of seventeen views by id in
 * the given source, casts it and stores it in the matching field of the target. For six of these
 * views it also installs a click listener that forwards to the target's onViewClicked. The
 * returned InnerUnbinder keeps references to those six views, so unbind can later remove their
 * listeners and null every field. Unbind may be called only once.
 */
package com.pridatec.tourism.activity.train;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

/**
 * Parameterised on T so a subclass of the activity can reuse the same bindings.
 */
public class LanguageTrainActivity$$ViewBinder<T extends LanguageTrainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names this description if the id is absent
    // from the layout, so a layout without this view stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, here ImageView.
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Kept only for unbinding, because the field on the target is cleared separately and the
    // listener must still be detached.
    unbinder.ivTitleLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. Every clickable view here goes to the same target method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as this title get no listener and no entry in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.question_title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.play_audio_btn, "field 'play_btn' and method 'onViewClicked'");
    target.play_btn = finder.castView(view, R.id.play_audio_btn, "field 'play_btn'");
    unbinder.playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is only bound here; the activity installs its change listener itself.
    view = finder.findRequiredView(source, R.id.audio_seek_bar, "field 'audio_seek_bar'");
    target.audio_seek_bar = finder.castView(view, R.id.audio_seek_bar, "field 'audio_seek_bar'");
    view = finder.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'onViewClicked'");
    target.start_btn = finder.castView(view, R.id.start_btn, "field 'start_btn'");
    unbinder.startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.test_tv, "field 'tvTest'");
    target.tvTest = finder.castView(view, R.id.test_tv, "field 'tvTest'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'start_layout'");
    target.start_layout = finder.castView(view, R.id.start_layout, "field 'start_layout'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'time_layout'");
    target.time_layout = finder.castView(view, R.id.time_layout, "field 'time_layout'");
    view = finder.findRequiredView(source, R.id.play_layout, "field 'play_layout'");
    target.play_layout = finder.castView(view, R.id.play_layout, "field 'play_layout'");
    view = finder.findRequiredView(source, R.id.finish_tv, "field 'finish_tv' and method 'onViewClicked'");
    target.finish_tv = finder.castView(view, R.id.finish_tv, "field 'finish_tv'");
    unbinder.finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.restart_tv, "field 'restart_tv' and method 'onViewClicked'");
    target.restart_tv = finder.castView(view, R.id.restart_tv, "field 'restart_tv'");
    unbinder.restartTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_time_tv, "field 'play_time_tv'");
    target.play_time_tv = finder.castView(view, R.id.play_time_tv, "field 'play_time_tv'");
    view = finder.findRequiredView(source, R.id.left_image, "field 'left_image'");
    target.left_image = finder.castView(view, R.id.left_image, "field 'left_image'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'right_image'");
    target.right_image = finder.castView(view, R.id.right_image, "field 'right_image'");
    // Handing back the unbinder lets the caller release all views and listeners in one call.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the six views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends LanguageTrainActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View tvRightView;

    View playBtnView;

    View startBtnView;

    View finishTvView;

    View restartTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call fails instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Each listener is removed through the view captured at bind time, so this works even though
     * the matching target field is nulled right after. Fields without listeners are simply set to
     * null.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.title_tv = null;
      target.time_tv = null;
      playBtnView.setOnClickListener(null);
      target.play_btn = null;
      target.audio_seek_bar = null;
      startBtnView.setOnClickListener(null);
      target.start_btn = null;
      target.tvTest = null;
      target.start_layout = null;
      target.time_layout = null;
      target.play_layout = null;
      finishTvView.setOnClickListener(null);
      target.finish_tv = null;
      restartTvView.setOnClickListener(null);
      target.restart_tv = null;
      target.play_time_tv = null;
      target.left_image = null;
      target.right_image = null;
    }
  }
}
