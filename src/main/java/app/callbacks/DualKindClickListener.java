/*
 * Dispatches a click on one of two branches picked by kind. Kind 0 forwards a ticket challenge
 * button press to the challenges view model. Any other kind brings a MaterialButton in line with
 * the fitness state's hasConnectionWithGoogleFit and then calls onFitnessChecked or
 * onFitnessUnchecked on the adapter's privaVexCallbacks. Owner, data and extra must match the
 * types the chosen branch casts to.
 */
package app.callbacks;

import android.view.View;

import app.challenge.TicketChallengeUiState;
import app.consent.ui3.PatientDashboardWidgetsAdapter;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState;

public final class DualKindClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    public DualKindClickListener(int kind, Object owner, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object data = this.data;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ChallengesFragment fragment = (ChallengesFragment) owner;
                String displayTextString = (String) data;
                TicketChallengeUiState.TicketButtonUiState buttonUiState = (TicketChallengeUiState.TicketButtonUiState) extra;
                int i = ChallengesFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(displayTextString, "$displayTextString");
                Intrinsics.checkNotNullParameter(buttonUiState, "$buttonUiState");
                // The cast throws ClassCastException unless the button state is Interactable, so
                // kind 0 belongs only on buttons that can be pressed.
                TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable interactable =
                        (TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable) buttonUiState.buttonState;

                fragment.getViewModel().onTicketChallengeButtonClick(displayTextString, interactable.ticketButtonAction, buttonUiState.tickets);
                return;
            }
            default: {
                MaterialButton button = (MaterialButton) owner;
                UiState.FitnessUiState fitnessUiState = (UiState.FitnessUiState) data;
                PatientDashboardWidgetsAdapter adapter = (PatientDashboardWidgetsAdapter) extra;
                int i = PatientDashboardWidgetsAdapter.FitnessViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(button, "$this_with");
                Intrinsics.checkNotNullParameter(fitnessUiState, "$fitnessUiState");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The value is captured before the sync below, so later branching does not see any
                // change setChecked makes.
                boolean checked = button.A;
                // setChecked is called only when the two values differ. Example: with the captured
                // value true and hasConnectionWithGoogleFit false, setChecked(false) runs and
                // onFitnessChecked is still called.
                if (checked != fitnessUiState.hasConnectionWithGoogleFit) {
                    button.setChecked(fitnessUiState.hasConnectionWithGoogleFit);
                }
                // The callback follows the value read before the sync, not the value left by
                // setChecked.
                if (checked) {
                    adapter.privaVexCallbacks.onFitnessChecked();
                } else {
                    adapter.privaVexCallbacks.onFitnessUnchecked();
                }
                return;
            }
        }
    }
}
