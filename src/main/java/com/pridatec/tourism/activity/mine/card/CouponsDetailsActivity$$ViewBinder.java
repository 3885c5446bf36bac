/*
 * Binds the coupon details screen: the back icon gets a listener that calls the activity's
 * no-argument onViewClicked, and the title and seven detail text views are looked up and cast into
 * the activity's fields. Only the back icon is kept on the unbinder, since it is the one view with
 * a listener. unbind removes that listener and nulls all nine fields, and a second unbind throws.
 */
package com.pridatec.tourism.activity.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.tourism.R;

public class CouponsDetailsActivity$$ViewBinder<T extends CouponsDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view2131296490;
    view2131296490 = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view2131296490, R.id.iv_title_left, "field 'ivTitleLeft'");
    unbinder.view2131296490 = view2131296490;
    view2131296490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // These are plain field bindings: each view must exist in the layout and be a TextView, or
    // binding fails at that line.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvScope = finder.castView(finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'"), R.id.tv_scope, "field 'tvScope'");
    target.tvType2 = finder.castView(finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'"), R.id.tv_type2, "field 'tvType2'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponsDetailsActivity> implements Unbinder {
    private T target;

    /**
     * This is the one view the unbinder must remember, so that its click listener can be removed
     * later.
     */
    View view2131296490;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, and that null is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the back icon had a listener to remove; the rest is just dropping the field references.
     */
    protected void unbind(final T target) {
      view2131296490.setOnClickListener(null);
      target.ivTitleLeft = null;
      target.tvTitle = null;
      target.tvPrice = null;
      target.tvType = null;
      target.tvScope = null;
      target.tvType2 = null;
      target.tvTime = null;
      target.tvContent = null;
      target.tvNum = null;
    }
  }
}
