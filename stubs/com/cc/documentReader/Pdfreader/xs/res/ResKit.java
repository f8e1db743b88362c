// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.res;

// The engine's string table; the stand-in has none and answers each key with itself.
public class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    public String getLocalString(String key) {
        return key;
    }
}
