/*
 * Binds the bar-chart statistics page, a LinearLayout holding one BarChart. inflate builds the
 * tree from R.layout.list_statistics_bar_tab and hands its root to bind. bind also works alone on
 * a tree inflated elsewhere: it finds the chart by id under the root and wraps both in an
 * immutable holder. If the chart is absent, bind throws a NullPointerException naming the id, so a
 * binding never holds a null chart.
 */
package de.oblazo.strichliste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

public final class ListStatisticsBarTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  private ListStatisticsBarTabBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStatisticsBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is separate because inflate returns the
    // parent, not the new root, when it attaches.
    View root = inflater.inflate(R.layout.list_statistics_bar_tab, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStatisticsBarTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // Reached only when the bar chart exists under the root. The root must be a LinearLayout.
      return new ListStatisticsBarTabBinding((LinearLayout) rootView, barChart);
    }
    // Turns the numeric id back into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
