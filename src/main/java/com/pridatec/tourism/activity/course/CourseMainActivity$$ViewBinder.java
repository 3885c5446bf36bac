/*
 * bind() looks up six views in the source by id and stores them in the activity's fields. Four of
 * them share one debouncing click listener that calls onViewClicked. The returned InnerUnbinder
 * keeps those four views so that unbind() can remove their listeners before it clears all six
 * fields. unbind() may be called only once.
 */
package com.pridatec.tourism.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

/**
 * Binds CourseMainActivity's views by id; back, collect, report and buy go to onViewClicked.
 */
public class CourseMainActivity$$ViewBinder<T extends CourseMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One listener serves all four clickable views; onViewClicked tells them apart by the view
    // passed in, and debouncing drops a click that comes too soon after another.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    unbinder.ivFinishView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rg_course, "field 'rgCourse'");
    target.rgCourse = finder.castView(view, R.id.rg_course, "field 'rgCourse'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    unbinder.tvCollectView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
    unbinder.tvReportView = view;
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    unbinder.tvBuyView = view;
    view.setOnClickListener(click);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Only views with a listener get a field here; ivCover and rgCourse need nothing beyond clearing
   * the activity's field.
   */
  protected static class InnerUnbinder<T extends CourseMainActivity> implements Unbinder {
    private T target;

    View ivFinishView;

    View tvCollectView;

    View tvReportView;

    View tvBuyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind() throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCover = null;
      // Listeners are removed before the fields are nulled, so the views no longer call into the
      // activity.
      ivFinishView.setOnClickListener(null);
      target.ivFinish = null;
      target.rgCourse = null;
      tvCollectView.setOnClickListener(null);
      target.tvCollect = null;
      tvReportView.setOnClickListener(null);
      target.tvReport = null;
      tvBuyView.setOnClickListener(null);
      target.tvBuy = null;
    }
  }
}
