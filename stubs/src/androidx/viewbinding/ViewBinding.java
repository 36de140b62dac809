// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no registry
// reached here serves. The generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding holds the views of one layout; getRoot is the outermost of them. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
