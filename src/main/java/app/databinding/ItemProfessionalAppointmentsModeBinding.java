/*
 * Inflates the filter row and exposes its root and toggle group as public fields for the screen
 * that shows it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButtonToggleGroup;

import co.torravel.mivemex.R;

/**
 * The professional appointments' filter row: one toggle group holding the upcoming and the past
 * appointments buttons.
 */
public final class ItemProfessionalAppointmentsModeBinding {
    public final View rootView;
    public final MaterialButtonToggleGroup container;

    /**
     * Public, so a caller can also wrap views it found itself.
     */
    public ItemProfessionalAppointmentsModeBinding(View rootView, MaterialButtonToggleGroup container) {
        this.rootView = rootView;
        this.container = container;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemProfessionalAppointmentsModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for its layout params but unattached; attachToParent true needs
        // a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_professional_appointments_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null if the layout has no container id.
        return new ItemProfessionalAppointmentsModeBinding(root, root.findViewById(R.id.container));
    }
}
