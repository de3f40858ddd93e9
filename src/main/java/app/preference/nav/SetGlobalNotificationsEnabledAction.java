package app.preference.nav;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that the notifications switch launches in the view model's scope: it sets the app's
 * notifications on or off through the view model's use case.
 */
public final class SetGlobalNotificationsEnabledAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProfessionalPreferencesViewModel viewModel;
    public final boolean isEnabled;

    public SetGlobalNotificationsEnabledAction(ProfessionalPreferencesViewModel viewModel, boolean isEnabled, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.getSetGlobalNotificationsEnabledUseCase().invoke(isEnabled, continuation);
    }
}
