/*
 * Binds the list details page, a TableLayout of eight value TextViews. bind gets the views for IDS
 * from BaseBinding.requireViews, and the private constructor assigns them by position. The order
 * of IDS must therefore match the order of the assignments: index 0 becomes countersValue and
 * index 7 becomes sumValue. inflate builds the tree without attaching it, adds the root to parent
 * itself when asked, then delegates to bind.
 */
package de.oblazo.strichliste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding.BaseBinding;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.list_statistics_details_tab: the values of the list details page,
 * countersValue to sumValue being counters, created, last count, per month, per week, per day, reset
 * and total.
 */
public final class ListStatisticsDetailsTabBinding implements ViewBinding {
  /**
   * Order matters: the constructor reads labels[0] to labels[7] in this sequence, so inserting an
   * id here shifts every later field.
   */
  private static final int[] IDS = {R.id.counters_value, R.id.creation_value,
      R.id.last_click_value, R.id.per_month_value, R.id.per_week_value, R.id.per_day_value,
      R.id.reset_value, R.id.sum_value};

  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView countersValue;
  @NonNull
  public final TextView creationValue;
  @NonNull
  public final TextView lastClickValue;
  @NonNull
  public final TextView perMonthValue;
  @NonNull
  public final TextView perWeekValue;
  @NonNull
  public final TextView perDayValue;
  @NonNull
  public final TextView resetValue;
  @NonNull
  public final TextView sumValue;

  /**
   * Each element is cast to TextView, so a view of another type under one of these ids fails here
   * with ClassCastException.
   */
  private ListStatisticsDetailsTabBinding(@NonNull TableLayout rootView, @NonNull View[] labels) {
    this.rootView = rootView;
    countersValue = (TextView) labels[0];
    creationValue = (TextView) labels[1];
    lastClickValue = (TextView) labels[2];
    perMonthValue = (TextView) labels[3];
    perWeekValue = (TextView) labels[4];
    perDayValue = (TextView) labels[5];
    resetValue = (TextView) labels[6];
    sumValue = (TextView) labels[7];
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticsDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistics_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticsDetailsTabBinding bind(@NonNull View rootView) {
    // The root cast requires the layout's top view to be a TableLayout.
    return new ListStatisticsDetailsTabBinding((TableLayout) rootView,
        BaseBinding.requireViews(rootView, IDS));
  }
}
