package app.ui2;

import android.view.View;

/**
 * Click listener whose click only reads a static field; the view argument is ignored.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Only reads the static field; the click has no other effect.
        int x = BaseFragment.DEFAULT_CODE;
    }
}
