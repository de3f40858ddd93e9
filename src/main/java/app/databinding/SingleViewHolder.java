/*
 * Wraps the root of the empty challenge-participants item, which needs no child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import co.torravel.mivemex.R;

public final class SingleViewHolder {

    public final View root;

    public SingleViewHolder(View root) {
        this.root = root;
    }

    public static SingleViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params. The root is added below only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_challenge_participants_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleViewHolder bind(View rootView) {
        return new SingleViewHolder(rootView);
    }
}
