/*
 * Dispatches one of seventeen one-argument bodies by the id stored at construction, passing the
 * call's argument to the selected body. There is no captured state, so each body depends only on
 * that argument and on static members it reads. Several cases only cast or null-check the argument
 * and return Unit, and these act as no-op callbacks. Cases 7, 13, 14 and 15 run the same builder
 * steps with the value held in stringType, while cases 11 and 12 use intType and pass defaultId.
 */
package app.lambdas2;

import androidx.datastore.core.CorruptionException;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.p_2;

import app.account.UserAccount;

import app.bundle.UpdatePrivaVexMealGraph;

import androidx.compose.ui.focus.FocusState;

import appointment.notification.AppointmentNotificationSetting;

import kotlin.jvm.internal.Intrinsics;

import defaults.DefaultFactories;

import food.diary.MealEntry;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import mapping.CompanyMapper;

import patientdashboard.PatientDashboardWidgetsViewModel;

import review.event.OnEmojiReviewSelection;

import scheduleappointment.confirmation.ScheduleAppointmentNavigationGraph;

import androidx.compose.ui.text.input.TextFieldValue;

import ui.state.UiState;

// One class for several one-argument lambdas; the id picks which body runs.
public final class TaggedFunction1 implements Function1 {
    /**
     * Selects the body, from 0 to 15, with any other value falling to the FocusState default. It
     * is fixed at construction.
     */
    public final int id;

    public TaggedFunction1(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // These locals are set up on every call, whatever the id. Cases 11 and 12 pass defaultId,
        // which holds -1.
        Integer defaultId = -1;
        p_2 intType = p_2.b;
        p_2 stringType = p_2.k;
        int id = this.id;
        Unit unit2 = Unit.INSTANCE;
        // Starts as null and is set only by case 6, so the other cases never use it.
        Long l = null;
        switch (id) {
            case 0:
                CorruptionException it = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The exception's content is ignored, and every exception maps to the same
                // CompanyMapper.emptyValue result.
                return CompanyMapper.emptyValue();
            case 1:
                TextFieldValue it2 = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Accepts any non-null value and does nothing else.
                return unit2;
            case 2:
                ((Long) obj).longValue();
                // Unboxing throws on a null argument. Any non-null Long gives true.
                return Boolean.TRUE;
            case 3:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 4:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 5:
                // Passes through the account's hasPatientId result unchanged.
                return ((UserAccount) obj).hasPatientId();
            case 6:
                MealEntry entry = (MealEntry) obj;
                DefaultFactories entries = MealEntry.entries;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Only PrivaVex entries supply a remote id. Every other MealEntry subtype yields
                // null.
                MealEntry.PrivaVex leveledPrivaVex = entry instanceof MealEntry.PrivaVex ? (MealEntry.PrivaVex) entry : null;
                if (leveledPrivaVex != null) {
                    l = leveledPrivaVex.remoteId;
                }
                return l;
            case 7:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                UpdatePrivaVexMealGraph mealGraph = UpdatePrivaVexMealGraph.instance;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder = navArgument.a;
                builder.a = stringType;
                builder.b = true;
                // Cases 7, 13, 14 and 15 all set the builder's two fields to the stringType value
                // and true, then pass null. Changing one of them does not change the others.
                navArgument.a(null);
                return unit2;
            case 8:
                UiState widget = (UiState) obj;
                PatientDashboardWidgetsViewModel.MealOrderComparator comparator = PatientDashboardWidgetsViewModel.MealOrderComparator.instance;
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Returns false for any widget that is not Toggleable, and for a Toggleable one
                // that is not enabled.
                return widget instanceof UiState.Toggleable && ((UiState.Toggleable) widget).isEnabled();
            case 9:
                // Returns the setting's unitOfMeasureId field with no null check on the argument.
                return ((AppointmentNotificationSetting) obj).unitOfMeasureId;
            case 10:
                OnEmojiReviewSelection it3 = (OnEmojiReviewSelection) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return unit2;
            case 11:
                NavArgumentBuilder navArgument2 = (NavArgumentBuilder) obj;
                ScheduleAppointmentNavigationGraph graph = ScheduleAppointmentNavigationGraph.instance;
                Intrinsics.checkNotNullParameter(navArgument2, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder2 = navArgument2.a;
                builder2.a = intType;
                // Cases 11 and 12 are identical: they set the builder's field to the intType value
                // and pass -1 through defaultId.
                navArgument2.a(defaultId);
                return unit2;
            case 12:
                NavArgumentBuilder navArgument3 = (NavArgumentBuilder) obj;
                ScheduleAppointmentNavigationGraph graph2 = ScheduleAppointmentNavigationGraph.instance;
                Intrinsics.checkNotNullParameter(navArgument3, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder3 = navArgument3.a;
                builder3.a = intType;
                navArgument3.a(defaultId);
                return unit2;
            case 13:
                NavArgumentBuilder navArgument4 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument4, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder4 = navArgument4.a;
                builder4.a = stringType;
                builder4.b = true;
                navArgument4.a(null);
                return unit2;
            case 14:
                NavArgumentBuilder navArgument5 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument5, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder5 = navArgument5.a;
                builder5.a = stringType;
                builder5.b = true;
                navArgument5.a(null);
                return unit2;
            case 15:
                NavArgumentBuilder navArgument6 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument6, "$this$navArgument");
                androidx.navigation.b_2.a_2 builder6 = navArgument6.a;
                builder6.a = stringType;
                builder6.b = true;
                navArgument6.a(null);
                return unit2;
            default:
                // Reached for id 1-based values above 15 or any unmatched id. The argument is cast
                // to FocusState, so any other type throws before the null check.
                Intrinsics.checkNotNullParameter((FocusState) obj, "it");
                return unit2;
        }
    }
}
