/*
 * Holds three tally-list product ids and tells whether the first purchase in a list includes any
 * of them.
 */
package app.counter.edit;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseUtilsKt {
    private static final List<String> TALLY_SKUS = CollectionsKt.listOf(new String[]{"ads_free_tally_list", "premium_plus_tally", "premium_ultra_tally"});

    public static final List<String> getTallySkus() {
        return TALLY_SKUS;
    }

    public static final boolean containsTallySku(List<Purchase> list) {
        // An empty list makes first throw NoSuchElementException.
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Only the first purchase is looked at.
        ArrayList<String> skus = CollectionsKt.first(list).getSkus();
        Intrinsics.checkNotNullExpressionValue(skus, "getSkus(...)");

        // True when at least one SKU is in TALLY_SKUS, e.g. skus [premium_plus_tally] share one
        // id, giving true.
        return !CollectionsKt.intersect(skus, TALLY_SKUS).isEmpty();
    }
}
