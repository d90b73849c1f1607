/*
 * Switches a counter card between collapsed and expanded by flipping its edit area's visibility
 * and repainting the card background to match. The current state is read from the view itself, not
 * from any stored flag. Each call looks up the counter in list by the holder's current adapter
 * position, so the holder must still have a valid position when this runs. The class is abstract
 * and holds only static methods, so it is used without creating an instance.
 */
package app.counters2;

import android.content.Context;
import android.view.View;

import app.preferences.Preferences;

import app.util.CounterUtilsKt;

import de.oblazo.strichliste.models.CounterKt;
import de.oblazo.strichliste.models.ListModel;

/**
 * Utility for toggling the per-counter edit area that is revealed on a long-press of a
 * counter card.
 *
 * <p>When the edit area is shown, the counter card background color is replaced with a
 * lighter or darker variant (depending on the dark-mode preference) to visually
 * indicate that the card is in "edit mode". Calling the function again collapses the
 * area and restores the original background color.
 */
public abstract class TallyEditAreaToggle {

    /**
     * Toggles the visibility of the edit area for the counter card represented by
     * {@code holder}.
     *
     * <p>Visibility toggle details:
     * <ul>
     *   <li>If the area is currently {@link View#VISIBLE}, it is set to
     *       {@link View#GONE} and the card background is restored to the counter's
     *       resolved background color.</li>
     *   <li>Otherwise it is set to {@link View#VISIBLE} and the card background is
     *       replaced with a lightened (dark mode) or darkened (light mode) variant of
     *       the counter's background color.</li>
     * </ul>
     *
     * @param holder the view holder whose edit area should be toggled
     * @param prefs  user preferences, used to determine whether dark mode is active
     * @param list   the list model that owns the counter at the holder's position
     */
    public static void toggleEditArea(final TallyViewHolder holder, final Preferences prefs, final ListModel list) {
        // Delegates in full. The public entry point adds no checks of its own.
        updateEditArea(holder, prefs, list);
    }

    /**
     * Both branches fetch the counter at call time, so the color reflects the counter's current
     * settings rather than those at bind time.
     */
    private static void updateEditArea(final TallyViewHolder holder, final Preferences prefs, final ListModel list) {
        final Context context = holder.itemView.getContext();
        // Anything other than VISIBLE, including INVISIBLE, counts as hidden, so a closed card
        // always opens on the next long press.
        if (holder.getEditArea().getVisibility() != View.VISIBLE) {
            // Edit area was not visible and can now be shown.
            holder.getEditArea().setVisibility(View.VISIBLE);

            // Adjust counter's background to indicate edit area can now be accessed
            if (prefs.isDarkMode()) {
                // These branches must match the edit-area branch in
                // TallyListAdapter.onBindViewHolder, or a rebound open card would change shade.
                holder.getCardView().setBackgroundColor(CounterUtilsKt.lightenColor(CounterKt.getBgColorOrDefault(list.getCounters().get(holder.getBindingAdapterPosition()), prefs)));
            } else {
                // Light mode darkens the resolved color, mirroring the dark-mode branch above,
                // which lightens it.
                holder.getCardView().setBackgroundColor(CounterUtilsKt.darkenColor(CounterKt.getBgColorOrDefault(list.getCounters().get(holder.getBindingAdapterPosition()), prefs)));
            }
        } else {
            // Edit area was visible and has to be hidden now
            holder.getEditArea().setVisibility(View.GONE);
            // The base color is derived again from the counter and prefs instead of being stored,
            // so a color changed while the area was open is picked up here.
            holder.getCardView().setBackgroundColor(CounterKt.getBgColorOrDefault(list.getCounters().get(holder.getBindingAdapterPosition()), prefs));
        }
    }
}
