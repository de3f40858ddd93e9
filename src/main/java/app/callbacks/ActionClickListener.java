package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.shared.BaseActivity;

/**
 * One click listener for many call sites; actionType picks the action and fixes the target type.
 * Here it is a snackbar's settings action (code 6); the other actions merged into this class stand
 * in ActionClickListenerMergedCopies until their builders join the build.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * ValueSupplier builds this listener with code 6 and a BaseActivity for its snackbar action.
     */
    private static final int TYPE_GO_TO_APPLICATION_SETTINGS = 6;

    public final Object target;
    public final int actionType;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case TYPE_GO_TO_APPLICATION_SETTINGS:
                goToApplicationSettings((BaseActivity) target);
                break;
        }
    }

    private void goToApplicationSettings(BaseActivity target) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with the app's own package name. The details settings action
        // needs this to open this app's page.
        intent.setData(Uri.fromParts("package", target.getPackageName(), null));
        target.startActivity(intent);
    }
}
