/*
 * Routes one view click to one of four screen actions, chosen by kind when the listener is built.
 * The constructor stores kind, owner and data, and onClick reads them back and casts owner and
 * data to the pair that kind's branch expects. It then checks both for null before acting. Kind 0
 * opens a challenge landing page, kind 2 reports a meal id, kind 3 hands a news item to the
 * adapter's listener, and every other kind, 1 included, handles an expired appointment.
 */
package app.callbacks;

import android.view.View;

import app.challenge.EventCommunityChallengeUiState;
import app.challenge.TicketChallengeUiState;
import app.consent.ui3.PatientDashboardWidgetsAdapter;
import app.consent.ui3.WidgetAdapter;
import app.util.ViewUtils;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.mealplan.ui.MealPlanAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import mealplan.state.DraftMealPlanUiState;

import ui.state.UiState;

/**
 * The kinds that R8 had merged into TypedClickListener beside the challenges screen's event-card join (kind 1), moved here unchanged: nothing in the build creates TypedClickListener for them. Not in the build.
 *
 * One click handler shared by several screens. kind picks the branch and fixes the runtime types
 * that owner and data must have. Each branch casts them unchecked, so a mismatched pair throws
 * ClassCastException on click.
 */
final class TypedClickListenerMergedCopies implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0, 2 or 3 reaches the appointment
     * branch, so kind 1 and kind 7 both need a PatientDashboardWidgetsAdapter as owner.
     */
    public final int kind;
    /**
     * The object whose member acts on the click: an image view for kind 0, otherwise an adapter.
     */
    public final Object owner;
    /**
     * The state of the clicked item; its runtime type must match kind, for example a
     * TicketChallengeUiState for kind 0.
     */
    public final Object data;

    TypedClickListenerMergedCopies(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        Object data = this.data;
        switch (kind) {
            case 0: {
                ShapeableImageView imageView = (ShapeableImageView) owner;
                TicketChallengeUiState ticketChallenge = (TicketChallengeUiState) data;
                int i = ChallengesFragment.stable;
                // These checks run after the casts, so a wrong type fails with ClassCastException
                // before a null check can fail.
                Intrinsics.checkNotNullParameter(imageView, "$this_with");
                Intrinsics.checkNotNullParameter(ticketChallenge, "$ticketChallenge");
                // The image view only supplies the Context used to open the landing-page URL.
                ViewUtils.openUrl(imageView.getContext(), ticketChallenge.challengeLandingPageUrl);
                return;
            }
            case 2: {
                MealPlanAdapter adapter = (MealPlanAdapter) owner;
                DraftMealPlanUiState.MealUiState mealUiState = (DraftMealPlanUiState.MealUiState) data;
                int i = MealPlanAdapter.MealViewHolder.ID;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(mealUiState, "$mealUiState");
                // Only the meal's id leaves the adapter; the meal listener gets no other meal
                // state.
                adapter.mealListener.onMealClick(mealUiState.id);
                return;
            }
            case 3: {
                WidgetAdapter adapter = (WidgetAdapter) owner;
                UiState.NewsUiState.NewsItem uiState = (UiState.NewsUiState.NewsItem) data;
                int i = WidgetAdapter.WidgetViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                // Unlike the meal branch, the whole news item is passed on, not just an id.
                adapter.listener.onNewsItemClick(uiState);
                return;
            }
            default: {
                PatientDashboardWidgetsAdapter adapter = (PatientDashboardWidgetsAdapter) owner;
                UiState.NextAppointmentUiState.Appointment.PendingAppointment.ConfirmationState confirmationStatus =
                        (UiState.NextAppointmentUiState.Appointment.PendingAppointment.ConfirmationState) data;
                int i = PatientDashboardWidgetsAdapter.NextAppointmentViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(confirmationStatus, "$confirmationStatus");

                // A second unchecked cast: data must be the Expired subtype of ConfirmationState,
                // so any other confirmation state throws ClassCastException here, after both null
                // checks have passed.
                UiState.NextAppointmentUiState.Appointment.PendingAppointment.ConfirmationState.Expired expired =
                        (UiState.NextAppointmentUiState.Appointment.PendingAppointment.ConfirmationState.Expired) confirmationStatus;

                // Only the professional id of the expired appointment reaches the adapter's
                // appointment callbacks.
                adapter.appointmentCallbacks.onExpiredAppointment(expired.professionalId);
                return;
            }
        }
    }
}
