/*
 * Abstract data-binding base for a row with a button and two texts: a subclass passes the three
 * views to the constructor, and setWaterIntakeItem stores the item that the subclass's
 * executeBindings turns into text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import history.WaterIntakeAdapter;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public static final int NONE;

    public final MaterialButton button;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Item currently bound, written by setWaterIntakeItem in the subclass; it may be null.
     */
    public WaterIntakeAdapter.WaterIntakeItem waterIntakeItem;

    static {
        NONE = 0;
    }

    public ButtonTextBinding(Object _bindingComponent, View _root, MaterialButton button,
                             TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setWaterIntakeItem(WaterIntakeAdapter.WaterIntakeItem waterIntakeItem);
}
