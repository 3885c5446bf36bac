/*
 * Looks up the area selection screen's views in the given source, fills the activity's fields and
 * routes clicks on the back icon, the current city text and the location row to onViewClicked. The
 * three clickable views are kept on the InnerUnbinder. This lets unbind remove their listeners
 * after the fields are nulled, and for the location row, which has no field at all. unbind works
 * once per bind.
 */
package com.pridatec.tourism.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class SelectUserAreaActivity$$ViewBinder<T extends SelectUserAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
    view = finder.findRequiredView(source, R.id.ll_city_sidebar, "field 'llCitySidebar'");
    target.llCitySidebar = finder.castView(view, R.id.ll_city_sidebar, "field 'llCitySidebar'");
    view = finder.findRequiredView(source, R.id.tv_city_letter, "field 'tvCityLetter'");
    target.tvCityLetter = finder.castView(view, R.id.tv_city_letter, "field 'tvCityLetter'");
    // local_city is both a field and a click target, so its view is also kept as localCityView.
    view = finder.findRequiredView(source, R.id.local_city, "field 'local_city' and method 'onViewClicked'");
    target.local_city = finder.castView(view, R.id.local_city, "field 'local_city'");
    unbinder.localCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_location is bound only for its click and has no field in the activity, so the unbinder
    // holds the only reference to it.
    view = finder.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    unbinder.llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectUserAreaActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View localCityView;

    View llLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the kept views because the matching fields are nulled in the
     * same pass.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.lvCity = null;
      target.llCitySidebar = null;
      target.tvCityLetter = null;
      localCityView.setOnClickListener(null);
      target.local_city = null;
      // Nothing on the target is nulled for this view, as no field was set for it.
      llLocationView.setOnClickListener(null);
    }
  }
}
