/*
 * Toggles a round counter row's edit area the same way the card toggle does and recolours the row
 * background to match. The area's visibility is the only state kept. The counter is found by the
 * holder's binding position in the given list's counters, so that list must be the one the row was
 * bound to.
 */
package app.counters2;

import android.view.View;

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
        // Only VISIBLE counts as open. Any other value, not just GONE, is treated as closed and
        // opens the area.
        if (viewHolder.getEditCounterArea().getVisibility() == View.VISIBLE) {
            // Closing uses GONE, so the closed row gives up the area's space.
            viewHolder.getEditCounterArea().setVisibility(View.GONE);
            // The adapter position must be a valid index into the counter list, or get() throws. Closing restores
            // the counter's plain background colour.
            viewHolder.getCounterBackground().setBackgroundColor(CounterKt.getBgColorOrDefault(listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs));
            return;
        } else {
            // The tint below depends only on the theme and the base colour, not on the current
            // shade, so repeated opens give the same colour.
            viewHolder.getEditCounterArea().setVisibility(View.VISIBLE);
            // An open row is lightened in dark theme and darkened otherwise, so the open state
            // stands apart from the closed colour.
            if (prefs.isDarkMode()) {
                viewHolder.getCounterBackground().setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault(listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
                return;
            } else {
                // Every non-dark setting takes this darkening branch.
                viewHolder.getCounterBackground().setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault(listModel.getCounters().get(viewHolder.getBindingAdapterPosition()), prefs)));
                return;
            }
        }
    }
}
