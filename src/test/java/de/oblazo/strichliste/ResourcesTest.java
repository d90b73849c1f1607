package de.oblazo.strichliste;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource step: app strings come from the compiled resources under the numbers R.java pins. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringIsReadThroughPinnedId() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Strichliste", context.getString(R.string.app_name));
        assertEquals(R.string.app_name, context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
    }
}
