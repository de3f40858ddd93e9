/*
 * Holds the one text view of the date separator shown above appointment rows, with the header view
 * holder as its only variable. inflate goes through DataBindingUtil, which creates the binding for
 * the separator layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import appointments.ui.AppointmentsAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AppointmentsAdapter.HeaderViewHolder item;
    public final AppCompatTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextItemBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }

    public abstract void setItem(AppointmentsAdapter.HeaderViewHolder headerViewHolder);

    public static TextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.item_professional_appointment_separator, root, attachToRoot);
    }
}
