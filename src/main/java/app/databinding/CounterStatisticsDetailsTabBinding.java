/*
 * Gives typed access to the nine value cells of a statistics details table. inflate builds the
 * layout unattached, adds it to the parent when asked, then hands the root to bind. bind looks up
 * each cell in a fixed sequence and leaves a labeled block at the first null. Otherwise it passes
 * all cells to the private constructor, and callers then read them through the public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a TableLayout root with nine required TextViews. An instance exists only after every
 * lookup succeeds.
 */
public final class CounterStatisticsDetailsTabBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * All nine cell fields are public and final. Each is assigned once and is never null, since
   * construction happens only after every lookup has returned a view.
   */
  @NonNull
  public final TextView counterCreationValue;

  @NonNull
  public final TextView counterLastClickValue;

  @NonNull
  public final TextView counterMaxValue;

  @NonNull
  public final TextView counterMinValue;

  @NonNull
  public final TextView counterPerDayValue;

  @NonNull
  public final TextView counterPerHourValue;

  @NonNull
  public final TextView counterPerMinuteValue;

  @NonNull
  public final TextView counterResetValue;

  @NonNull
  public final TextView statsCounterValue;

  /**
   * The nine TextView parameters are interchangeable to the compiler. Any reordering here or at
   * the call in bind silently binds the wrong cells.
   */
  private CounterStatisticsDetailsTabBinding(@NonNull TableLayout rootView, @NonNull TextView counterCreationValue,
      @NonNull TextView counterLastClickValue, @NonNull TextView counterMaxValue,
      @NonNull TextView counterMinValue, @NonNull TextView counterPerDayValue,
      @NonNull TextView counterPerHourValue, @NonNull TextView counterPerMinuteValue,
      @NonNull TextView counterResetValue, @NonNull TextView statsCounterValue) {
    // The constructor only stores references and does no lookup or validation of its own, so bind
    // is the sole place where presence is checked.
    this.rootView = rootView;
    this.counterCreationValue = counterCreationValue;
    this.counterLastClickValue = counterLastClickValue;
    this.counterMaxValue = counterMaxValue;
    this.counterMinValue = counterMinValue;
    this.counterPerDayValue = counterPerDayValue;
    this.counterPerHourValue = counterPerHourValue;
    this.counterPerMinuteValue = counterPerMinuteValue;
    this.counterResetValue = counterResetValue;
    this.statsCounterValue = statsCounterValue;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // Returns the same TableLayout passed to the constructor on every call.
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate. Passing attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static CounterStatisticsDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_statistics_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, because inflate was told not to attach.
    return bind(root);
  }

  /**
   * Ids are checked in ascending order, so the lowest absent id is the one reported. With
   * R.id.counter_max_value and R.id.stats_counter_value both missing, the message names R.id.counter_max_value.
   */
  @NonNull
  public static CounterStatisticsDetailsTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from anywhere inside this labeled block skips the return and lands on the error path
    // below, so the block either returns a complete binding or throws.
    missingId: {
      // Setting id before the search is what lets the error path know which cell was absent;
      // moving the assignment below the lookup would report the previous id.
      id = R.id.counter_creation_value;
      TextView counterCreationValue = ViewBindings.findChildViewById(rootView, id);
      if (counterCreationValue == null) {
        break missingId;
      }

      id = R.id.counter_last_click_value;
      TextView counterLastClickValue = ViewBindings.findChildViewById(rootView, id);
      if (counterLastClickValue == null) {
        break missingId;
      }

      id = R.id.counter_max_value;
      TextView counterMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (counterMaxValue == null) {
        break missingId;
      }

      id = R.id.counter_min_value;
      TextView counterMinValue = ViewBindings.findChildViewById(rootView, id);
      if (counterMinValue == null) {
        break missingId;
      }

      id = R.id.counter_per_day_value;
      TextView counterPerDayValue = ViewBindings.findChildViewById(rootView, id);
      if (counterPerDayValue == null) {
        break missingId;
      }

      id = R.id.counter_per_hour_value;
      TextView counterPerHourValue = ViewBindings.findChildViewById(rootView, id);
      if (counterPerHourValue == null) {
        break missingId;
      }

      id = R.id.counter_per_minute_value;
      TextView counterPerMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (counterPerMinuteValue == null) {
        break missingId;
      }

      id = R.id.counter_reset_value;
      TextView counterResetValue = ViewBindings.findChildViewById(rootView, id);
      if (counterResetValue == null) {
        break missingId;
      }

      // Each lookup also casts its result to TextView, so a cell with a matching id but another
      // view class throws ClassCastException at the assignment.
      id = R.id.stats_counter_value;
      TextView statsCounterValue = ViewBindings.findChildViewById(rootView, id);
      if (statsCounterValue == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a TableLayout throws
      // ClassCastException only when every cell was found.
      return new CounterStatisticsDetailsTabBinding((TableLayout) rootView, counterCreationValue, counterLastClickValue,
          counterMaxValue, counterMinValue, counterPerDayValue, counterPerHourValue, counterPerMinuteValue,
          counterResetValue, statsCounterValue);
    }
    // For example, with only R.id.counter_reset_value absent, id still holds that value here and
    // the message ends with the resource name for counter_reset_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a partly found set of cells never becomes a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
