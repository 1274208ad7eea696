// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served by any registry here).
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the layout. */
    View getRoot();
}
