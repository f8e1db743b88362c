// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.extensions;

public class ObjectUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNull(Object value) {
        return value == null;
    }
}
