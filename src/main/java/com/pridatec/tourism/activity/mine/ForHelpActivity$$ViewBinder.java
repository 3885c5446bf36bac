/*
 * Binds the views of ForHelpActivity's layout into its fields and sends clicks on the back icon
 * and the cancel button to the activity's onViewClicked. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target. It returns an InnerUnbinder that keeps
 * the two clickable views. Calling unbind later removes their listeners and clears every bound
 * field. unbind may run only once per bind.
 */
package com.pridatec.tourism.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;

public class ForHelpActivity$$ViewBinder<T extends ForHelpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id and cast to the field's type. The message string names the
    // field, and the method where there is one, so a missing view or a view of the wrong type
    // fails with an error that points at that field.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The unbinder keeps only the views that get a click listener, because those listeners must be
    // removed on unbind. The other views are stored only on the target.
    unbinder.ivTitleLeftView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'helpRecycleView'");
    target.helpRecycleView = finder.castView(view, R.id.search_view, "field 'helpRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_view, "field 'swipeView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.input_msg_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.input_msg_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.cancle_btn, "field 'cancle_btn' and method 'onViewClicked'");
    target.cancle_btn = finder.castView(view, R.id.cancle_btn, "field 'cancle_btn'");
    unbinder.cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ForHelpActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View cancleBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached so the views no longer reach the activity through them, then the
      // matching fields are set to null.
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;

      target.tvTitle = null;
      target.helpRecycleView = null;
      target.swipeView = null;
      target.tvRight = null;
      target.ll_search = null;
      target.search_et = null;
      cancleBtnView.setOnClickListener(null);
      target.cancle_btn = null;
      target.emptyView = null;
    }
  }
}
