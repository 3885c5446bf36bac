/*
 * Binds the statistics activity's views and click handlers from a view source, and returns an
 * unbinder that later releases them. bind looks up each required view by id through the Finder and
 * casts it into the matching field of the target. For the title-left icon and the restart and show
 * views, it installs a debouncing click listener that forwards to onViewClicked, and records those
 * views on the unbinder so their listeners can be removed later. unbind works once; a second call
 * throws because the target reference is cleared after the first.
 */
package com.pridatec.tourism.activity.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class PaperStatisActivity$$ViewBinder<T extends PaperStatisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num_total, "field 'tvNumTotal'");
    target.tvNumTotal = finder.castView(view, R.id.tv_num_total, "field 'tvNumTotal'");
    view = finder.findRequiredView(source, R.id.tv_num_true, "field 'tvNumTrue'");
    target.tvNumTrue = finder.castView(view, R.id.tv_num_true, "field 'tvNumTrue'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.recy_cata, "field 'recyCata'");
    target.recyCata = finder.castView(view, R.id.recy_cata, "field 'recyCata'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Restart and show have click handlers but no field, so the unbinder holds the only reference
    // used to detach their listeners.
    view = finder.findRequiredView(source, R.id.tv_restart, "method 'onViewClicked'");
    unbinder.tvRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "method 'onViewClicked'");
    unbinder.tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this factory to return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PaperStatisActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    View ivTitleLeftView;

    View tvRestartView;

    View tvShowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches all three click listeners and nulls every bound field, so the activity no longer
     * references its views.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.tvNumTotal = null;
      target.tvNumTrue = null;
      target.tvPercent = null;
      target.recyCata = null;
      target.tvTime = null;
      tvRestartView.setOnClickListener(null);
      tvShowView.setOnClickListener(null);
    }
  }
}
