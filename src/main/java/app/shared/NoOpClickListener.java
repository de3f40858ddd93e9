package app.shared;

import android.view.View;

/**
 * Can be set where a listener is required but a click should do nothing visible.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only reads the shared static value; nothing else happens on click.
        int value = SharedDefaults.value;
    }
}
