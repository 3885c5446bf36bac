/*
 * Binds the two views MineHaveDownloadFragment needs through Butter Knife and returns an unbinder
 * that clears them. bind looks up rcy_view and swipe_refresh in the source and writes them into
 * the target's fields. The unbinder holds the target until unbind, which nulls both fields and
 * then drops the target, so the bindings can be cleared once only.
 */
package com.pridatec.tourism.fragment.download;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class MineHaveDownloadFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.download.MineHaveDownloadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.download.MineHaveDownloadFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called by the final unbind; a subclass of this unbinder can override it to clear more
     * bindings.
     */
    protected void unbind(T target) {
      target.rcyView = null;
      target.swipeRefresh = null;
    }
  }
}
