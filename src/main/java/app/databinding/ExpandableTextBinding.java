package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a card whose three texts switch with the expanded flag. Subclasses must store the flag
 * and schedule a rebind in setExpanded.
 */
public abstract class ExpandableTextBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public boolean expanded;

    static {
        NONE = 0;
    }

    public ExpandableTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleText,
                                 AppCompatTextView subtitleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setExpanded(boolean expanded);
}
