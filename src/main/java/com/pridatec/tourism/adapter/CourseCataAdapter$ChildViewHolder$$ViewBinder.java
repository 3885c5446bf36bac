/*
 * Binds each view field of CourseCataAdapter.ChildViewHolder from a row view and returns an
 * unbinder that later clears them. bind looks up every id through the Finder, casts the view to
 * the field's declared type and stores it on the holder. The returned InnerUnbinder keeps that
 * holder so that unbind can null the same six fields.
 */
package com.pridatec.tourism.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseCataAdapter$ChildViewHolder$$ViewBinder<T extends CourseCataAdapter.ChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source. The quoted field text only labels
    // that failure, and castView uses it the same way if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTime'");
    target.tvCourseTime = finder.castView(view, R.id.tv_course_time, "field 'tvCourseTime'");
    view = finder.findRequiredView(source, R.id.tv_course_tag, "field 'tvCourseTag'");
    target.tvCourseTag = finder.castView(view, R.id.tv_course_tag, "field 'tvCourseTag'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
    return unbinder;
  }

  /**
   * Kept as its own protected step so a subclass can return an unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseCataAdapter.ChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCourseName = null;
      target.tvCourseTime = null;
      target.tvCourseTag = null;
      target.ivVideo = null;
      target.tvStatus = null;
      target.rlView = null;
    }
  }
}
