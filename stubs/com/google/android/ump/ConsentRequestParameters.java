// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here): the
// parameters of a consent information request.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
