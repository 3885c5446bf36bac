/*
 * Binds GuideWordTestActivity's views by resource ID and routes taps on the back icon, the two
 * menu layouts and rl_course_layout to onViewClicked. bind returns an InnerUnbinder holding each
 * of the four clickable views, so unbind can remove their listeners and null the fields it set.
 * unbind may run only once.
 */
package com.pridatec.tourism.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pridatec.tourism.R;

public class GuideWordTestActivity$$ViewBinder<T extends GuideWordTestActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if an ID is missing from source, and
   * castView converts the view to the field's type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideWordTestActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // All four listeners are DebouncingOnClickListener instances that forward to the same
    // onViewClicked, which tells the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mine_test_layout, "field 'mine_test_layout' and method 'onViewClicked'");
    target.mine_test_layout = finder.castView(view, R.id.mine_test_layout, "field 'mine_test_layout'");
    unbinder.mineTestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_course_layout, "field 'mine_course_layout' and method 'onViewClicked'");
    target.mine_course_layout = finder.castView(view, R.id.mine_course_layout, "field 'mine_course_layout'");
    unbinder.mineCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_course_layout has no field in the activity. Its view is kept only on the unbinder, so its
    // listener can be cleared later.
    view = finder.findRequiredView(source, R.id.rl_course_layout, "method 'onViewClicked'");
    unbinder.rlCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected GuideWordTestActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new GuideWordTestActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * target is nulled after unbinding and marks the bindings as cleared. The stored views exist
   * only so their listeners can be removed.
   */
  protected static class InnerUnbinder<T extends GuideWordTestActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View mineTestLayoutView;

    View mineCourseLayoutView;

    View rlCourseLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice fails here rather than touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: every listener set there is removed and every assigned field is set to null.
     * rl_course_layout only loses its listener.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.banner = null;
      mineTestLayoutView.setOnClickListener(null);
      target.mine_test_layout = null;
      mineCourseLayoutView.setOnClickListener(null);
      target.mine_course_layout = null;
      rlCourseLayoutView.setOnClickListener(null);
    }
  }
}
