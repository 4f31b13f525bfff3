/*
 * Looks up resource ids by name and type in the app's own package, and resolves strings, drawables
 * and colors from those ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceHelper {

    public static int getId(Context context, String name) {
        // getIdentifier returns 0 when no resource of that type has the name; each lookup below
        // behaves the same way.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static String getString(Context context, String name) {
        // Resolving id 0 throws a resource-not-found exception, so the named resource must exist;
        // getDrawable and getColor depend on this in the same way.
        return context.getString(getStringId(context, name));
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable getDrawable(Context context, String name) {
        return ContextCompat.getDrawable(context, getDrawableId(context, name));
    }

    public static int getColorId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getColor(Context context, String name) {
        return ContextCompat.getColor(context, getColorId(context, name));
    }
}
