package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Values shared by the themed screens, and the permission check they use.
 */
public final class ThemeConstants {
    public static final Object LOCK = new Object();

    private ThemeConstants() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
