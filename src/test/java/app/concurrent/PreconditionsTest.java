/*
 * Runs the failing checks under a German default locale, restored in finally, then the passing
 * ones.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Locale;

import org.junit.Test;

/** Failed checks throw with their formatted message; passed ones hand the reference back. */
public class PreconditionsTest {
    @Test
    public void failedChecksThrowFormattedMessages() {
        Locale saved = Locale.getDefault();
        // Under Locale.GERMANY a locale-aware format would print 1.5 as 1,5, so the expected "need
        // 1.5" shows the message is formatted without the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("bad 1,5", assertThrows(IllegalArgumentException.class,
                    () -> Preconditions.checkArgument(false, "bad %s", "1,5")).getMessage());
            assertEquals("need 1.5", assertThrows(NullPointerException.class,
                    () -> Preconditions.checkNotNullWithFormat(null, "need %.1f", 1.5)).getMessage());
            // A null message becomes the text null.
            assertEquals("null", assertThrows(NullPointerException.class,
                    () -> Preconditions.checkNotNull(null, null)).getMessage());
        } finally {
            Locale.setDefault(saved);
        }
        Object reference = new Object();
        assertSame(reference, Preconditions.checkNotNull(reference, "unused"));
        // A passing check with a null message must not throw.
        Preconditions.checkArgument(true, null);
    }
}
