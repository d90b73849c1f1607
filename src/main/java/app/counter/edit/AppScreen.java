/*
 * Names five app screens and exposes them as an EnumEntries list built once at class load.
 */
package app.counter.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppScreen {
    DRAWER,
    THEMES,
    WIDGET,
    SHARE_LIST,
    IN_HOUSE_AD_BANNER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
