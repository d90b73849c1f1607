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
 * labelOne to labelEight being counters, created, last count, per month, per week, per day, reset
 * and total.
 */
public final class ListStatisticsDetailsTabBinding implements ViewBinding {
  private static final int[] IDS = {R.id.counters_value, R.id.creation_value,
      R.id.last_click_value, R.id.per_month_value, R.id.per_week_value, R.id.per_day_value,
      R.id.reset_value, R.id.sum_value};

  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final TextView labelFour;
  @NonNull
  public final TextView labelFive;
  @NonNull
  public final TextView labelSix;
  @NonNull
  public final TextView labelSeven;
  @NonNull
  public final TextView labelEight;

  private ListStatisticsDetailsTabBinding(@NonNull TableLayout rootView, @NonNull View[] labels) {
    this.rootView = rootView;
    labelOne = (TextView) labels[0];
    labelTwo = (TextView) labels[1];
    labelThree = (TextView) labels[2];
    labelFour = (TextView) labels[3];
    labelFive = (TextView) labels[4];
    labelSix = (TextView) labels[5];
    labelSeven = (TextView) labels[6];
    labelEight = (TextView) labels[7];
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
    return new ListStatisticsDetailsTabBinding((TableLayout) rootView,
        BaseBinding.requireViews(rootView, IDS));
  }
}
