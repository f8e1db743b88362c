package base;

import android.view.View;

/**
 * A bound layout: its root and the view a screen works through. The second view and the kind are
 * checked by the caller when it looks them up; nothing reads them afterwards.
 */
public class LayoutBinding {
    public final View root;
    public final View primaryView;

    /**
     * secondaryView and layoutKind are accepted but not kept.
     */
    public LayoutBinding(View root, View primaryView, View secondaryView, int layoutKind) {
        this.root = root;
        this.primaryView = primaryView;
    }
}
