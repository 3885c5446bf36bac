/*
 * Wires a FindFragment to its inflated views. bind looks up each required view by resource id,
 * stores the title, the banner list and the indicator row into the fragment's fields, and sends
 * clicks on six entry views to the fragment's single onViewClicked. Those six click views are kept
 * on an InnerUnbinder made through createUnbinder, so that unbind can later detach their listeners
 * and null the fragment's fields. unbind works once; a second call throws because the stored
 * target has already been cleared.
 */
package com.pridatec.tourism.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class FindFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method in the error raised when the id is missing;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recy_banner, "field 'recyBanner'");
    target.recyBanner = finder.castView(view, R.id.recy_banner, "field 'recyBanner'");
    view = finder.findRequiredView(source, R.id.ll_point_view, "field 'llPointView'");
    target.llPointView = finder.castView(view, R.id.ll_point_view, "field 'llPointView'");
    view = finder.findRequiredView(source, R.id.tv_find_information, "method 'onViewClicked'");
    unbinder.tvFindInformation = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to doClick. All six views call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_bang, "method 'onViewClicked'");
    unbinder.tvFindBang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kouyu_test, "method 'onViewClicked'");
    unbinder.tvKouyuTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    unbinder.tvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral, "method 'onViewClicked'");
    unbinder.tvIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    unbinder.tvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.FindFragment> implements Unbinder {
    /**
     * The target is set to null after the first unbind and serves as the already-unbound marker.
     */
    private T target;

    /**
     * This view and the five below are kept only so that unbind can clear the click listeners set
     * in bind.
     */
    View tvFindInformation;

    View tvFindBang;

    View tvKouyuTest;

    View tvCollection;

    View tvIntegral;

    View tvSign;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after unbinding makes a repeated call throw rather than touch a
      // released fragment.
      target = null;
    }

    /**
     * Releases the fragment's view references and the click listeners. All six click views must
     * have been set by bind before this runs.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.recyBanner = null;
      target.llPointView = null;
      tvFindInformation.setOnClickListener(null);
      tvFindBang.setOnClickListener(null);
      tvKouyuTest.setOnClickListener(null);
      tvCollection.setOnClickListener(null);
      tvIntegral.setOnClickListener(null);
      tvSign.setOnClickListener(null);
    }
  }
}
