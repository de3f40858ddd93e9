/*
 * Restart block for two composables, chosen by id. Id 0 redraws CircularProgressIndicator with
 * first as its Modifier and second as its CircularProgressColors. Any other id reruns
 * observePermissionOnResume with first as a PermissionStateHolder and second as a Lifecycle.Event.
 * Compose invokes it with a Composer and an Integer flags argument, and the captured changed and
 * defaultBits are forwarded so that the rerun sees the same call-site state.
 */
package app.ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import permission.PermissionComposables;
import permission.PermissionStateHolder;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; first and second must match that branch's casts, or invoke
     * throws ClassCastException.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaultBits;

    public PermissionContentLambda(int changed, int defaultBits, int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Modifier modifier;
        int id = this.id;
        int defaultBits = this.defaultBits;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                modifier = (Modifier) first;
                CircularProgressColors circularProgressColors = (CircularProgressColors) second;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Sets bit 0, which Compose reads as forcing the call, before updateChangedFlags
                // adjusts the bits for the rerun; defaultBits pass through as given.
                CircularProgressIndicatorKt.CircularProgressIndicator(modifier, circularProgressColors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return Unit.INSTANCE;
            default:
                PermissionStateHolder permissionStateHolder = (PermissionStateHolder) first;
                Lifecycle.Event event = (Lifecycle.Event) second;
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                Intrinsics.checkNotNullParameter(permissionStateHolder, "$permissionState");
                PermissionComposables.observePermissionOnResume(permissionStateHolder, event, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                return Unit.INSTANCE;
        }
    }
}
