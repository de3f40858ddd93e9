/*
 * A single Kotlin Function1 whose behaviour is fixed by caseId at construction: invoke switches on
 * it and casts its argument to the type that case expects, so an argument of another type throws
 * ClassCastException. Cases 0, 4 and 7 return a value read from the argument, and case 5 returns a
 * Boolean test. Cases 6, 13 and 14 set a type on the NavArgumentBuilder's inner builder and call
 * its a method. Case 2 passes its receiver and a new object to a static helper. The remaining
 * cases only null-check or unbox the argument and return Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.account.UserAccount;
import schedule.action.CalendarAction;
import meal.schedule.MealSchedule;
import food.diary.MealEntry;
import app.appointment.cancelreasons.ChoiceValueProvider;
import app.appointment.cancelreasons.HealthChoiceProvider;
import results.ResultEvent;
import review.event.OnNumberReviewSelection;
import review.event.ReviewEvent;

public final class ConfigurationLambda implements Function1 {
    /**
     * These constants are the caseId values a caller passes to the constructor; 14 is the highest,
     * and any other number reaches the default branch.
     */
    private static final int TYPE_LOAD_STATE = 0;
    private static final int TYPE_BOOLEAN_NO_OP = 1;
    private static final int TYPE_SCROLL_SEMANTICS = 2;
    private static final int TYPE_PROGRESS_INDICATOR = 3;
    private static final int TYPE_IS_PROFESSIONAL = 4;
    private static final int TYPE_MEAL_WITHOUT_ID = 5;
    private static final int TYPE_LONG_NAV_ARGUMENT = 6;
    private static final int TYPE_SCHEDULE_DATE_TIME = 7;
    private static final int TYPE_CALENDAR_ACTION = 8;
    private static final int TYPE_REVIEW_EVENT = 9;
    private static final int TYPE_REVIEW_SELECTION = 10;
    private static final int TYPE_FLOAT_NO_OP = 11;
    private static final int TYPE_TEXT_FIELD_VALUE = 12;
    private static final int TYPE_NULLABLE_NAV_ARGUMENT = 13;
    private static final int TYPE_NULLABLE_NAV_ARGUMENT_NO_DEFAULT_FIRST = 14;
    /**
     * Set once in the constructor, so one instance always runs the same branch of invoke.
     */
    public final int caseId;

    public ConfigurationLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseId) {
            case TYPE_LOAD_STATE:
                return readLoadState((androidx.paging.CombinedLoadStates) object);
            case TYPE_BOOLEAN_NO_OP:
                return markLabel((Boolean) object);
            case TYPE_SCROLL_SEMANTICS:
                return applyScrollSemantics((I0.A_2) object);
            case TYPE_PROGRESS_INDICATOR:
                return bonusTrackColorLabel((m0.h) object);
            case TYPE_IS_PROFESSIONAL:
                return isProfessional((UserAccount) object);
            case TYPE_MEAL_WITHOUT_ID:
                return isMealWithoutId((MealEntry) object);
            case TYPE_LONG_NAV_ARGUMENT:
                return updatePrivaVexMealGraph((androidx.navigation.NavArgumentBuilder) object);
            case TYPE_SCHEDULE_DATE_TIME:
                return scheduleInitialDateTime((MealSchedule.MealNotificationScheduleConfig) object);
            case TYPE_CALENDAR_ACTION:
                return onDateClickedLabelUI((CalendarAction) object);
            case TYPE_REVIEW_EVENT:
                return onOptionSelectedLabelUI((ReviewEvent) object);
            case TYPE_REVIEW_SELECTION:
                return onReviewSelectedUI((OnNumberReviewSelection) object);
            case TYPE_FLOAT_NO_OP:
                return onValueLabelUI((Float) object);
            case TYPE_TEXT_FIELD_VALUE:
                return onValueChangeLabelUI((androidx.compose.ui.text.input.TextFieldValue) object);
            case TYPE_NULLABLE_NAV_ARGUMENT:
                return speedRangeLabel((androidx.navigation.NavArgumentBuilder) object);
            case TYPE_NULLABLE_NAV_ARGUMENT_NO_DEFAULT_FIRST:
                return swipeEnabledUI((androidx.navigation.NavArgumentBuilder) object);
            // Any caseId outside 0 to 14, including negatives, treats the argument as a
            // ResultEvent.
            default:
                return speedLabel((ResultEvent) object);
        }
    }

    /**
     * Same steps as speedRangeLabel except that builder.b is set before navArgument.a(null) is
     * called rather than after.
     */
    private Unit swipeEnabledUI(androidx.navigation.NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        androidx.navigation.p_2 type = androidx.navigation.p_2.k;
        androidx.navigation.b_2.a_2 builder = navArgument.a;
        // The double cast only satisfies the generic type at compile time; generics are erased, so
        // nothing is checked at runtime.
        builder.a = (androidx.navigation.p_2<Object>) (androidx.navigation.p_2) type;
        builder.b = true;
        navArgument.a(null);
        return Unit.INSTANCE;
    }

    /**
     * Like cases 3, 8, 9, 12 and the default, this only throws if the argument is null and
     * otherwise returns Unit.
     */
    private Unit onReviewSelectedUI(OnNumberReviewSelection reviewsInfo) {
        Intrinsics.checkNotNullParameter(reviewsInfo, "it");
        return Unit.INSTANCE;
    }

    private Unit bonusTrackColorLabel(m0.h receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$LinearProgressIndicator");
        return Unit.INSTANCE;
    }

    private Unit onValueChangeLabelUI(androidx.compose.ui.text.input.TextFieldValue state) {
        Intrinsics.checkNotNullParameter(state, "it");
        return Unit.INSTANCE;
    }

    /**
     * Returns a nested field of the paging CombinedLoadStates; a null argument throws
     * NullPointerException on the field access.
     */
    private Object readLoadState(androidx.paging.CombinedLoadStates loadStates) {
        return loadStates.d.a;
    }

    private Unit onOptionSelectedLabelUI(ReviewEvent event) {
        Intrinsics.checkNotNullParameter(event, "it");
        return Unit.INSTANCE;
    }

    private Object isProfessional(UserAccount profileContext) {
        return profileContext.isProfessional();
    }

    /**
     * Unboxing throws NullPointerException for a null Boolean; otherwise the value is discarded
     * and Unit returned.
     */
    private Unit markLabel(Boolean isValid) {
        isValid.booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * True unless the entry is a Meal or a PrivaVex with a mealId. For example, a PrivaVex with
     * a null mealId gives true, a Meal always gives false, and any other subtype gives true.
     */
    private Boolean isMealWithoutId(MealEntry meal) {
        Intrinsics.checkNotNullParameter(meal, "it");
        return Boolean.valueOf(!(meal instanceof MealEntry.Meal)
                && ((meal instanceof MealEntry.PrivaVex)
                ? ((MealEntry.PrivaVex) meal).mealId
                : null) == null);
    }

    private Object scheduleInitialDateTime(MealSchedule.MealNotificationScheduleConfig mealConfig) {
        return mealConfig.scheduleInitialDateTime;
    }

    /**
     * Like markLabel, only the unboxing can fail, on a null Float.
     */
    private Unit onValueLabelUI(Float value) {
        value.floatValue();
        return Unit.INSTANCE;
    }

    /**
     * Sets the builder's type to p_2.e, then passes -1L, boxed to a Long, to navArgument.a.
     */
    private Unit updatePrivaVexMealGraph(androidx.navigation.NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        androidx.navigation.p_2 type = androidx.navigation.p_2.e;
        androidx.navigation.b_2.a_2 builder = navArgument.a;
        builder.a = (androidx.navigation.p_2<Object>) (androidx.navigation.p_2) type;
        navArgument.a(-1L);
        return Unit.INSTANCE;
    }

    private Unit onDateClickedLabelUI(CalendarAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private Unit speedLabel(ResultEvent result) {
        Intrinsics.checkNotNullParameter(result, "it");
        return Unit.INSTANCE;
    }

    /**
     * Sets the builder's type to p_2.k, calls navArgument.a(null), and only then sets builder.b to
     * true.
     */
    private Unit speedRangeLabel(androidx.navigation.NavArgumentBuilder navArgument) {
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        androidx.navigation.p_2 type = androidx.navigation.p_2.k;
        androidx.navigation.b_2.a_2 builder = navArgument.a;
        builder.a = (androidx.navigation.p_2<Object>) (androidx.navigation.p_2) type;
        navArgument.a(null);
        builder.b = true;
        return Unit.INSTANCE;
    }

    /**
     * A new object built from ChoiceValueProvider(3), HealthChoiceProvider(1) and false is created
     * on every call and passed with the receiver.
     */
    private Unit applyScrollSemantics(I0.A_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        I0.x_2.e(receiver, new I0.j_2(new ChoiceValueProvider(3), new HealthChoiceProvider(1), false));
        return Unit.INSTANCE;
    }
}
