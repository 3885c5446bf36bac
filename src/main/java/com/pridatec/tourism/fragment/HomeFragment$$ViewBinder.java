/*
 * Finds each view HomeFragment needs by resource id in the given source, casts it to the field's
 * type and assigns it to that field. It also attaches debounced click listeners that forward to
 * onViewClicked for the address, search and find-all views. bind returns an InnerUnbinder that
 * holds the target and the three clickable views. Its unbind clears every bound field and removes
 * those listeners. unbind may run only once: it sets the target to null, so a second call throws.
 */
package com.pridatec.tourism.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pridatec.tourism.R;
import com.pridatec.tourism.view.MaxRecyclerView;
import com.pridatec.tourism.view.NestHorizontalSwipe;

public class HomeFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and, where present, the method, so an error about a
    // missing or mistyped view points at what needed it.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.recy_recommend, "field 'recyCommend'");
    target.recyCommend = finder.castView(view, R.id.recy_recommend, "field 'recyCommend'");
    view = finder.findRequiredView(source, R.id.rg_home_occu, "field 'rgHomeOccu'");
    target.rgHomeOccu = finder.castView(view, R.id.rg_home_occu, "field 'rgHomeOccu'");
    view = finder.findRequiredView(source, R.id.rg_home_hotel, "field 'rgHomeHotel'");
    target.rgHomeHotel = finder.castView(view, R.id.rg_home_hotel, "field 'rgHomeHotel'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recy_occu, "field 'recyOccu'");
    target.recyOccu = finder.castView(view, R.id.recy_occu, "field 'recyOccu'");
    view = finder.findRequiredView(source, R.id.recy_hotel, "field 'recyHotel'");
    target.recyHotel = finder.castView(view, R.id.recy_hotel, "field 'recyHotel'");
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    view = finder.findRequiredView(source, R.id.ve_title, "field 'veTitle'");
    // veTitle is declared as a plain View, so the found view is assigned without a cast.
    target.veTitle = view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The view is kept here as well as in tvAddress, because unbind needs it to remove the
    // listener after the field is nulled.
    unbinder.tvAddressView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'tvQuestionTitle'");
    target.tvQuestionTitle = finder.castView(view, R.id.tv_question_title, "field 'tvQuestionTitle'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'tvCourseTitle'");
    // ll_search and find_all_layout have no matching field on the target, so the unbinder holds
    // their only reference for later listener removal.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_all_layout, "method 'onViewClicked'");
    unbinder.findAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.HomeFragment> implements Unbinder {
    private T target;

    View tvAddressView;

    View llSearchView;

    View findAllLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails here instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the per-field work is what makes a repeated unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
      target.recyCommend = null;
      target.rgHomeOccu = null;
      target.rgHomeHotel = null;
      target.swipeRefreshLayout = null;
      target.recyOccu = null;
      target.recyHotel = null;
      target.scView = null;
      target.veTitle = null;
      // The listener is removed through the stored view, because target.tvAddress is nulled on the
      // next line.
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      target.tvQuestionTitle = null;
      target.tvCourseTitle = null;
      llSearchView.setOnClickListener(null);
      findAllLayoutView.setOnClickListener(null);
    }
  }
}
