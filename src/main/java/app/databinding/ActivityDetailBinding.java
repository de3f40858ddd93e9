/*
 * Holds direct references to the views of a detail screen, so callers reach them through fields
 * instead of repeated lookups. Every field is final and set once in the constructor. Nothing here
 * finds, checks or inflates views, so the caller must supply each one already resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityDetailBinding {
    /**
     * Filled from the constructor's root parameter.
     */
    public final View content;

    public final CircularProgressIndicator progress;

    public final LinearLayout container;

    public final TextView subtitleText;

    public final TextView titleText;

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final RecyclerView list;

    public final MivemexTopNav nav;

    public final SwipeRefreshLayout refresh;

    public final TextInputEditText input;

    /**
     * Arguments are positional and follow the signature order, not the field order: nav first,
     * then root (stored as content), the two buttons, progress, input, container, list, refresh,
     * title and subtitle. None is checked for null.
     */
    public ActivityDetailBinding(CoordinatorLayout rootView, MivemexTopNav nav, View root,
                                 MaterialButton saveButton, MaterialButton cancelButton,
                                 CircularProgressIndicator progress,
                                 TextInputEditText input, LinearLayout container, RecyclerView list,
                                 SwipeRefreshLayout refresh, TextView titleText, TextView subtitleText) {
        this.nav = nav;
        this.content = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.progress = progress;
        this.input = input;
        this.container = container;
        this.list = list;
        this.refresh = refresh;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
