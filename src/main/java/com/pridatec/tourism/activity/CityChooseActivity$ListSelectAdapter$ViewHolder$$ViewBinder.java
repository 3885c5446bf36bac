/*
 * Binds the letter header and nested city list of one grouped row into its view holder, and clears
 * those two fields on unbind. No listeners are attached, so unbinding only nulls the fields.
 * Nulling target afterwards makes a repeated unbind throw.
 */
package com.pridatec.tourism.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.mclibrary.views.NestListView;
import com.pridatec.tourism.R;

public class CityChooseActivity$ListSelectAdapter$ViewHolder$$ViewBinder<T extends CityChooseActivity.ListSelectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at bind time if the row layout lacks the id, instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.tv_ildwa_letter, "field 'tvIldwaLetter'");
    target.tvIldwaLetter = finder.castView(view, R.id.tv_ildwa_letter, "field 'tvIldwaLetter'");
    view = finder.findRequiredView(source, R.id.lv_ilca_city, "field 'lvIlcaCity'");
    target.lvIlcaCity = finder.castView(view, R.id.lv_ilca_city, "field 'lvIlcaCity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityChooseActivity.ListSelectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind once target has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvIldwaLetter = null;
      target.lvIlcaCity = null;
    }
  }
}
