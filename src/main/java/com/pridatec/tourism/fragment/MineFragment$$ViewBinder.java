/*
 * Wires a MineFragment's fields and click handler to views in its layout, and returns an object
 * that undoes that wiring. bind looks up each view by resource id and stores it in the matching
 * field of the fragment. For clickable ids it also attaches a debounced listener that forwards to
 * onViewClicked. The same clickable views are kept on an InnerUnbinder, made by createUnbinder
 * before any lookup, so unbind can later detach every listener and null every field. bind must run
 * first; unbind may then run once per binding.
 */
package com.pridatec.tourism.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.RoundImageView;
import com.pridatec.tourism.R;

/**
 * Binder for MineFragment or a subclass; it keeps no state between calls, so one instance can bind
 * any number of fragments.
 */
public class MineFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.MineFragment> implements ViewBinder<T> {
  /**
   * Looks up 17 views in source: 13 are assigned to fields and 13 get a click listener, with
   * ll_card, ll_user, tv_sign and iv_right only clickable. Every lookup is required, so a layout
   * missing any of these ids fails here instead of leaving a null field. The quoted description
   * names the field or method that lookup serves and is what Finder reports when the id is absent.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable view can be recorded on it as soon as it is
    // found, before the shared view variable is overwritten by the next lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts to the field's declared type, so a layout whose tv_title is not a TextView
    // fails at bind time rather than on first use.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    // Kept so unbind can clear this listener; views such as ll_card have no fragment field, so the
    // unbinder is the only place that holds them.
    unbinder.ivUserView = view;
    // Debounced listener, so a quick second tap is ignored rather than opening the same screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the one onViewClicked, which picks its action from the
        // clicked view's id, so p0 must be passed through unchanged.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_tag, "field 'tvUserTag' and method 'onViewClicked'");
    target.tvUserTag = finder.castView(view, R.id.tv_user_tag, "field 'tvUserTag'");
    unbinder.tvUserTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_autograph, "field 'tvUserAutograph' and method 'onViewClicked'");
    target.tvUserAutograph = finder.castView(view, R.id.tv_user_autograph, "field 'tvUserAutograph'");
    unbinder.tvUserAutographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_num, "field 'tvSignNum'");
    target.tvSignNum = finder.castView(view, R.id.tv_sign_num, "field 'tvSignNum'");
    view = finder.findRequiredView(source, R.id.ll_user_sign, "field 'llUserSign' and method 'onViewClicked'");
    target.llUserSign = finder.castView(view, R.id.ll_user_sign, "field 'llUserSign'");
    unbinder.llUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.tv_class_buy, "field 'tvClassBuy' and method 'onViewClicked'");
    target.tvClassBuy = finder.castView(view, R.id.tv_class_buy, "field 'tvClassBuy'");
    unbinder.tvClassBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = finder.castView(view, R.id.tv_download, "field 'tvDownload'");
    unbinder.tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    unbinder.tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = finder.castView(view, R.id.tv_contact_us, "field 'tvContactUs'");
    unbinder.tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    unbinder.tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipRefresh'");
    target.swipRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipRefresh'");
    // From here on the views only take clicks: no fragment field receives them, and the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    unbinder.llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    unbinder.llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    unbinder.tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the caller's only handle for clearing these bindings.
    return unbinder;
  }

  /**
   * Hook so a subclass binder can return its own InnerUnbinder that clears extra bindings in an
   * overridden unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus each clickable view; a non-null target also means the binding is
   * still live.
   */
  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.MineFragment> implements Unbinder {
    private T target;

    /**
     * One field per view given a click listener in bind; bind sets all thirteen before returning,
     * which unbind relies on.
     */
    View ivUserView;

    View tvUserTagView;

    View tvUserAutographView;

    View llUserSignView;

    View tvClassBuyView;

    View tvDownloadView;

    View tvShareView;

    View tvContactUsView;

    View tvSettingView;

    View llCardView;

    View llUserView;

    View tvSignView;

    View ivRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails fast instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable step runs while target is still set; nulling it afterwards marks the
      // binding as spent.
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener so a later tap no longer reaches the fragment, and nulls each field
     * so the fragment stops referring to views of a torn-down layout. Views that only took clicks
     * need just their listener cleared.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      ivUserView.setOnClickListener(null);
      target.ivUser = null;
      tvUserTagView.setOnClickListener(null);
      target.tvUserTag = null;
      tvUserAutographView.setOnClickListener(null);
      target.tvUserAutograph = null;
      target.tvSignNum = null;
      llUserSignView.setOnClickListener(null);
      target.llUserSign = null;
      target.llProgress = null;
      tvClassBuyView.setOnClickListener(null);
      target.tvClassBuy = null;
      tvDownloadView.setOnClickListener(null);
      target.tvDownload = null;
      tvShareView.setOnClickListener(null);
      target.tvShare = null;
      tvContactUsView.setOnClickListener(null);
      target.tvContactUs = null;
      tvSettingView.setOnClickListener(null);
      target.tvSetting = null;
      target.swipRefresh = null;
      llCardView.setOnClickListener(null);
      llUserView.setOnClickListener(null);
      tvSignView.setOnClickListener(null);
      ivRightView.setOnClickListener(null);
    }
  }
}
