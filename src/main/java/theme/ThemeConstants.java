package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The permission check the themed screens use.
 */
public final class ThemeConstants {
    private ThemeConstants() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, as ContextCompat does.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
