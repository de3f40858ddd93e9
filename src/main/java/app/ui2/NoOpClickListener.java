package app.ui2;

import android.view.View;

/**
 * Click listener whose click does nothing; the view argument is ignored.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The click has no effect.
    }
}
