package app.counters2;

import de.oblazo.strichliste.models.Counter;
import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

import app.preferences.Preferences;

import app.util.CounterUtilsKt;

/**
 * Delegates entirely to updateRowState.
 */
public abstract class RoundCounterEditAreaToggle {
    public static final void toggleRowDetails(RoundCounterViewHolder viewHolder, Preferences prefs, ListModel listModel) {
        updateRowState(viewHolder, prefs, listModel);
    }

    // Shows or hides the row's edit area and tints the row background to match.
    private static final void updateRowState(RoundCounterViewHolder viewHolder, Preferences prefs, ListModel listModel) {
        viewHolder.itemView.getContext();
        // Only visibility 0 counts as open. Any other value, not just 8, is treated as closed and
        // opens the area.
        if (viewHolder.getEditCounterArea().getVisibility() == 0) {
            viewHolder.getEditCounterArea().setVisibility(8);
            // The adapter position must be a valid index into the counter list, or get() throws. Closing restores
            // the counter's plain background colour.
            viewHolder.getCounterBackground().setBackgroundColor(CounterKt.getBgColorOrDefault((Counter) listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs));
            return;
        } else {
            viewHolder.getEditCounterArea().setVisibility(0);
            // An open row is lightened in dark theme and darkened otherwise, so the open state
            // stands apart from the closed colour.
            if (prefs.isDarkTheme()) {
                viewHolder.getCounterBackground().setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault((Counter) listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
                return;
            } else {
                viewHolder.getCounterBackground().setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault((Counter) listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
                return;
            }
        }
    }
}
