/*
 * Keeps the views of one measurement row. inflate builds the layout and delegates to bind, which
 * casts the root and looks up each child by id once; the adapter then fills the public fields
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torravel.mivemex.R;

/**
 * View binding of one row of the measurements list (layout item_measurement, PrivaVexMealAdapter):
 * the value and its unit, the date, who recorded it and the liked mark.
 */
public final class PrivaVexMealItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView senderName;

    @NonNull
    public final ImageView itemMeasurementSivLiked;

    private PrivaVexMealItemBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView unitText,
            @NonNull TextView dateText, @NonNull TextView senderName, @NonNull ImageView itemMeasurementSivLiked) {
        this.rootView = rootView;
        this.valueText = valueText;
        this.unitText = unitText;
        this.dateText = dateText;
        this.senderName = senderName;
        this.itemMeasurementSivLiked = itemMeasurementSivLiked;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivaVexMealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent so the row gets that parent's layout params, but left
        // unattached until the check below.
        View root = inflater.inflate(R.layout.item_measurement, parent, false);
        // The parent may be null only when attachToParent is false; otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups live in bind, so a row view inflated elsewhere can be wrapped the same way.
        return bind(root);
    }

    @NonNull
    public static PrivaVexMealItemBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; each child is found by its id in
        // item_measurement.
        return new PrivaVexMealItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.value_text),
                rootView.findViewById(R.id.unit_text),
                rootView.findViewById(R.id.date_text),
                rootView.findViewById(R.id.sender_name),
                rootView.findViewById(R.id.item_measurement_siv_liked));
    }
}
