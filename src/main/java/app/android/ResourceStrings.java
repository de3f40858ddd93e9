/*
 * Looks up a string resource by its name at runtime.
 */
package app.android;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceStrings {


    public static String getStringByName(Context context, String name) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 for an unknown name; returning null here avoids a lookup
        // exception.
        if (resId == 0) {
            return null;
        }
        return resources.getString(resId);
    }
}
