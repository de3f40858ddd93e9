package app.dashboard.observe;

import java.util.function.Consumer;

/**
 * The kind that R8 had merged into ForwardingConsumer beside the professional preferences'
 * notifications switch (kind 1), moved here unchanged: nothing in the build creates
 * ForwardingConsumer with kind 0, and Qg.k_2 and Ug.a_2 are library names not yet settled. Not in
 * the build.
 */
final class ForwardingConsumerMergedCopies implements Consumer {
    public final int kind;
    public final Object target;

    ForwardingConsumerMergedCopies(Object target, int kind) {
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
                return;
        }
    }
}
