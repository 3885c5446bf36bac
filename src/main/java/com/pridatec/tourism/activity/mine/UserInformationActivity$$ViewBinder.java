/*
 * Binds the nine views of UserInformationActivity's layout into the activity's fields through
 * ButterKnife, and routes clicks on eight of them to the activity's single onViewClicked handler.
 * bind looks up each view by id and casts it into the target field. For each clickable view, bind
 * also records the view in an InnerUnbinder and attaches a listener. The returned InnerUnbinder
 * keeps those views so that unbind can detach the listeners and null the fields. unbind may run
 * once; a second call throws.
 */
package com.pridatec.tourism.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class UserInformationActivity$$ViewBinder<T extends UserInformationActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, so a layout missing any of these
   * ids fails here. The quoted descriptions only feed that error message and castView's cast
   * error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as the view is found.
    // Overriding createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not call onViewClicked twice. Every listener forwards the
    // clicked view, and onViewClicked picks its action from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click method, so it gets no listener and no unbinder field; unbind only nulls
    // it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    unbinder.ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    unbinder.tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    unbinder.tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_born, "field 'tvBorn' and method 'onViewClicked'");
    target.tvBorn = finder.castView(view, R.id.tv_born, "field 'tvBorn'");
    unbinder.tvBornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    unbinder.tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    unbinder.tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps its own reference to each view that was given a listener, so those listeners can be
   * removed without going through the target's fields.
   */
  protected static class InnerUnbinder<T extends UserInformationActivity> implements Unbinder {
    View ivTitleLeftView;
    View ivUserView;
    View tvNameView;
    View tvAddressView;
    View tvGenderView;
    View tvBornView;
    View tvSchoolView;
    View tvIndustryView;
    View tvCityView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: null means unbind has run, so a second call
      // fails instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs the clearing before target is nulled, because unbind(T) needs the activity to reset
      // its fields.
      unbind(target);
      target = null;
    }

    /**
     * Removes each click listener before nulling the matching field. After unbinding, no view
     * holds a listener that refers back to the activity, and the activity holds no views.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      ivUserView.setOnClickListener(null);
      target.ivUser = null;
      tvNameView.setOnClickListener(null);
      target.tvName = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      tvGenderView.setOnClickListener(null);
      target.tvGender = null;
      tvBornView.setOnClickListener(null);
      target.tvBorn = null;
      tvSchoolView.setOnClickListener(null);
      target.tvSchool = null;
      tvIndustryView.setOnClickListener(null);
      target.tvIndustry = null;
      tvCityView.setOnClickListener(null);
      target.tvCity = null;
    }
  }
}
