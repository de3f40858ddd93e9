package preference;

import android.content.Context;

/**
 * Base of the unit preferences: the context the preference is read through and the enum value
 * (a measurement type or a unit of measurement) it stands for.
 */
public abstract class UnitPreferenceBase {
    public final Object context;
    public final Object value;

    public UnitPreferenceBase(Context context, Enum<?> value) {
        this.context = context;
        this.value = value;
    }
}
