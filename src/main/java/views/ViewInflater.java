/*
 * The parent supplies only the context; root and attachToRoot go to LayoutInflater exactly as
 * given.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the parent's context.
 */
public final class ViewInflater {

    /**
     * No instances; the static helper is the only entry point.
     */
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
