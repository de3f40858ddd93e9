/*
 * Holds small callbacks with no captured data, picked by classId. They cover navigation-argument
 * setup, wrapping a patient in a one-item list, reading a notification setting's timeValue, a UI
 * state type test, and callbacks that only null-check their argument or return a constant.
 */
package app.dialog;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import appointments.ui.ListItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import appointment.notification.AppointmentNotificationSetting;

import appointment.AppointmentPatient;

import ui.state.UiState;

/**
 * Maps one argument to a result, chosen by classId; each case is an independent callback, and the
 * cast in a case throws ClassCastException if the argument is of another type. Kinds 0, 5, 6 and 8
 * stand in ScreenLambdaMergedCopies.
 */
public final class ScreenLambda implements Function1 {
    /**
     * This is the only state, so two instances with the same classId behave identically.
     */
    public final int classId;

    public ScreenLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p0) {
        final int classId = this.classId;
        switch (classId) {
            case 18: {
                final NavArgumentBuilder navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // Cases 14, 16 and 18 are the same: an Int argument whose default is -1, so a
                // destination reached without the value sees -1.
                navArgument.setType(NavType.IntType);
                navArgument.setDefaultValue(-1);
                return Unit.INSTANCE;
            }
            case 17: {
                final NavArgumentBuilder navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // This is a nullable String with an explicit null default. Case 15 below sets
                // nullable but no default.
                navArgument.setType(NavType.StringType);
                navArgument.setNullable(true);
                navArgument.setDefaultValue(null);
                return Unit.INSTANCE;
            }
            case 16: {
                final NavArgumentBuilder navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.IntType);
                navArgument.setDefaultValue(-1);
                return Unit.INSTANCE;
            }
            case 15: {
                final NavArgumentBuilder navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.StringType);
                navArgument.setNullable(true);
                return Unit.INSTANCE;
            }
            case 14: {
                final NavArgumentBuilder navArgument = (NavArgumentBuilder) p0;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(NavType.IntType);
                navArgument.setDefaultValue(-1);
                return Unit.INSTANCE;
            }
            case 13:
                // Cases 13, 10, 7 and 4 and the default throw only on a null argument and
                // otherwise return Unit. Case 1 returns Unit without even that check.
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
            case 12: {
                final AppointmentPatient patient = (AppointmentPatient) p0;
                // Each call builds a new single-element list holding one AppointmentItem for the
                // patient. The patient is not null-checked.
                return CollectionsKt.listOf(new ListItem.AppointmentItem(patient));
            }
            case 11:
                // Returns the field as stored. There is no null check, so a null argument throws
                // NullPointerException when the field is read.
                return ((AppointmentNotificationSetting) p0).timeValue;
            case 10:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
            case 9: {
                final UiState widget = (UiState) p0;
                Intrinsics.checkNotNullParameter(widget, "widget");
                // The result is true only for a PrivaVexUiState instance; any other UiState gives
                // false. The primitive result is boxed to Boolean.
                return widget instanceof UiState.PrivaVexUiState;
            }
            case 7:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(p0, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            case 2:
                // Returns true for any argument, null included, since nothing is checked.
                return Boolean.TRUE;
            case 1:
                return Unit.INSTANCE;
            // Every classId without a case, such as 0, 5, 6 and 8, ends here.
            default:
                Intrinsics.checkNotNullParameter(p0, "it");
                return Unit.INSTANCE;
        }
    }
}
