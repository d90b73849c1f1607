package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Abstract base for view bindings.
 */
public abstract class BaseBinding implements ViewBinding {
    /**
     * Looks up the views with these ids below rootView, in this order. The first id without a view
     * is named in the NullPointerException, as the generated bindings do.
     */
    public static View[] requireViews(View rootView, int[] ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return views;
    }
}
