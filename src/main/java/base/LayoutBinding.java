package base;

import android.view.View;

/**
 * A bound layout: its root and the two views a screen needs from it.
 */
public class LayoutBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final int layoutKind;

    public LayoutBinding(View root, View primaryView, View secondaryView, int layoutKind) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.layoutKind = layoutKind;
    }
}
