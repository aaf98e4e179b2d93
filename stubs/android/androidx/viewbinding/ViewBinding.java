// Stand-in for androidx.viewbinding (not served here): only what this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding made for one layout: it gives the layout's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
