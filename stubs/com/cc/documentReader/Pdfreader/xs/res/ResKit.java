// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.res;

public class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    public String getLocalString(String key) {
        return key;
    }
}
