package app.mivemex.injection;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.d_2 {
    public final FilterToggleAdapter owner;

    public ToggleCheckListener(FilterToggleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        // Unchecks are ignored; selection is true only when the checked button has the compared
        // id.
        if (isChecked) {
            Boolean selected = checkedId == 2131362816;
            owner.selection.g(selected);
        }
    }
}
