package app.callbacks;

import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import app.shared.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import photo.DefaultActivityPhotoPicker;

/**
 * A Function0 that returns a value chosen by actionType. Target must be the type cast in that
 * case, or invoke throws ClassCastException. Here it is the professional conversation's photo
 * picker (type 4); the other suppliers merged into this class stand in ValueSupplierMergedCopies
 * until their builders join the build.
 */
public final class ValueSupplier implements Function0 {
    private static final int TYPE_SHOW_SETTINGS_SNACKBAR = 4;
    public final Object target;
    public final int actionType;

    public ValueSupplier(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (actionType) {
            case TYPE_SHOW_SETTINGS_SNACKBAR:
                return invokeSnackbarAction((DefaultActivityPhotoPicker.PhotoPickerListener) target);
        }
        return Unit.INSTANCE;
    }

    private Unit invokeSnackbarAction(DefaultActivityPhotoPicker.PhotoPickerListener callback) {
        // The listener must be the ProfessionalConversationActivity's photo callback, or the cast
        // throws.
        BaseActivity activity = ((ProfessionalConversationActivity.PhotoCallback) callback).getActivity();
        // Code 6 selects goToApplicationSettings in ActionClickListener, so the snackbar action
        // opens this app's settings page.
        activity.showSnackbar(R.string.dialog_camera_permission_needed, R.string.view_word_open, new ActionClickListener(activity, 6));
        return Unit.INSTANCE;
    }
}
