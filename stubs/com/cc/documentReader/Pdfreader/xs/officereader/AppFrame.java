// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.officereader;

import android.content.Context;
import android.widget.FrameLayout;

// The frame view a viewer puts the engine's document view into.
public class AppFrame extends FrameLayout {
    public AppFrame(Context context) {
        super(context);
    }
}
