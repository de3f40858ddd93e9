package app.bundle;

import android.os.Bundle;

import co.torravel.mivemex.privavex.domain.model.PrivaVexMealEditable;

public final class ParcelableReader {

    /**
     * Reads the entry under key as a PrivaVexBelteDorEditable. The typed getParcelable
     * overload exists from Android API 33 and gives null when the key is absent.
     */
    public static Object getParcelableComponent(final Bundle bundle, final String key) {
        return bundle.getParcelable(key, PrivaVexMealEditable.PrivaVexBelteDorEditable.class);
    }
}
