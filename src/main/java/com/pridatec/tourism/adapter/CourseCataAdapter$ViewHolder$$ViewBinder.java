/*
 * Binds the group row holder CourseCataAdapter.ViewHolder the same way. bind resolves the title
 * and indicator views by id, assigns them, and returns an InnerUnbinder that later nulls both
 * fields.
 */
package com.pridatec.tourism.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CourseCataAdapter$ViewHolder$$ViewBinder<T extends CourseCataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The tv_cata_title view is stored in the field tvClass. The quoted text names that field in
    // any lookup or cast failure.
    view = finder.findRequiredView(source, R.id.tv_cata_title, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_cata_title, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.iv_indicator, "field 'ivIndicator'");
    target.ivIndicator = finder.castView(view, R.id.iv_indicator, "field 'ivIndicator'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CourseCataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling unbind again throws instead of
      // touching the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvClass = null;
      target.ivIndicator = null;
    }
  }
}
