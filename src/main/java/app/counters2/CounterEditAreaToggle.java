/*
 * Opens or closes a counter card's edit area on each call and recolours the card to match. The
 * current visibility is the only state, so nothing is kept between calls. The public entry only
 * forwards to the private worker. The card's counter is found by the holder's binding position in
 * the given list's counters, so that list must be the one the holder is bound to.
 */
package app.counters2;

import app.preferences.Preferences;

import app.util.CounterUtilsKt;

import android.view.View;

import androidx.cardview.widget.CardView;

import de.oblazo.strichliste.models.Counter;
import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

/**
 * Static helper used by the adapter's long press. Being abstract, it cannot be instantiated
 * directly.
 */
public abstract class CounterEditAreaToggle {
    public static final void toggleEditArea(CounterViewHolder counterHolder, Preferences prefs, ListModel list) {
        applyEditAreaToggle(counterHolder, prefs, list);
    }

    // Blendet den Bearbeitungsbereich ein oder aus und passt die Kartenfarbe an
    private static final void applyEditAreaToggle(CounterViewHolder counterHolder, Preferences prefs, ListModel list) {
        // Hiding restores the plain background. Showing tints it lighter in dark mode and darker
        // otherwise, the same tint the adapter applies when binding an open card.
        if (counterHolder.getEditArea().getVisibility() == View.VISIBLE) {
            counterHolder.getEditArea().setVisibility(View.GONE);
            CardView cardView = counterHolder.getCardView();
            // Closing checks no theme: the plain colour from getBgColorOrDefault is used in dark
            // and light mode alike.
            Counter counter = list.getCounters().get(counterHolder.getBindingAdapterPosition());
            cardView.setBackgroundColor(CounterKt.getBgColorOrDefault(counter, prefs));
        } else {
            counterHolder.getEditArea().setVisibility(View.VISIBLE);
            // The theme is read on every open, so a theme change takes effect at the next toggle.
            if (prefs.isDarkMode()) {
                CardView cardView = counterHolder.getCardView();
                // Each branch looks the counter up again at the same position, so all branches
                // colour from the same counter.
                Counter counter = list.getCounters().get(counterHolder.getBindingAdapterPosition());
                cardView.setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault(counter, prefs)));
            } else {
                CardView cardView = counterHolder.getCardView();
                Counter counter = list.getCounters().get(counterHolder.getBindingAdapterPosition());
                cardView.setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault(counter, prefs)));
            }
        }

    }
}
