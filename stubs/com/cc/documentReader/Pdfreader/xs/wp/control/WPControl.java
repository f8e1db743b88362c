// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.wp.control;

public class WPControl {
    public int getPageCount() {
        return 0;
    }

    public void showPageView(int index) {
    }
}
