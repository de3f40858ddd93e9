/*
 * Abstract data-binding holder for an appointment card. It exposes the card's included header,
 * button, image, three text views and divider as final fields, and keeps the bound
 * AppointmentViewHolder in item for a concrete subclass to apply. inflate goes through
 * DataBindingUtil, which returns that subclass for the item_professional_appointment layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import appointments.ui.AppointmentsAdapter.AppointmentViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView detailText;

    public final View divider;

    public final TextItemBinding header;

    public final MaterialButton button;

    public final ShapeableImageView image;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public AppointmentViewHolder item;

    /**
     * Parameters map by position: the first, second and third text views become titleText,
     * subtitleText and detailText, and view2 becomes divider.
     */
    public ActionCardBinding(Object obj, View view, TextItemBinding textItemBinding,
                                MaterialButton materialButton, ShapeableImageView shapeableImageView,
                                AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                                AppCompatTextView appCompatTextView3, View view2) {
        // The third argument reserves one observable-field slot for the subclass to register.
        super(obj, view, 1);
        this.header = textItemBinding;
        this.button = materialButton;
        this.image = shapeableImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
        this.divider = view2;
    }

    public abstract void setItem(AppointmentViewHolder appointmentViewHolder);

    public static ActionCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.item_professional_appointment, root, attachToRoot);
    }
}
