/*
 * Binds the city-choose screen's views into the activity's fields and wires the back icon's click
 * to onViewClicked, then later undoes it. bind finds each required view in source, casts it into
 * its target field and records the back icon on an InnerUnbinder. That unbinder's unbind detaches
 * the click listener and nulls every bound field, and it may run only once per bind.
 */
package com.pridatec.tourism.activity;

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

public class CityChooseActivity$$ViewBinder<T extends CityChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the back icon view can be stored on it, letting unbind detach that view's
    // listener later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.ivTitleLeftView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityChooseActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled and throws rather than touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listener drops its reference to the activity before the fields are nulled.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.lvCity = null;
      target.llCitySidebar = null;
      target.tvCityLetter = null;
    }
  }
}
