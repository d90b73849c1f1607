/*
 * Lists three account tiers in the order STANDARD, PLUS, ULTRA, each with a display string that
 * getValue returns.
 */
package app.counter.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountTier {
    STANDARD("Standard"),
    PLUS("Plus"),
    ULTRA("Ultra");

    private static final EnumEntries ENTRIES;
    private final String value;

    static {
        AccountTier[] accountTiers = values();
        // Built once when the class loads; getEntries returns this same list on every call.
        ENTRIES = EnumEntriesKt.enumEntries(accountTiers);
    }

    AccountTier(String str) {
        value = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
