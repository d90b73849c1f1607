/*
 * Binds the activity_drawer layout to typed fields: inflate builds the view tree, and bind looks
 * up two frame layouts, the included navigation view and the toolbar by id, throwing a
 * NullPointerException that names the first id not found. The root DrawerLayout is exposed both
 * through getRoot and through the drawer field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.oblazo.strichliste.R;

public final class ActivityDrawerBinding implements ViewBinding {
    public final DrawerLayout drawer;

    private final DrawerLayout rootView;

    public final FrameLayout endFrame;

    public final FrameLayout startFrame;
    public final NavigationDrawerBinding toolbarInclude;
    public final Toolbar toolbar;

    /**
     * Arguments arrive in the order bind finds them, with the root passed twice, as rootView and
     * as drawer.
     */
    private ActivityDrawerBinding(DrawerLayout rootView, FrameLayout startFrame, DrawerLayout drawer,
                                  FrameLayout endFrame, NavigationDrawerBinding toolbarInclude,
                                  Toolbar toolbar) {
        this.rootView = rootView;
        this.startFrame = startFrame;
        this.drawer = drawer;
        this.endFrame = endFrame;
        this.toolbarInclude = toolbarInclude;
        this.toolbar = toolbar;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here; the view is added by hand afterwards, so
     * attachToParent true with a null parent throws at addView.
     */
    public static ActivityDrawerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View view =
                layoutInflater.inflate(R.layout.activity_drawer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step sets id before its lookup, so a null result ends the nested checks with id naming
     * that view.
     */
    public static ActivityDrawerBinding bind(View view) {
        int id = R.id.startFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // A root that is not a DrawerLayout fails here with ClassCastException instead of the
            // missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.endFrame;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.toolbarInclude;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    NavigationDrawerBinding bind = NavigationDrawerBinding.bind(findChildViewById);
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new ActivityDrawerBinding(drawerLayout, frameLayout, drawerLayout, frameLayout2,
                                bind, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
