// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cc.documentReader.Pdfreader.xs.common.IOfficeToPicture;

public class MainControl {
    public MainControl(IMainFrame frame, boolean fromRotate) {
    }

    public void openFile(String path) {
    }

    public void setOffictToPicture(IOfficeToPicture toPicture) {
    }

    public Object getAppControl() {
        return null;
    }

    public View getView() {
        return null;
    }

    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    public void dispose() {
    }
}
