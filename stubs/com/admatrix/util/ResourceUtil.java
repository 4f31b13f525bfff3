// Stand-in for the ad service's resource lookups by name (ads are not served here).
package com.admatrix.util;

import android.content.Context;

public class ResourceUtil {

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getDimenId(Context context, String name) {
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }

    public static float getDimen(Context context, String name) {
        int id = getDimenId(context, name);
        return id == 0 ? 0 : context.getResources().getDimension(id);
    }
}
