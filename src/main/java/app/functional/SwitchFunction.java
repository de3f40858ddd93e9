/*
 * Applies one of three conversions chosen by the kind fixed at construction: KeyFormatter with
 * "fd." for a string, a reduced float, or a stream of a list.
 */
package app.functional;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import strings.KeyFormatter;

public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        int kind = this.kind;
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Locale locale = Locale.ROOT;
                return KeyFormatter.format("fd.", str);
            case 1:
                // Worked: 10 gives 8.5, then 2.83 minus 1, floor 1, so 3; 40 gives 34, then 6.8,
                // floor 6, so 30; 2 goes negative and max clamps it to 0.
                float floatValue = ((Float) obj).floatValue();
                // Takes 15% off the value, then rounds down to a step of 3 (minus one step) below 20 or a step of 5 otherwise
                return Float.valueOf(Math.max(0.0f, (float) (floatValue < 20.0f ? Math.floor(((floatValue - (floatValue * 0.15d)) / 3.0d) - 1.0d) * 3.0d : Math.floor((floatValue - (floatValue * 0.15d)) / 5.0d) * 5.0d)));
            // Any kind other than 0 or 1 treats the input as a List.
            default:
                return ((List) obj).stream();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        int kind = this.kind;
        return Function.super.compose(function);
    }
}
