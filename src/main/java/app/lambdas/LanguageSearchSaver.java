/*
 * Pairs two Function2 bodies chosen by kind. One turns an ActivityMessageHandler into a saveable
 * list of three flags; the other reports whether a language item matches a search string.
 */
package app.lambdas;

import app.state.s_2;
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ti.r_2;

public final class LanguageSearchSaver implements Function2 {

    // Selects which lambda body invoke() runs.
    public final int kind;

    public LanguageSearchSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.kind) {
            case 0:
                s_2 Saver = (s_2) receiver;
                ActivityMessageHandler it = (ActivityMessageHandler) value;
                Intrinsics.checkNotNullParameter(Saver, "$this$Saver");
                Intrinsics.checkNotNullParameter(it, "it");
                // Stores current, target and enabled in that order, so whatever restores this list
                // must read the three booleans in the same positions.
                return Ah.b_2.s(Boolean.valueOf(it.getCurrent()), Boolean.valueOf(it.getTarget()), Boolean.valueOf(it.enabled));
            default:
                ScheduleAppointmentConfirmationUiState.LanguageUiState item = (ScheduleAppointmentConfirmationUiState.LanguageUiState) receiver;
                String search = (String) value;
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(search, "search");
                // Returns r_2.C's result for the display name and search text with true as the
                // third argument, the same call SearchableSaverFunction makes on administrative
                // division names.
                return Boolean.valueOf(r_2.C(item.displayName, search, true));
        }
    }
}
