/*
 * One restart lambda for two composables. Kind 0 treats argument as a String and runs
 * SentenceText; any other kind treats it as a List and runs StepsHeader. Both use the stored
 * changed mask with its lowest bit set.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SentenceOrStepsContent implements Function2 {
    public final int kind;
    public final Object argument;
    public final int changed;

    /**
     * The order is argument, mask, kind. kind must match the type of argument, or the cast in
     * invoke throws ClassCastException.
     */
    public SentenceOrStepsContent(Object obj, int i, int i2) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String sentence = (String) this.argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Intrinsics.checkNotNullParameter(sentence, "$sentence");
                // SentenceText takes the mask first and the sentence last, unlike StepsHeader
                // below.
                SignInScreenKt.SentenceText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, sentence);
                return Unit.INSTANCE;
            default:
                List list = (List) this.argument;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Intrinsics.checkNotNullParameter(list, "$steps");
                SignUpScreensKt.StepsHeader(list, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
