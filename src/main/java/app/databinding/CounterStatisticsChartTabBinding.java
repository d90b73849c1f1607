/*
 * Gives typed access to a chart tab layout. inflate builds the view tree from its layout resource
 * without attaching it, adds the root to the parent when asked, and passes that root to bind. bind
 * finds the LineChart child and only then creates the binding. Both fields are final, so getRoot
 * and lineChart always return the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds a LinearLayout root holding a single required LineChart.
 */
public final class CounterStatisticsChartTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null, because bind constructs an instance only after finding this chart.
   */
  @NonNull
  public final LineChart lineChart;

  private CounterStatisticsChartTabBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterStatisticsChartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via the inflater would return the parent, so the root is added by hand. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.counter_statistics_chart_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing lineChart throws NullPointerException naming its id. A view of the wrong class, or a
   * root that is not a LinearLayout, throws ClassCastException.
   */
  @NonNull
  public static CounterStatisticsChartTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.lineChart;
      // findChildViewById searches below rootView and returns null when no descendant has the id,
      // which sends control out of the labeled block.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new CounterStatisticsChartTabBinding((LinearLayout) rootView, lineChart);
    }
    // Reached only through the break, when id still equals R.id.lineChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
