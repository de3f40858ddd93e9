package analytics.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 whose behaviour is picked by index. The target must be the type that index
 * casts to, and obj the type that case expects. A mismatch throws ClassCastException when invoked,
 * not at construction. The professional conversation builds it for its photo-picker result (index
 * 13); that branch and the others merged into this class stand in CallbackDispatcherMergedCopies
 * until what they call joins the build, and until then invoke returns Unit.
 */
public final class CallbackDispatcher implements Function1 {
    public final Object target;
    public final int index;

    /**
     * Neither argument is checked here. A wrong pairing only surfaces when invoke runs.
     */
    public CallbackDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
