/*
 * Binds the pie-chart statistics page, a LinearLayout holding one PieChart. inflate builds the
 * tree from R.layout.list_statistics_pie_tab, using parent only for layout params, attaches the
 * root itself when asked, and passes it to bind. bind finds the chart by id under the root and
 * builds the holder. If the chart is absent, it throws a NullPointerException naming the id.
 */
package de.oblazo.strichliste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.list_statistics_pie_tab: the pie pieChart page of the list statistics.
 */
public final class ListStatisticsPieTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  private ListStatisticsPieTabBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticsPieTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_statistics_pie_tab, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticsPieTabBinding bind(@NonNull View rootView) {
    int id = R.id.pieChart;
    PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
    if (pieChart == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a found chart; the root must be a LinearLayout or the cast throws.
    return new ListStatisticsPieTabBinding((LinearLayout) rootView, pieChart);
  }
}
