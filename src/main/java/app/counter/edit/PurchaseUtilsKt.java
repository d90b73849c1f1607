package app.counter.edit;

import com.android.billingclient.api.Purchase;

import f5.q_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseUtilsKt {
    /**
     * The three SKU ids that containsTallySku matches a purchase against.
     */
    private static final List TALLY_SKUS = q_2.l(new String[]{"ads_free_tally_list", "premium_plus_tally", "premium_ultra_tally"});

    public static final List getTallySkus() {
        return TALLY_SKUS;
    }

    public static final boolean containsTallySku(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The element returned by q_2.a0 is cast to Purchase, so any other element type throws
        // ClassCastException.
        ArrayList skus = ((Purchase) q_2.a0(list)).getSkus();
        Intrinsics.checkNotNullExpressionValue(skus, "getSkus(...)");

        return !q_2.g0(skus, TALLY_SKUS).isEmpty();
    }
}
