/*
 * Binds four views of SearchActivity by id: the search field, the flow group of hot tags, the
 * history list and the clear-history text. It attaches no click listeners, so the unbinder holds
 * only the target and on unbind nulls those four fields. Unbinding is allowed once; a second call
 * throws.
 */
package com.pridatec.tourism.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.FlowGroupView;
import com.pridatec.tourism.R;

public class SearchActivity$$ViewBinder<T extends com.pridatec.tourism.activity.SearchActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Raw type; this unbinder keeps no views, since nothing here gets a listener.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so an id missing from the layout fails the whole bind, naming the
    // field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.flow_view_group, "field 'flowViewGroup'");
    target.flowViewGroup = finder.castView(view, R.id.flow_view_group, "field 'flowViewGroup'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.tv_history_del, "field 'tvHistoryDel'");
    target.tvHistoryDel = finder.castView(view, R.id.tv_history_del, "field 'tvHistoryDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.activity.SearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the fields are nulled; listeners the activity set on these views stay attached.
     */
    protected void unbind(T target) {
      target.etSearch = null;
      target.flowViewGroup = null;
      target.swipeTarget = null;
      target.tvHistoryDel = null;
    }
  }
}
