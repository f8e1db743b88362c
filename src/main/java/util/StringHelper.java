package util;

import android.content.Context;

/**
 * Compares text with a string resource in the current locale.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean matchesResource(Context context, int resId, String value) {
        // A null value gives false. The match is exact and case-sensitive.
        return value != null && value.equals(context.getString(resId));
    }
}
