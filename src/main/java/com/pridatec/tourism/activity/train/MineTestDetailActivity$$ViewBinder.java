/*
 * Binds the detail screen's views to the activity's fields by resource id and sends clicks on the
 * back icon and the play button to onViewClicked. bind fills the fields and returns an
 * InnerUnbinder that keeps the two clickable views so their listeners can be removed later.
 * Unbinding clears those listeners and every bound field, and a second unbind throws.
 */
package com.pridatec.tourism.activity.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class MineTestDetailActivity$$ViewBinder<T extends MineTestDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a failed lookup of this
    // id reports both of them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The view is kept on the unbinder because its listener has to be removed from this same view
    // after target.ivTitleLeft has been set to null.
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.comm_tv, "field 'comm_tv'");
    target.comm_tv = finder.castView(view, R.id.comm_tv, "field 'comm_tv'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.play_music_btn, "field 'play_music_btn' and method 'onViewClicked'");
    target.play_music_btn = finder.castView(view, R.id.play_music_btn, "field 'play_music_btn'");
    unbinder.playMusicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.test_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.test_recycler_view, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MineTestDetailActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View playMusicBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Bindings can be cleared only once: setting target to null afterwards makes any repeat call
      // throw instead of working on a missing activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views kept at bind time, and the fields are then set to
     * null so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.comm_tv = null;
      target.seekBar = null;
      playMusicBtnView.setOnClickListener(null);
      target.play_music_btn = null;
      target.recyclerView = null;
    }
  }
}
