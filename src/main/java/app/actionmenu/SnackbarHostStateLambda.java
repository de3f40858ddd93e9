/*
 * A Function0 with no captured state except $r8$classId, which picks one of three bodies. Id 1
 * always throws IllegalStateException with the message No Snackbar Host State. Ids 0 and 2, and
 * any other id, return Unit.
 */
package app.actionmenu;

import app.family.ui.FamilyMemberAvatars;
import app.snackbar.SnackbarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarHostStateLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;

    public SnackbarHostStateLambda(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1: {
                // LocalSnackbarHostState is read before the throw, so anything its static
                // initialisation does happens first.
                R.S_2 snackbarHostStateLocal = SnackbarComposables.LocalSnackbarHostState;
                throw new IllegalStateException("No Snackbar Host State".toString());
            }
            case 2: {
                // Reading avatarSize triggers the same static access before Unit is returned.
                float avatarSize = FamilyMemberAvatars.avatarSize;
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
