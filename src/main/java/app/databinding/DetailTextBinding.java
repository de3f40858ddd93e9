/*
 * Declares an abstract data-binding base with two text views and two string variables. The
 * constructor passes the views through and tells ViewDataBinding there are zero observable fields,
 * and concrete subclasses must supply both text setters.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class DetailTextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView primaryTextView;

    public final TextView secondaryTextView;

    public String primaryText;

    public String secondaryText;

    public abstract void setPrimaryText(String str);

    public abstract void setSecondaryText(String str);

    public DetailTextBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.primaryTextView = textView;
        this.secondaryTextView = textView2;
    }
}
