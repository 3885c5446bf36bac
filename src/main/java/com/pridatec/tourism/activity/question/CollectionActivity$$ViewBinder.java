/*
 * Binds each of CollectionActivity's view fields by looking its id up through the Finder, casting
 * the view and storing it on the target. The back arrow and the checkbox also get debounced click
 * listeners that both forward to onViewClicked. bind returns an InnerUnbinder that keeps those two
 * views so that unbind can later remove their listeners and null every field. The unbinder works
 * once: a second unbind call throws, because the first one clears its target.
 */
package com.pridatec.tourism.activity.question;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.EmptyView;
import com.pridatec.tourism.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected and overridable, so a subclass binder can return its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names both the field and the click method that depend on this id, so a
    // missing-view report says what needed it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // Kept on the unbinder because unbind needs the view itself to clear its listener, even after
    // the target field is nulled.
    unbinder.ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.swipe_collection, "field 'swipeCollection'");
    target.swipeCollection = finder.castView(view, R.id.swipe_collection, "field 'swipeCollection'");
    view = finder.findRequiredView(source, R.id.elv_question, "field 'elvQuestion'");
    target.elvQuestion = finder.castView(view, R.id.elv_question, "field 'elvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The checkbox shares onViewClicked with the back arrow; the handler tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.cb_back, "field 'cbBack' and method 'onViewClicked'");
    target.cbBack = finder.castView(view, R.id.cb_back, "field 'cbBack'");
    unbinder.cbBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    View ivTitleLeftView;

    View cbBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws here instead of
      // touching the fields again.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Detaches both click listeners through the stored views and nulls every bound field, so the
     * activity keeps no view references afterwards. A subclass can override this to clear more.
     */
    protected void unbind(T target) {
      ivTitleLeftView.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.swipeCollection = null;
      target.elvQuestion = null;
      target.tvNum = null;
      cbBackView.setOnClickListener(null);
      target.cbBack = null;
      target.emptyView = null;
    }
  }
}
