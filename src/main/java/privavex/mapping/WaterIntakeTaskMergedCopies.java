package privavex.mapping;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import patient.paging.PatientRemoteMediator;

/**
 * The paging mediator's callbacks branch that R8 had merged into WaterIntakeTask (kind 2), moved
 * here unchanged: nothing builds this kind; PatientRemoteMediator runs its callbacks itself (a
 * lambda over items). Not in the build.
 */
final class WaterIntakeTaskMergedCopies {
    public final int kind;
    public final Object value;

    WaterIntakeTaskMergedCopies(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    public final Object call() {
        switch (this.kind) {
            case 2:
                PatientRemoteMediator patientRemoteMediator = (PatientRemoteMediator) this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patientRemoteMediator, "this$0");
                // Callbacks run in list order on the calling thread. One that throws stops the
                // rest, and changing the list during the loop throws
                // ConcurrentModificationException.
                for (Function0 callback : (ArrayList<Function0>) patientRemoteMediator.items) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException();
        }
    }
}
