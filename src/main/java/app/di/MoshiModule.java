package app.di;

import com.squareup.moshi.Moshi;

import de.oblazo.strichliste.data.BigDecimalAdapter;

public final class MoshiModule {
    public final Moshi provideMoshi() {
        // Registers BigDecimalAdapter so BigDecimal values go through it.
        Moshi moshi = new Moshi.Builder().add(BigDecimalAdapter.INSTANCE).build();
        t5.l_2.e(moshi, "build(...)");
        return moshi;
    }
}
