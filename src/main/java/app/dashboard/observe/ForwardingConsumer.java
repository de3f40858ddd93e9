package app.dashboard.observe;

import androidx.lifecycle.ViewModelKt;

import app.preference.nav.ProfessionalPreferencesViewModel;
import app.preference.nav.SetGlobalNotificationsEnabledAction;
import kotlinx.coroutines.BuildersKt;


import java.util.function.Consumer;

/**
 * One Consumer for two uses, selected by kind. With 0 the item is forwarded to the target's D, and
 * any other kind sets global notifications on the view model.
 *
 * Kind 0, which R8 had merged in beside the professional preferences' notifications switch, stands
 * in ForwardingConsumerMergedCopies: nothing in the build creates it with kind 0.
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
        ProfessionalPreferencesViewModel viewModel = (ProfessionalPreferencesViewModel) target;
        // Unboxing throws NullPointerException if the value is null.
        boolean booleanValue = (Boolean) o;
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetGlobalNotificationsEnabledAction(viewModel, booleanValue, null));
    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
