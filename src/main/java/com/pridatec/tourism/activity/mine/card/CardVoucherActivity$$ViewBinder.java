/*
 * Binds the card voucher screen: the back icon, the tab radio group and the card radio button go
 * into the activity's fields, and clicks on the back icon and the add text view go to
 * onViewClicked. The add view is held only by the unbinder, not by the activity, so unbind
 * detaches both listeners and nulls the three fields; calling it a second time throws.
 */
package com.pridatec.tourism.activity.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;
import com.pridatec.tourism.view.CustomRadioButton;

public class CardVoucherActivity$$ViewBinder<T extends CardVoucherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view2131296490;
    view2131296490 = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view2131296490, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.view2131296490 = view2131296490;
    view2131296490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and card button are bound without listeners; the activity attaches its own
    // checked-change handling to the group.
    target.rgHomeOccu = finder.castView(finder.findRequiredView(source, R.id.rg_home_occu, "field 'rgHomeOccu'"), R.id.rg_home_occu, "field 'rgHomeOccu'");
    target.rbCard = finder.castView(finder.findRequiredView(source, R.id.rb_card, "field 'rbCard'"), R.id.rb_card, "field 'rbCard'");
    View view2131297040;
    // This view is looked up only for its click, and no activity field receives it.
    view2131297040 = finder.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    unbinder.view2131297040 = view2131297040;
    // Debounced like the back icon, so quick repeated taps on add reach onViewClicked once.
    view2131297040.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends CardVoucherActivity> implements Unbinder {
    private T target;

    View view2131296490;

    View view2131297040;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      view2131296490.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.rgHomeOccu = null;
      target.rbCard = null;
      // Only the listener is cleared here, because no field on the target refers to this view.
      view2131297040.setOnClickListener(null);
    }
  }
}
