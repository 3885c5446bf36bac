/*
 * Binds the player, its container layout and the close icon of the video screen to the activity,
 * and passes the clicked view to onViewClicked(View). The unbinder keeps the icon so unbind can
 * remove its click listener before clearing the three fields. A second unbind throws, because the
 * target has already been cleared.
 */
package com.pridatec.tourism.activity.mine.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.view.CustomVideoPlayer;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = finder.castView(view, R.id.player, "field 'player'");
    view = finder.findRequiredView(source, R.id.rl_player, "field 'rlPlayer'");
    target.rlPlayer = finder.castView(view, R.id.rl_player, "field 'rlPlayer'");
    // The icon is both stored in ivFinish and given a click handler, so the label names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    unbinder.ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is forwarded so the activity can tell which id was clicked.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoPlayActivity> implements Unbinder {
    private T target;

    View ivFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.player = null;
      target.rlPlayer = null;
      ivFinishView.setOnClickListener(null);
      target.ivFinish = null;
    }
  }
}
