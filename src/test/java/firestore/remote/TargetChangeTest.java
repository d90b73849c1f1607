/*
 * Checks that TargetChange.empty builds value objects: the same flag and token give equal changes
 * with equal hash codes, and a different flag or a different token gives an unequal change.
 */
package firestore.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

/** A target change is a value: equal flag, token and document sets make equal changes. */
public class TargetChangeTest {
    @Test
    public void emptyChangesCompareByValue() {
        ByteString token = ByteString.copyFromUtf8("token");
        TargetChange change = TargetChange.empty(true, token);
        assertEquals(change, TargetChange.empty(true, token));
        assertEquals(change.hashCode(), TargetChange.empty(true, token).hashCode());
        assertNotEquals(change, TargetChange.empty(false, token));
        assertNotEquals(change, TargetChange.empty(true, ByteString.copyFromUtf8("other")));
    }
}
