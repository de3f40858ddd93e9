/*
 * Reports the conversation filter to its adapter when a toggle button becomes checked: true for
 * the archived button and false for any other.
 */
package app.mivemex.injection;

import com.google.android.material.button.MaterialButtonToggleGroup;

import co.torravel.mivemex.R;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FilterToggleAdapter owner;

    public ToggleCheckListener(FilterToggleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored, so each switch is reported once, from the newly checked
        // button.
        if (isChecked) {
            Boolean selected = checkedId == R.id.professional_conversations_mode_archived;
            owner.getOnFilterChanged().invoke(selected);
        }
    }
}
