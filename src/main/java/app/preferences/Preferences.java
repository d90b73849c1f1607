package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import de.oblazo.strichliste.R;

import java.util.Collections;
import java.util.Set;

/**
 * The app-wide settings, read from the file the settings screen writes. Several screens read the
 * same setting under different names; each such name reads the one stored value. Written in Java
 * so that Kotlin callers may use both `prefs.isX` and `prefs.isX()`.
 */
public class Preferences {
    /**
     * The file SettingsFragment points its preference manager at.
     */
    private static final String FILE_NAME = "Tally_Saved_Data_v2";

    private static final String KEY_DARK_THEME = "pref_display_theme";
    private static final String KEY_THEME_COLOR = "pref_theme_color";
    private static final String KEY_THEME_PRIMARY = "pref_theme_primary";
    private static final String KEY_MINUS_HIDDEN = "pref_minus_hidden";
    private static final String KEY_HAPTIC_FEEDBACK = "pref_haptic_feedback";
    private static final String KEY_QUICK_ADD = "pref_quick_add";
    private static final String KEY_TOTAL_HIDDEN = "pref_total_hidden";
    private static final String KEY_ICON_TINT = "pref_icon_tint";
    private static final String KEY_SHARED_LISTS = "pref_shared_lists";
    private static final String KEY_TALLY_SIZE = "pref_tally_size";
    private static final String KEY_CONSENT_REQUIRED = "consent_required";
    private static final String KEY_CONSENT_STATUS = "consent_status";
    private static final String KEY_PURCHASED_SKU = "purchased_sku";
    private static final String KEY_OWNED_SKUS = "owned_skus";
    private static final String KEY_STANDARD_TIER_TEXT = "tier_text_standard";
    private static final String KEY_PLUS_TIER_TEXT = "tier_text_plus";
    private static final String KEY_ULTRA_TIER_TEXT = "tier_text_ultra";

    /**
     * Theme colour until one is picked from the palette (teal 700).
     */
    private static final int DEFAULT_THEME_COLOR = 0xFF00796B;

    private final Context context;
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean isDarkMode() {
        return prefs.getBoolean(KEY_DARK_THEME, false);
    }

    public boolean isDarkTheme() {
        return isDarkMode();
    }

    public boolean getDarkTheme() {
        return isDarkMode();
    }

    /**
     * RoundCounterListAdapter's name for the dark theme: it lightens the open edit area where the other
     * adapters do so on isDarkMode.
     */
    public boolean isProgressEnabled() {
        return isDarkMode();
    }

    /**
     * The colour picked in the palette dialog, which the screens use as their theme colour.
     */
    public int getColor() {
        return prefs.getInt(KEY_THEME_COLOR, DEFAULT_THEME_COLOR);
    }

    public void setColor(int color) {
        prefs.edit().putInt(KEY_THEME_COLOR, color).apply();
    }

    /**
     * Whether a colour was picked at all; until then the screens keep their theme's colours.
     */
    public boolean hasColor() {
        return prefs.contains(KEY_THEME_COLOR);
    }

    public int getAccentColor() {
        return getColor();
    }

    public int getThemeColor() {
        return getColor();
    }

    public int getColorScheme() {
        return getColor();
    }

    /**
     * Whether the colour came from the primary palette (rather than the accent one).
     */
    public boolean isPrimary() {
        return prefs.getBoolean(KEY_THEME_PRIMARY, false);
    }

    public void setPrimary(boolean primary) {
        prefs.edit().putBoolean(KEY_THEME_PRIMARY, primary).apply();
    }

    public boolean isMinusButtonHidden() {
        return prefs.getBoolean(KEY_MINUS_HIDDEN, false);
    }

    public boolean isMinusHidden() {
        return isMinusButtonHidden();
    }

    public boolean isHapticFeedbackEnabled() {
        return prefs.getBoolean(KEY_HAPTIC_FEEDBACK, true);
    }

    public boolean isQuickAddEnabled() {
        return prefs.getBoolean(KEY_QUICK_ADD, false);
    }

    public boolean isTotalHidden() {
        return prefs.getBoolean(KEY_TOTAL_HIDDEN, false);
    }

    public boolean isIconTintEnabled() {
        return prefs.getBoolean(KEY_ICON_TINT, true);
    }

    public boolean isSharedListsEnabled() {
        return prefs.getBoolean(KEY_SHARED_LISTS, false);
    }

    /**
     * Size step of the tally marks (a list preference, stored as a string: "1" small to "3" large).
     */
    public String getTallySize() {
        return prefs.getString(KEY_TALLY_SIZE, "2");
    }

    /**
     * Whether the ads consent form applies to this user.
     */
    public boolean isEnabled() {
        return prefs.getBoolean(KEY_CONSENT_REQUIRED, false);
    }

    public void setEnabled(boolean required) {
        prefs.edit().putBoolean(KEY_CONSENT_REQUIRED, required).apply();
    }

    /**
     * The stored consent status: 0 unknown, 1 not required, 2 required, 3 obtained.
     */
    public int getMode() {
        return prefs.getInt(KEY_CONSENT_STATUS, 0);
    }

    public void setMode(int status) {
        prefs.edit().putInt(KEY_CONSENT_STATUS, status).apply();
    }

    /**
     * The SKU of the purchased tier, or null while nothing is purchased.
     */
    public String getPurchasedSku() {
        return prefs.getString(KEY_PURCHASED_SKU, null);
    }

    /**
     * Keeps the SKU of the tier the store reports as purchased.
     */
    public void setPurchasedSku(String sku) {
        prefs.edit().putString(KEY_PURCHASED_SKU, sku).apply();
    }

    public String purchasedSku() {
        return getPurchasedSku();
    }

    public String getSku() {
        return getPurchasedSku();
    }

    public Set<String> ownedSkus() {
        return prefs.getStringSet(KEY_OWNED_SKUS, Collections.emptySet());
    }

    public String standardTierText() {
        return prefs.getString(KEY_STANDARD_TIER_TEXT, context.getString(R.string.tier_text_standard));
    }

    public String plusTierText() {
        return prefs.getString(KEY_PLUS_TIER_TEXT, context.getString(R.string.tier_text_plus));
    }

    public String ultraTierText() {
        return prefs.getString(KEY_ULTRA_TIER_TEXT, context.getString(R.string.tier_text_ultra));
    }

    /**
     * Free-form entries of other stores kept in this file (the widget configurations).
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
