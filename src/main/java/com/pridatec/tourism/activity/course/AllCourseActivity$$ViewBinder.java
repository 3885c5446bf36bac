/*
 * Wires the views of an AllCourseActivity to its fields and its shared click handler. bind finds
 * each required view in the source and casts it into the named field. Six of the views get a
 * debouncing click listener that forwards to onViewClicked, and those six are also kept in the
 * unbinder. Two of them, rl_sort and rl_all, have no field and are bound for clicks only. The
 * returned unbinder removes the listeners, nulls the eight fields, and throws if it is called a
 * second time.
 */
package com.pridatec.tourism.activity.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class AllCourseActivity$$ViewBinder<T extends AllCourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The title-bar back icon is both a field and a click source, so its view is stored for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound to fields only. They get no listener here, so the unbinder does
    // not keep them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field right_btn is bound to the view with id iv_right. Its click listener is set by the
    // activity itself, not by this binder.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'right_btn'");
    target.right_btn = finder.castView(view, R.id.iv_right, "field 'right_btn'");
    view = finder.findRequiredView(source, R.id.recy_course, "field 'recyCourse'");
    target.recyCourse = finder.castView(view, R.id.recy_course, "field 'recyCourse'");
    view = finder.findRequiredView(source, R.id.swip_list, "field 'swipList'");
    target.swipList = finder.castView(view, R.id.swip_list, "field 'swipList'");
    // The three filter tabs are both fields and click sources. Each forwards to onViewClicked,
    // which opens its popup.
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sort_tv' and method 'onViewClicked'");
    target.sort_tv = finder.castView(view, R.id.sort_tv, "field 'sort_tv'");
    unbinder.sortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_tv, "field 'course_tv' and method 'onViewClicked'");
    target.course_tv = finder.castView(view, R.id.course_tv, "field 'course_tv'");
    unbinder.courseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'onViewClicked'");
    target.select_tv = finder.castView(view, R.id.select_tv, "field 'select_tv'");
    unbinder.selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_sort has no field in the activity. Only its click is bound, so the unbinder's reference
    // is the sole handle for removing the listener.
    view = finder.findRequiredView(source, R.id.rl_sort, "method 'onViewClicked'");
    unbinder.rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_all is handled the same way as rl_sort. In the activity it shares a case with course_tv.
    view = finder.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
    unbinder.rlAllView = view;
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
   * Keeps the target and the six views that carry listeners. Views bound only to fields need no
   * stored reference.
   */
  protected static class InnerUnbinder<T extends AllCourseActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View sortTvView;

    View courseTvView;

    View selectTvView;

    View rlSortView;

    View rlAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared. Calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches every listener this binder set and nulls every field it filled. rl_sort and rl_all
     * only lose their listeners, because they have no field to clear.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.right_btn = null;
      target.recyCourse = null;
      target.swipList = null;
      sortTvView.setOnClickListener(null);
      target.sort_tv = null;
      courseTvView.setOnClickListener(null);
      target.course_tv = null;
      selectTvView.setOnClickListener(null);
      target.select_tv = null;
      rlSortView.setOnClickListener(null);
      rlAllView.setOnClickListener(null);
    }
  }
}
