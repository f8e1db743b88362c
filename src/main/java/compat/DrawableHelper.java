package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resolves a drawable resource for the given context's theme.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * ContextCompat applies the context's theme on every API level.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
