/*
 * A single Runnable whose id chooses which UI action runs on the held target: invoking an Action,
 * handing a list of transitioning views on, refreshing an onboarding slider, or processing a
 * water-intake entry and showing the keyboard. Each case casts the target, so its type must match
 * the id.
 */
package app.ui.tasks;

import amounts.AmountFilter;
import amounts.AmountParser;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.H_2;

import checks.ParameterChecks;

import co.torravel.mivemex.common.ui.component.MivemexOnboardingSliderView;
import co.torravel.mivemex.message.view.IndexConsumer;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import functions.Action;

import java.util.stream.Stream;

import java.util.ArrayList;

import tasks.FetchTicketChallengesUseCase;

public final class UiRunnable implements Runnable {
    public final int id;
    public final Object runnable;

    /**
     * The id is fixed at construction; any id other than 0 to 3 takes the default branch.
     */
    public UiRunnable(Object target, int id) {
        this.id = id;
        this.runnable = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((Action) this.runnable).invoke();
                return;
            case 1:
                ArrayList arrayList = (ArrayList) this.runnable;
                ParameterChecks.checkNotNullParameter(arrayList, "$transitioningViews");
                H_2.c(4, arrayList);
                return;
            case 2:
                FetchTicketChallengesUseCase fetchTicketChallengesUseCase = (FetchTicketChallengesUseCase) this.runnable;
                ParameterChecks.checkNotNullParameter(fetchTicketChallengesUseCase, "this$0");
                fetchTicketChallengesUseCase.getClass();
                ParameterChecks.throwUninitializedProperty("observer");
                throw null;
            case 3:
                MivemexOnboardingSliderView mivemexOnboardingSliderView = (MivemexOnboardingSliderView) this.runnable;
                int state = MivemexOnboardingSliderView.staticState;
                ParameterChecks.checkNotNullParameter(mivemexOnboardingSliderView, "this$0");
                mivemexOnboardingSliderView.updateSlider();
                return;
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) this.runnable;
                Editable text = recordWaterIntakeActivity.binding.intakeInput.getText();
                if (text != null) {
                    // The input is split on literal plus signs. Only when there are at least two
                    // parts are the parts after the first parsed, filtered and passed to the form
                    // state, which is then notified of field 18.
                    String[] parts = text.toString().split("\\+");
                    WaterIntakeLogViewModel.State intakeForm = recordWaterIntakeActivity.viewModel.state;
                    // Holding the state's lock keeps these updates and the change notification in
                    // one step.
                    synchronized (intakeForm) {
                        if (parts.length > 1) {
                            Stream.of(parts).skip(1L).mapToInt(new AmountParser(intakeForm)).filter(new AmountFilter()).forEach(new IndexConsumer(intakeForm, 1));
                            intakeForm.notifyFieldChanged(18);
                        }
                    }
                }
                View currentFocus = recordWaterIntakeActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) recordWaterIntakeActivity.getSystemService("input_method")).showSoftInput(currentFocus, 0);
                    return;
                }
                return;
        }
    }
}
