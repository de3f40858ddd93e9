/*
 * Configures one navigation argument from a fixed long: invoke takes an androidx
 * NavArgumentBuilder, sets its inner builder's type field to p_2.e and passes value to a.
 */
package scheduleappointment.confirmation;

import androidx.navigation.b_2;
import androidx.navigation.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavArgumentBuilder implements Function1 {
    public final int type;
    public final long value;

    public NavArgumentBuilder(int type, long value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches perform identical steps, so type 0 and any other type, including the 1
        // that AppointmentNavGraphBuilder uses, yield the same argument.
        switch (this.type) {
            case 0:
                androidx.navigation.NavArgumentBuilder navArgumentBuilder = (androidx.navigation.NavArgumentBuilder) obj;
                // A null receiver throws here, naming $this$navArgument, before any field is
                // written.
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                b_2.a_2 argumentBuilder = navArgumentBuilder.a;
                argumentBuilder.getClass();
                argumentBuilder.a = (p_2) p_2.e;
                navArgumentBuilder.a(this.value);
                return Unit.INSTANCE;
            default:
                androidx.navigation.NavArgumentBuilder otherNavArgumentBuilder = (androidx.navigation.NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(otherNavArgumentBuilder, "$this$navArgument");
                b_2.a_2 otherArgumentBuilder = otherNavArgumentBuilder.a;
                otherArgumentBuilder.getClass();
                otherArgumentBuilder.a = (p_2) p_2.e;
                otherNavArgumentBuilder.a(this.value);
                return Unit.INSTANCE;
        }
    }
}
