// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, shipped with the
// Android Gradle Plugin and not served here): the common type of the binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
