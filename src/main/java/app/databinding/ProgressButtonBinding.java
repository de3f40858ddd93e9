/*
 * Holds the progress indicator and button of the load-state footer shown under the appointments
 * list, and the footer's view holder as its only variable. inflate goes through DataBindingUtil,
 * which picks the binding class for the footer layout and attaches the view to root when
 * attachToRoot is true.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import appointments.ui.LoadStateFooterAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * The footer's view holder; the subclass reads its listener when the button is clicked.
     */
    public LoadStateFooterAdapter.LoadStateViewHolder item;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton button;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressButtonBinding(Object obj, View view, CircularProgressIndicator circularProgressIndicator, MaterialButton materialButton) {
        super(obj, view, 0);
        this.progressIndicator = circularProgressIndicator;
        this.button = materialButton;
    }

    public abstract void setItem(LoadStateFooterAdapter.LoadStateViewHolder loadStateViewHolder);

    public static ProgressButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.item_professional_appointments_footer, root, attachToRoot);
    }
}
