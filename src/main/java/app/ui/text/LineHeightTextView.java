/*
 * Text view that takes its line height from the Material text appearance when the view's own
 * attributes and style give none. At construction the context is wrapped with the Material theme
 * overlay and the textAppearanceLineHeightEnabled theme flag is checked. Only if neither
 * android:lineHeight nor lineHeight resolves from the view attributes or default style is the
 * appearance's line height applied. setTextAppearance repeats the appearance step on each later
 * change, without checking the view's own attributes.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

public class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    /**
     * Tries each index in order and stops at the first that resolves to a non-negative pixel size;
     * with no indices, or none set, it returns -1. For example, android:lineHeight unset and
     * lineHeight at 20px yields 20.
     */
    private static int resolveFirstLineHeight(Context context, TypedArray attributes, int... resIdArray) {
        int result = -1;
        int index = 0;
        while (index < resIdArray.length && result < 0) {
            result = MaterialResources.getDimensionPixelSize(context, attributes, resIdArray[index], -1);
            index++;
        }
        return result;
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay-wrapped context becomes getContext(), which applyLineHeightFromAttrs reads
        // its theme from.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyLineHeightFromAttrs(attrs, defStyleAttr, 0);
    }

    private void applyLineHeight(Resources.Theme theme, int appearanceResId) {
        TypedArray appearance = theme.obtainStyledAttributes(appearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveFirstLineHeight(getContext(), appearance, R.styleable.MaterialTextAppearance_android_lineHeight,
            R.styleable.MaterialTextAppearance_lineHeight);
        appearance.recycle();
        // A negative result means the appearance sets no line height, so the current one stays.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        // Resolves to true when the theme does not define the attribute.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int resolveAppearanceId(Resources.Theme theme, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int appearanceResId = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        attributes.recycle();
        return appearanceResId;
    }

    private void applyLineHeightFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view or its default style wins; the text appearance is read
            // only when that lookup gives -1.
            if (!hasLineHeightAttrs(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int appearanceResId = resolveAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
                if (appearanceResId != -1) {
                    applyLineHeight(theme, appearanceResId);
                }
            }
        }
    }

    private static boolean hasLineHeightAttrs(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int lineHeight = resolveFirstLineHeight(context, attributes, R.styleable.MaterialTextView_android_lineHeight,
            R.styleable.MaterialTextView_lineHeight);
        attributes.recycle();
        return lineHeight != -1;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
