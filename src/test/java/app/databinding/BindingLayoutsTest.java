/*
 * Inflates every view-binding class in BINDINGS with a themed inflater and checks, by reflection,
 * that each public instance field is bound. It also checks that no two fields of one binding hold
 * the same view. Every binding has to be listed in BINDINGS by hand; a binding that is missing
 * there is never checked.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import de.oblazo.strichliste.R;
import de.oblazo.strichliste.databinding.ListStatisticsBarTabBinding;
import de.oblazo.strichliste.databinding.ListStatisticsDetailsTabBinding;
import de.oblazo.strichliste.databinding.ListStatisticsPieTabBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding inflates its layout (by pinned number or by name) and finds each view it binds, each field its own. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * These are the binding classes under test; the three list-statistics tabs are imported from
     * the app's package, and the rest come from this package.
     */
    private static final Class<?>[] BINDINGS = {ActivityDrawerBinding.class,
            CounterStatisticsChartTabBinding.class, ColorPaletteBinding.class, ThemeColorPaletteBinding.class,
            DialogNumberTriviaBinding.class, DrawerItemBinding.class, CounterCardBinding.class,
            DialogIconPickerBinding.class, DialogJoinListBinding.class, ItemIconBinding.class, ItemRoundCounterBinding.class,
            ItemClickerPreviewBinding.class, ItemCounterStatisticsBinding.class, DialogShareListBinding.class,
            ItemTallyBinding.class, ItemSummaryBinding.class, ItemListStatisticsBinding.class,
            ListScreenBinding.class, FragmentClickerBinding.class, ActivityStatisticsBinding.class,
            DialogRenameListBinding.class, DialogEditCounterBinding.class, CounterStatisticsDetailsTabBinding.class,
            DialogCreateListBinding.class, DialogPurchaseSupportBinding.class, ActivityWidgetConfigurationBinding.class,
            ListStatisticsBarTabBinding.class, ListStatisticsDetailsTabBinding.class,
            ListStatisticsPieTabBinding.class};

    @Test
    public void everyBindingInflatesItsLayoutWithAllViews() throws Exception {
        // The AppTheme wrapper lets theme attributes in the layouts resolve during inflation.
        Context context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Class<?> type : BINDINGS) {
            // This calls the generated static inflate(inflater, parent, attachToParent). The
            // FrameLayout serves as the parent for layout parameters, and false leaves the root
            // unattached.
            ViewBinding binding = (ViewBinding) type
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, new FrameLayout(context), false);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // Collects the views seen so far; add returns false for a view that is already held,
            // which fails the second assertion.
            Set<Object> views = new HashSet<>();
            // getFields returns public fields only, including static ones, which the check below
            // skips.
            for (Field field : type.getFields()) {
                // The clicker's buttons_layout is optional: its layout has none.
                boolean optional = type == FragmentClickerBinding.class
                        && field.getName().equals("buttonsLayout");
                if (!Modifier.isStatic(field.getModifiers()) && !optional) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    // Each field binds a view of its own.
                    assertTrue(type.getSimpleName() + "." + field.getName(), views.add(field.get(binding)));
                }
            }
        }
    }
}
