/*
 * Static entry point for assigning a BaseFragment's sharedPrefs from code outside the fragment,
 * with no null check.
 */
package app.counter.edit;

import app.preferences.Preferences;

public abstract class BaseFragmentFieldSetters {
    /**
     * Overwrites sharedPrefs on the fragment; a later call replaces the earlier value.
     */
    public static void setPrefs(BaseFragment baseFragment, Preferences preferences) {
        baseFragment.sharedPrefs = preferences;
    }
}
