package app.dashboard.observe;

import androidx.lifecycle.ViewModelKt;

import app.preference.nav.ProfessionalPreferencesViewModel;
import app.preference.nav.SetGlobalNotificationsEnabledAction;
import kotlinx.coroutines.BuildersKt;


import java.util.function.Consumer;

/**
 * One Consumer for two uses, selected by kind. With 0 the item is forwarded to the target's D, and
 * any other kind sets global notifications on the view model.
 */
public final class ForwardingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ForwardingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Qg.k_2 config = (Qg.k_2) target;
                    // The single received item is wrapped in a one-element array.
                    Ug.a_2[] items = {(Ug.a_2) o};
                    config.D.f(items);
                    return;
                }
            default:
                {
                    ProfessionalPreferencesViewModel viewModel = (ProfessionalPreferencesViewModel) target;
                    // Unboxing throws NullPointerException if the value is null.
                    boolean booleanValue = (Boolean) o;
                    viewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetGlobalNotificationsEnabledAction(viewModel, booleanValue, null));
                    return;
                }
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
