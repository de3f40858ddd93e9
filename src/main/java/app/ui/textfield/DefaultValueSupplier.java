/*
 * Picks a value by the kind fixed at construction. Several kinds hand Boolean.TRUE, Boolean.FALSE
 * or null, together with a structural equality policy, to A.N_2.y. Kind 4 builds an F.f_2, and the
 * remaining kinds return Unit.INSTANCE or the PhoneNumberUtil instance.
 */
package app.ui.textfield;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import app.theme.AppTheme;
import kotlin.jvm.functions.Function0;

/**
 * Produces one default value per kind. Kinds 1, 2, 3, 6 and 7 all return Unit.INSTANCE.
 */
public final class DefaultValueSupplier implements Function0 {

    // Selects which default value this supplier produces.
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind other than 0 to 10, including negative values, reaches the PhoneNumberUtil.getInstance() branch.
     */
    @Override
    public final Object invoke() {
        // The policy is built on every invoke, but only kinds 0, 5, 8, 9 and 10 pass it on; the
        // other branches ignore it.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        switch (this.kind) {
            case 0:
                return A.N_2.y(Boolean.TRUE, policy);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                ProvidableCompositionLocal themeLocal = AppTheme.themeLocal;
                F.b_2 cornerSize = F.c_2.a;
                F.f_2 defaultShape = F.g_2.a;
                // All four constructor arguments are the same F.c_2.a value, so every slot of the
                // new F.f_2 gets an identical value.
                return new F.f_2(cornerSize, cornerSize, cornerSize, cornerSize);
            case 5:
                // Kind 5 passes null where kinds 0 and 8 to 10 pass a Boolean.
                return A.N_2.y(null, policy);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Kinds 8, 9 and 10 run the same code, and each invoke makes its own A.N_2.y call.
                return A.N_2.y(Boolean.FALSE, policy);
            case 9:
                return A.N_2.y(Boolean.FALSE, policy);
            case 10:
                return A.N_2.y(Boolean.FALSE, policy);
            default:
                // PhoneNumberUtil.getInstance returns the library's shared instance, so repeated
                // invokes for these kinds yield the same object.
                return com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        }
    }
}
