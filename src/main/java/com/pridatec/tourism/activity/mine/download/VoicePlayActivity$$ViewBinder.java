/*
 * Binds the views of a VoicePlayActivity to its fields through ButterKnife and sends clicks on the
 * play button and the finish button to the activity's onViewClicked. bind looks up each view by id
 * through the Finder, casts it into the matching field, and keeps the two clickable views inside
 * the returned unbinder. Those saved views let unbind later remove their listeners. The unbinder
 * works once: it drops its target after the first unbind, so a second call throws.
 */
package com.pridatec.tourism.activity.mine.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.video.HotspotSeekBar;

public class VoicePlayActivity$$ViewBinder<T extends VoicePlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error that findRequiredView raises when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.iv_couver, "field 'ivCouver'");
    target.ivCouver = finder.castView(view, R.id.iv_couver, "field 'ivCouver'");
    view = finder.findRequiredView(source, R.id.iv_play_voice, "field 'ivPlayVoice' and method 'onViewClicked'");
    target.ivPlayVoice = finder.castView(view, R.id.iv_play_voice, "field 'ivPlayVoice'");
    // Kept in the unbinder because the activity has no field for the listener, and unbind must
    // still be able to clear it.
    unbinder.view2131296482 = view;
    // The debouncing listener filters out rapid repeat taps before it calls onViewClicked, so a
    // double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_play_duration_voice, "field 'tvPlayDurationVoice'");
    target.tvPlayDurationVoice = finder.castView(view, R.id.tv_play_duration_voice, "field 'tvPlayDurationVoice'");
    view = finder.findRequiredView(source, R.id.skb_progress_voice, "field 'skbProgressVoice'");
    target.skbProgressVoice = finder.castView(view, R.id.skb_progress_voice, "field 'skbProgressVoice'");
    view = finder.findRequiredView(source, R.id.tv_duration_voice, "field 'tvDurationVoice'");
    target.tvDurationVoice = finder.castView(view, R.id.tv_duration_voice, "field 'tvDurationVoice'");
    view = finder.findRequiredView(source, R.id.ll_player_voice, "field 'llPlayerVoice'");
    target.llPlayerVoice = finder.castView(view, R.id.ll_player_voice, "field 'llPlayerVoice'");
    view = finder.findRequiredView(source, R.id.rl_player, "field 'rlPlayer'");
    target.rlPlayer = finder.castView(view, R.id.rl_player, "field 'rlPlayer'");
    // The finish button is bound only for its click, so no field is set here; the unbinder still
    // keeps the view to clear its listener.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    unbinder.view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VoicePlayActivity> implements Unbinder {
    private T target;

    View view2131296467;

    View view2131296482;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is refused instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind and removes both click listeners, so the released
     * activity holds no views and the views no longer call into it.
     */
    protected void unbind(T target) {
      target.ivCouver = null;
      view2131296482.setOnClickListener(null);
      target.ivPlayVoice = null;
      target.tvPlayDurationVoice = null;
      target.skbProgressVoice = null;
      target.tvDurationVoice = null;
      target.llPlayerVoice = null;
      target.rlPlayer = null;
      view2131296467.setOnClickListener(null);
    }
  }
}
