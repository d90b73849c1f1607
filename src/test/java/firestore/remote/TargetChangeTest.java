package firestore.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.i_2;

import org.junit.Test;

/** A target change is a value: equal flag, token and document sets make equal changes. */
public class TargetChangeTest {
    @Test
    public void emptyChangesCompareByValue() {
        i_2 token = new i_2();
        TargetChange change = TargetChange.empty(true, token);
        assertEquals(change, TargetChange.empty(true, token));
        assertEquals(change.hashCode(), TargetChange.empty(true, token).hashCode());
        assertNotEquals(change, TargetChange.empty(false, token));
        assertNotEquals(change, TargetChange.empty(true, new i_2()));
    }
}
