// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.officereader;

import android.content.Context;
import android.widget.FrameLayout;

public class AppFrame extends FrameLayout {
    public AppFrame(Context context) {
        super(context);
    }
}
