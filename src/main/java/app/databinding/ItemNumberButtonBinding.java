package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of one number-of-weeks button of the new shopping list screen (layout
 * item_new_shopping_list_automatic_number_of_weeks): the button is its own root and its label.
 */
public final class ItemNumberButtonBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView label;

    private ItemNumberButtonBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNumberButtonBinding bind(@NonNull View rootView) {
        return new ItemNumberButtonBinding((TextView) rootView, (TextView) rootView);
    }
}
