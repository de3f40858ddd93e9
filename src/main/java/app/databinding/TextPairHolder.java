/*
 * Holds a forbidden-food row's root and its two texts, found by id in bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import co.torravel.mivemex.R;

public final class TextPairHolder {

    public final AppCompatTextView first;

    public final AppCompatTextView second;

    public final View root;

    public TextPairHolder(View root, AppCompatTextView first, AppCompatTextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    public View getRoot() {
        return root;
    }

    /** A forbidden food's row (item_forbidden_food): its bullet and its name. */
    public static TextPairHolder bind(View root) {
        // findViewById gives null for a missing id and the cast keeps it null; a view of another
        // type throws ClassCastException.
        return new TextPairHolder(root, (AppCompatTextView) root.findViewById(R.id.item_forbidden_food_bullet),
                (AppCompatTextView) root.findViewById(R.id.item_forbidden_food_name));
    }
}
