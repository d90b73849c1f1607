/*
 * Checks that string and colour resources resolve at run time under the ids held by the generated
 * R class, including formatted strings with arguments and ids that app code passes as plain
 * numbers.
 */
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
        assertEquals("Tally Counter", context.getString(R.string.app_name));
        // getIdentifier looks the name up in the resource table at run time, so the equality shows
        // that R and the packaged resources agree.
        assertEquals(R.string.app_name, context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
    }

    @Test
    public void formattedStringsTakeTheirCallersArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Join my list \"Beer\" in Tally Counter with the key AB12CD",
                context.getString(R.string.share_list_link_template, "Beer", "AB12CD"));
        assertEquals("List 4", context.getString(R.string.storage_name, 4));
        // numbers the code uses directly (ListsAdapter, ListViewModel) resolve to their resources
        assertEquals("Delete the list \"Beer\" and all its counters?", context.getString(2131951987, "Beer"));
        assertEquals(0xFFFFFFFF, context.getColor(2131100717));
    }
}
