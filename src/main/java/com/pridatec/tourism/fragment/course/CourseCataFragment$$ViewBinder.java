/*
 * Binds CourseCataFragment's three views, tvVideoNum, tvCourseType and elvCata, from a given
 * source by id, and returns an unbinder that clears the same three fields. The unbinder drops its
 * target after the first unbind, so a second call throws IllegalStateException.
 */
package com.pridatec.tourism.fragment.course;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseCataFragment$$ViewBinder<T extends CourseCataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view and casts it to the field's declared type, TextView for the
    // first two and ExpandableListView for elvCata.
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.tv_course_type, "field 'tvCourseType'");
    target.tvCourseType = finder.castView(view, R.id.tv_course_type, "field 'tvCourseType'");
    view = finder.findRequiredView(source, R.id.elv_cata, "field 'elvCata'");
    target.elvCata = finder.castView(view, R.id.elv_cata, "field 'elvCata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseCataFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is nulled here so the fragment keeps no views after unbinding; a
     * field added to bind needs a matching line.
     */
    protected void unbind(T target) {
      target.tvVideoNum = null;
      target.tvCourseType = null;
      target.elvCata = null;
    }
  }
}
