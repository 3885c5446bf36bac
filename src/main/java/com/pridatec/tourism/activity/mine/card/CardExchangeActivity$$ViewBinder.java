/*
 * Wires the card exchange screen's views to its fields: bind looks up the back icon, title, course
 * list and exchange button in the source, stores them on the activity, and routes clicks on the
 * back icon and the button to the activity's onViewClicked. The returned unbinder keeps the two
 * clickable views so that unbind can detach their listeners and null every bound field, and it may
 * be called at most once.
 */
package com.pridatec.tourism.activity.mine.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CardExchangeActivity$$ViewBinder<T extends CardExchangeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view2131296490;
    // This is a required lookup, so a layout without this id fails here instead of leaving the
    // field null.
    view2131296490 = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view2131296490, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.view2131296490 = view2131296490;
    // The listener is debounced, so a burst of taps is not delivered as several calls to
    // onViewClicked.
    view2131296490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyExchange = finder.castView(finder.findRequiredView(source, R.id.recy_exchange, "field 'recyExchange'"), R.id.recy_exchange, "field 'recyExchange'");
    View view2131296307;
    view2131296307 = finder.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onViewClicked'");
    target.btExchange = finder.castView(view2131296307, R.id.bt_exchange, "field 'btExchange'");
    unbinder.view2131296307 = view2131296307;
    // The exchange button shares the back icon's handler, and onViewClicked tells the two apart by
    // view id.
    view2131296307.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardExchangeActivity> implements Unbinder {
    private T target;

    View view2131296490;

    View view2131296307;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast instead of clearing a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      view2131296490.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.recyExchange = null;
      view2131296307.setOnClickListener(null);
      target.btExchange = null;
    }
  }
}
