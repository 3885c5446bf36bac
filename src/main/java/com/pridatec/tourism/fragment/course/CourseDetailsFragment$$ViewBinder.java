/*
 * Binds the ten view fields of CourseDetailsFragment to views found by id in a given source, and
 * returns an unbinder that nulls the same ten fields. bind requires each view and casts it to its
 * field's declared type, so ivTeacher receives a RoundImageView and ivOther an ImageView.
 * createUnbinder supplies the unbinder, and InnerUnbinder keeps the target only until its first
 * unbind call.
 */
package com.pridatec.tourism.fragment.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tourism.R;

public class CourseDetailsFragment$$ViewBinder<T extends CourseDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for every lookup, and the fields are written one at a time in this order. If
    // a required view is absent, findRequiredView throws before any later field is set.
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_course_buy, "field 'tvCourseBuy'");
    target.tvCourseBuy = finder.castView(view, R.id.tv_course_buy, "field 'tvCourseBuy'");
    view = finder.findRequiredView(source, R.id.tv_course_praise, "field 'tvCoursePraise'");
    target.tvCoursePraise = finder.castView(view, R.id.tv_course_praise, "field 'tvCoursePraise'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.iv_teacher, "field 'ivTeacher'");
    // R.id.iv_teacher must resolve to a RoundImageView, because castView casts it to the field's
    // declared type.
    target.ivTeacher = finder.castView(view, R.id.iv_teacher, "field 'ivTeacher'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_teacher_sn, "field 'tvTeacherSn'");
    target.tvTeacherSn = finder.castView(view, R.id.tv_teacher_sn, "field 'tvTeacherSn'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_course_info, "field 'tvCourseInfo'");
    target.tvCourseInfo = finder.castView(view, R.id.tv_course_info, "field 'tvCourseInfo'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CourseDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so unbind works once; a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind sets; a field added to bind needs a line here too so the
     * fragment does not keep that view after unbinding.
     */
    protected void unbind(T target) {
      target.tvCourseName = null;
      target.tvCourseBuy = null;
      target.tvCoursePraise = null;
      target.tvCoursePrice = null;
      target.ivTeacher = null;
      target.tvTeacher = null;
      target.tvTeacherSn = null;
      target.tvType = null;
      target.tvCourseInfo = null;
      target.ivOther = null;
    }
  }
}
