package app.databinding;

import com.google.android.material.chip.Chip;

/**
 * Holds a single chip view.
 */
public final class ChipBinding {

    public final Chip chip;

    public ChipBinding(Chip chip) {
        this.chip = chip;
    }
}
