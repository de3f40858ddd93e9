/*
 * Shows a MaterialDialog whose body is the tooltip layout, with a light theme, a rounded
 * background and a width fitted to the screen. Each call to showDialog creates a new builder, view
 * and dialog.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import app.preferences.PreferencesStore;
import co.torravel.mivemex.R;

public final class CustomViewDialog {
    public final Context context;

    public CustomViewDialog(Context context, PreferencesStore preferencesStore) {
        this.context = context;
    }

    public final void showDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_tooltip_replace_foods, (ViewGroup) null);
        if (builder.k != null) {
            throw new IllegalStateException("You cannot use customView() when you have content set.");
        } else if (builder.l != null) {
            throw new IllegalStateException("You cannot use customView() when you have items set.");
        } else {
            // The view is removed from any ViewGroup parent before being set as custom content,
            // because a view can have only one parent.
            if (!(view.getParent() == null || !(view.getParent() instanceof ViewGroup))) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.o = view;
            builder.C = false;
            builder.w = com.afollestad.materialdialogs.Theme.LIGHT;
            MaterialDialog dialog = new MaterialDialog(builder);
            // The window is changed before show(), so the first frame already has the background
            // and size.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_corner_dialog);
            // Full screen width (height in landscape) minus a 50dp margin
            dialog.getWindow().setLayout((this.context.getResources().getConfiguration().orientation == 2 ? this.context.getResources().getDisplayMetrics().heightPixels : this.context.getResources().getDisplayMetrics().widthPixels) - Math.round(this.context.getResources().getDisplayMetrics().densityDpi / 160.0f * 50.0f), -2);
            dialog.show();
        }
    }
}
