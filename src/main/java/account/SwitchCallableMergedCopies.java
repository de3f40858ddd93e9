package account;

import configs.ConfigRegistry;

/**
 * The branch that R8 had merged into SwitchCallable as its default kind, moved here unchanged:
 * nothing in the program builds a SwitchCallable of this kind, and configs.ConfigRegistry exists
 * nowhere. Not in the build.
 */
final class SwitchCallableMergedCopies {
    public final int kind;
    public final Object target;

    SwitchCallableMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object call() {
        Object obj = this.target;
        switch (this.kind) {
            default:
                // Any kind other than 0 to 2 ends up here, including negative values.
                return ((ConfigRegistry) obj).get("firebase");
        }
    }
}
