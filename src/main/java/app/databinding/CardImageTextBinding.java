/*
 * Binds a card showing an icon and a title, either by checking an existing view tree or by
 * inflating message_summary_item first. The variant field is an int chosen by the caller, and bind
 * always passes 1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import co.torravel.mivemex.R;

public final class CardImageTextBinding {
    public final int variant;

    public final ViewGroup rootView;

    public final View text;

    public final View image;

    /**
     * Takes generic views, with text first and then image, the reverse of the other constructor.
     */
    public CardImageTextBinding(ViewGroup rootView1, View text1, View image1, int variant1) {
        this.variant = variant1;
        this.rootView = rootView1;
        this.text = text1;
        this.image = image1;
    }

    /**
     * i tracks the id being searched, so the exception names the missing view. An absent icon
     * names message_summary_item_iic_icon, and an absent title names
     * message_summary_item_tv_title. The root must be a MaterialCardView, or the cast throws.
     */
    public static CardImageTextBinding bind(View rootView1) {
        int i = R.id.message_summary_item_iic_icon;
        ImageView image1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.message_summary_item_iic_icon);
        if (image1 != null) {
             i = R.id.message_summary_item_tv_title;
             TextView text1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView1, R.id.message_summary_item_tv_title);
             if (text1 != null) {
                 // Given an ImageView and a TextView, Java picks the more specific constructor
                 // below, so image and text land in their matching fields.
                 return new CardImageTextBinding((MaterialCardView) rootView1, image1, text1, 1);
             }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(i)));
    }

    public CardImageTextBinding(ViewGroup rootView1, ImageView image1, TextView text1, int variant1) {
        this.variant = variant1;
        this.rootView = rootView1;
        this.image = image1;
        this.text = text1;
    }

    public ViewGroup getRoot() {
        return rootView;
    }

    public static CardImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns the card itself, then attaches by hand when
        // requested, before bind checks the children.
        View root = inflater.inflate(R.layout.message_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
