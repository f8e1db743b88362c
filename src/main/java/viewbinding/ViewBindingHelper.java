package viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up among the children of an inflated layout, as generated view bindings do.
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    /** The first view with this id among root's children and their descendants, or null. */
    public static View findChildViewById(View root, int id) {
        // A view that is not a ViewGroup has no children to search.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // root itself is never matched. Children are tried in index order, each searched with
            // its own descendants.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
