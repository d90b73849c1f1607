package app.counter.edit;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class AlphanumericFilter implements InputFilter {
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(charSequence, "source");

        // Rejects any edit that reaches past the fifth character of the text
        if (dend > 5) {
            // An empty result drops the inserted text; returning null would keep it unchanged.
            return "";
        }

        // The pattern matches anything but ASCII letters, digits and space.
        return new Regex("[^A-Za-z0-9 ]").replace(charSequence, "");
    }
}
