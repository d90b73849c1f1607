/*
 * Builds a new Moshi with BigDecimalAdapter.INSTANCE registered on each call, and null-checks the
 * built result.
 */
package app.di;

import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.data.BigDecimalAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiModule {
    public final Moshi provideMoshi() {
        Moshi moshi = new Moshi.Builder().add(BigDecimalAdapter.INSTANCE).build();
        Intrinsics.checkNotNullExpressionValue(moshi, "build(...)");
        return moshi;
    }
}
