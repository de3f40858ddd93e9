/*
 * Abstract binding for three texts driven by one expanded flag, with an inflate factory that
 * always returns the ExpandableCardBinding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

import co.torravel.mivemex.R;

public abstract class ExpandableTextBinding extends ViewDataBinding {

    public static final int NONE;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    /**
     * Holds the last value passed to setExpanded. It is a plain field, so only setExpanded marks
     * it dirty.
     */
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

    /** The empty state of the professional conversations (layout item_empty_professional_conversations). */
    public static ExpandableTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_professional_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding component is null, and the subclass constructor calls invalidateAll, so the
        // texts are written on the first rebind even if setExpanded is never called.
        return new ExpandableCardBinding(null, root);
    }
}
