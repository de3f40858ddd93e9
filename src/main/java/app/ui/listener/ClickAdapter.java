/*
 * Adapts a View click to a no-argument ClickCallback and ignores which view was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {

    public interface ClickCallback {
        void onClicked();
    }

    public final ClickCallback callback;

    public ClickAdapter(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // A null callback throws here on the first click, not at construction.
        callback.onClicked();
    }
}
