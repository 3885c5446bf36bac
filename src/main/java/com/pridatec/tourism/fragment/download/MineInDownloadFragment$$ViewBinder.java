/*
 * Wires MineInDownloadFragment's views through Butter Knife. It fills rcyView and swipeRefresh and
 * routes clicks on ll_download and ll_delete to the target's onViewClicked. Both clicks go through
 * DebouncingOnClickListener, which ignores further clicks until shortly after one has been
 * delivered. The two clicked views are kept on the unbinder, so unbind can remove their listeners
 * as well as null the fields; a second unbind throws.
 */
package com.pridatec.tourism.fragment.download;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class MineInDownloadFragment$$ViewBinder<T extends com.pridatec.tourism.fragment.download.MineInDownloadFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rcy_view, "field 'rcyView'");
    target.rcyView = finder.castView(view, R.id.rcy_view, "field 'rcyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    // Stored here so unbind can reach this view after bind returns, because the fragment has no
    // field for it.
    unbinder.llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    unbinder.llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.tourism.fragment.download.MineInDownloadFragment> implements Unbinder {
    View llDownloadView;

    View llDeleteView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rcyView = null;
      target.swipeRefresh = null;
      // Removing the listeners cuts the link from these views back to target, which the anonymous
      // listeners capture.
      llDownloadView.setOnClickListener(null);
      llDeleteView.setOnClickListener(null);
    }
  }
}
