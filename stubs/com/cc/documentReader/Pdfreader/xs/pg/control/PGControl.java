// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.pg.control;

import com.cc.documentReader.Pdfreader.xs.system.MainControl;

// The control of a presentation; slides are shown through its MainControl.
public class PGControl {
    private final MainControl control;

    public PGControl(MainControl control) {
        this.control = control;
    }

    public int getPageCount() {
        return control.getPageCount();
    }

    public void showSlidePage(int index) {
        control.showPage(index);
    }
}
