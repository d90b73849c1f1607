/*
 * Feeds a grid with one icon cell per string in the given array, passing each string to
 * IconicsDrawable as an icon name. getView rebinds a recycled cell or inflates a new one, sets the
 * drawable for that position, and tints it amber only when the preferences report icon tint as
 * enabled. Item ids are simply the positions.
 */
package app.counter.edit;

import app.databinding.ItemIconBinding;

import app.preferences.Preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IconAdapter extends BaseAdapter {
    private final Context context;
    private final Preferences prefs;
    private final String[] icons;

    public IconAdapter(Context context, String[] icons) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(icons, "icons");
        this.context = context;
        this.icons = icons;
        // Built once here; the tint flag is read from it again on every getView call.
        prefs = new Preferences(context);
    }

    public String getItem(int index) {
        return icons[index];
    }

    public int getCount() {
        return icons.length;
    }

    public long getItemId(int index) {
        // Ids equal positions, so the same icon name at two positions gets two different ids.
        return index;
    }

    public View getView(int index, View view, ViewGroup parent) {
        // A passed-in view is bound again; only a missing one is inflated. Either gets the icon and
        // tint of this index.
        ItemIconBinding iconBinding = view == null ? ItemIconBinding.inflate(LayoutInflater.from(context), parent, false) : ItemIconBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(iconBinding, "inflate(...)");

        View root = iconBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        IconicsImageView iconView = iconBinding.gridIcon;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String iconName = icons[index];

        iconView.setIcon(new IconicsDrawable(applicationContext, iconName));
        // Set icon color
        if (prefs.isIconTintEnabled()) {
            // The icon is read back from the view after being set, and a null one is left
            // untinted.
            IconicsDrawable icon = iconBinding.gridIcon.getIcon();
            if(icon != null) {
                applyIconStyle(icon);
            }
        }

        return root;
    }

    /**
     * Tints the icon amber.
     */
    private static Unit applyIconStyle(IconicsDrawable iconBuilder) {
        Intrinsics.checkNotNullParameter(iconBuilder, "$this$apply");
        // Applies the md_amber_500 colour resource to the drawable in place; getView ignores the
        // returned Unit.
        IconicsConvertersKt.colorRes(iconBuilder, R.color.md_amber_500);
        return Unit.INSTANCE;
    }
}
