/*
 * On click, forwards the display text, the button's action and its tickets to the challenges
 * fragment's view model through onTicketChallengeButtonClick, the same call DualKindClickListener
 * makes for its kind 0.
 */
package app.callbacks;

import android.view.View;

import app.challenge.TicketChallengeUiState;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeButtonClickListener implements View.OnClickListener {

    public final ChallengesFragment fragment;
    public final String text;
    public final TicketChallengeUiState.TicketButtonUiState state;

    /**
     * Stores all three references unchanged; they are checked for null only when a click arrives,
     * so a null argument fails on click rather than here.
     */
    public ChallengeButtonClickListener(ChallengesFragment fragment, String text, TicketChallengeUiState.TicketButtonUiState state) {
        this.fragment = fragment;
        this.text = text;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        int i = ChallengesFragment.stable;
        ChallengesFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String displayText = text;
        Intrinsics.checkNotNullParameter(displayText, "$displayTextString");
        TicketChallengeUiState.TicketButtonUiState buttonUiState = state;
        Intrinsics.checkNotNullParameter(buttonUiState, "$buttonUiState");
        // The cast succeeds only when buttonState is the Interactable variant, so attach this
        // listener only to interactable buttons; any other state throws ClassCastException on
        // click.
        TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable btnState =
                (TicketChallengeUiState.TicketButtonUiState.ButtonState.Interactable) buttonUiState.buttonState;
        fragment.getViewModel().onTicketChallengeButtonClick(displayText, btnState.ticketButtonAction, buttonUiState.tickets);
    }
}
