// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.pg.control;

public class PGControl {
    public int getPageCount() {
        return 0;
    }

    public void showSlidePage(int index) {
    }
}
