/*
 * Binds QuestionSectionActivity's views. The back image is the only view with a click listener,
 * and it calls the no-argument onViewClicked. The title, recycler and refresh layout are bound as
 * plain fields. InnerUnbinder keeps just the back view, so unbind can remove that listener and
 * null all four fields, and it refuses to run twice.
 */
package com.pridatec.tourism.activity.question;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class QuestionSectionActivity$$ViewBinder<T extends com.pridatec.tourism.activity.question.QuestionSectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QuestionSectionActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, the lookup fails and ButterKnife puts this text in its error
    // message.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The recycler and the refresh layout are bound as fields only; the activity sets up their
    // listeners itself.
    view = finder.findRequiredView(source, R.id.recy_view, "field 'recyView'");
    target.recyView = finder.castView(view, R.id.recy_view, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_view, "field 'swipeRefresh'");
    return unbinder;
  }

  protected QuestionSectionActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QuestionSectionActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.question.QuestionSectionActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so this check turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only ivTitleLeftView is stored because it is the only view given a listener.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.recyView = null;
      target.swipeRefresh = null;
    }
  }
}
