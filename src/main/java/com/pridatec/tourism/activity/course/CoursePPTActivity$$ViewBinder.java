/*
 * Connects the views in CoursePPTActivity's layout to the activity's fields and click handler, and
 * later takes those connections apart. bind looks up each required view by id and casts it into
 * the matching target field. For each clickable view it attaches a listener that forwards to
 * target.onViewClicked, and it records that view in an InnerUnbinder. The returned unbinder's
 * unbind clears the fields and removes those listeners. It may run only once per bind, because a
 * second call throws IllegalStateException.
 */
package com.pridatec.tourism.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.video.HotspotSeekBar;
import com.pridatec.tourism.view.CustomVideoPlayer;

public class CoursePPTActivity$$ViewBinder<T extends CoursePPTActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found, ready for unbind to clear its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_couver, "field 'ivCouver'");
    target.ivCouver = finder.castView(view, R.id.iv_couver, "field 'ivCouver'");
    view = finder.findRequiredView(source, R.id.tv_player_shi, "field 'tvPlayer' and method 'onViewClicked'");
    target.tvPlayer = finder.castView(view, R.id.tv_player_shi, "field 'tvPlayer'");
    // Only views that got a click listener are kept in the unbinder, because unbind needs them to
    // call setOnClickListener(null).
    unbinder.viewTvPlayerShi = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one before doClick forwards the
    // view to the activity's shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_player, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = finder.castView(view, R.id.iv_player, "field 'ivPlayer'");
    unbinder.viewIvPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    unbinder.viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_player, "field 'rlPlayer'");
    target.rlPlayer = finder.castView(view, R.id.rl_player, "field 'rlPlayer'");
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = finder.castView(view, R.id.player, "field 'player'");
    view = finder.findRequiredView(source, R.id.rg_course, "field 'rgCourse'");
    target.rgCourse = finder.castView(view, R.id.rg_course, "field 'rgCourse'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    unbinder.viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_player_voice, "field 'llPlayerBottomLayout'");
    target.llPlayerBottomLayout = finder.castView(view, R.id.ll_player_voice, "field 'llPlayerBottomLayout'");
    view = finder.findRequiredView(source, R.id.iv_play_voice, "field 'ivPlayVoice' and method 'onViewClicked'");
    target.ivPlayVoice = finder.castView(view, R.id.iv_play_voice, "field 'ivPlayVoice'");
    unbinder.viewIvPlayVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_duration_voice, "field 'tvPlayDuration'");
    target.tvPlayDuration = finder.castView(view, R.id.tv_play_duration_voice, "field 'tvPlayDuration'");
    view = finder.findRequiredView(source, R.id.skb_progress_voice, "field 'skbProgress'");
    target.skbProgress = finder.castView(view, R.id.skb_progress_voice, "field 'skbProgress'");
    view = finder.findRequiredView(source, R.id.tv_duration_voice, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration_voice, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.progressbar_voice, "field 'progressbarVoice'");
    target.progressbarVoice = finder.castView(view, R.id.progressbar_voice, "field 'progressbarVoice'");
    // iv_download has no target field, so it is bound for its click only and unbind just removes
    // its listener.
    view = finder.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    unbinder.viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with an extended
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the six clickable views whose listeners must be removed when the
   * bindings are cleared.
   */
  protected static class InnerUnbinder<T extends CoursePPTActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View viewTvPlayerShi;

    View viewIvPlayer;

    View viewIvFinish;

    View viewIvVoice;

    View viewIvPlayVoice;

    View viewIvDownload;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since the fields and listeners were already cleared the
      // first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Set to null only after unbind(target) returns, so the guard above trips on any later call.
      target = null;
    }

    /**
     * Nulls every field bind assigned and detaches the six click listeners. The recorded views
     * stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      target.ivCouver = null;
      viewTvPlayerShi.setOnClickListener(null);
      target.tvPlayer = null;
      viewIvPlayer.setOnClickListener(null);
      target.ivPlayer = null;
      viewIvFinish.setOnClickListener(null);
      target.ivFinish = null;
      target.rlPlayer = null;
      target.player = null;
      target.rgCourse = null;
      viewIvVoice.setOnClickListener(null);
      target.ivVoice = null;
      target.llPlayerBottomLayout = null;
      viewIvPlayVoice.setOnClickListener(null);
      target.ivPlayVoice = null;
      target.tvPlayDuration = null;
      target.skbProgress = null;
      target.tvDuration = null;
      target.progressbarVoice = null;
      viewIvDownload.setOnClickListener(null);
    }
  }
}
