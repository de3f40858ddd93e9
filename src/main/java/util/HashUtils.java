package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers shared by the list adapters.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** Inflates the layout with the context of the given view, under root, attached or not. */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
