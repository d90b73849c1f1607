/*
 * Static setter that gives a PurchaseSupportDialog its Preferences from outside the dialog, with
 * no null check.
 */
package app.counter.edit;

import app.preferences.Preferences;

public abstract class PurchaseSupportDialogFieldSetters {
    /**
     * Assigns the dialog's sharedPrefs field directly, replacing any earlier value.
     */
    public static void setPrefs(PurchaseSupportDialog purchaseSupportDialog, Preferences preferences) {
        purchaseSupportDialog.sharedPrefs = preferences;
    }
}
