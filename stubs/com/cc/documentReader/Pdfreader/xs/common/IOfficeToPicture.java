// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.common;

import android.graphics.Bitmap;

// Receives the engine's page pictures. The stand-in draws none, so every method is a default.
public interface IOfficeToPicture {
    default Bitmap getBitmap(int w, int h) {
        return null;
    }

    default void callBack(Bitmap bitmap) {
    }

    default boolean isZoom() {
        return false;
    }

    default void setModeType(byte typeID) {
    }

    default byte getModeType() {
        return 0;
    }
}
