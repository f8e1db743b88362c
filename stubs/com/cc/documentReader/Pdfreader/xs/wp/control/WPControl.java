// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.wp.control;

import com.cc.documentReader.Pdfreader.xs.system.MainControl;

// The control of a word or text document; pages are shown through its MainControl.
public class WPControl {
    private final MainControl control;

    public WPControl(MainControl control) {
        this.control = control;
    }

    public int getPageCount() {
        return control.getPageCount();
    }

    public void showPageView(int index) {
        control.showPage(index);
    }
}
