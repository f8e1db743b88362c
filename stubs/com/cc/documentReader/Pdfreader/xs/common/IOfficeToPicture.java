// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.common;

import android.graphics.Bitmap;

public interface IOfficeToPicture {
    void setModeType(byte modeType);
    byte getModeType();
    Bitmap getBitmap(int visibleWidth, int visibleHeight);
    void callBack(Bitmap bitmap);
    boolean isZoom();
    void dispose();
}
