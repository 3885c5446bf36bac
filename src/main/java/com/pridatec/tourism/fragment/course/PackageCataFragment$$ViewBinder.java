/*
 * Binds the five views of a PackageCataFragment: the title, video-count and paper-count TextViews,
 * and the video and paper RecyclerViews. Each is looked up with findRequiredView, so a layout
 * missing any of these ids fails at bind time rather than later. The InnerUnbinder returned by
 * bind sets all five fields to null on unbind. The fragment's httpResponse checks tvTitle for that
 * null to skip late replies. Calling unbind twice throws IllegalStateException, since the target
 * is dropped after the first call.
 */
package com.pridatec.tourism.fragment.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class PackageCataFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.course.PackageCataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.pridatec.tourism.fragment.course.PackageCataFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.recy_course_video, "field 'recyCourseVideo'");
    target.recyCourseVideo = finder.castView(view, R.id.recy_course_video, "field 'recyCourseVideo'");
    view = finder.findRequiredView(source, R.id.tv_paper_num, "field 'tvPaperNum'");
    target.tvPaperNum = finder.castView(view, R.id.tv_paper_num, "field 'tvPaperNum'");
    view = finder.findRequiredView(source, R.id.recy_course_paper, "field 'recyCoursePaper'");
    target.recyCoursePaper = finder.castView(view, R.id.recy_course_paper, "field 'recyCoursePaper'");
    return viewBinding;
  }

  /**
   * Split out from bind so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.course.PackageCataFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below after the first call, so this check catches a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvVideoNum = null;
      target.recyCourseVideo = null;
      target.tvPaperNum = null;
      target.recyCoursePaper = null;
    }
  }
}
