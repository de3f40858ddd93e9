/*
 * Reads the serializable result option from an intent.
 */
package signup.navigation;

import android.content.Intent;

import auth.ui.state.SignInUiViewModelState;

import java.io.Serializable;

public final class ResultOptionExtractor {
    public static Serializable getResultOption(Intent intent) {
        // Yields null if the extra is absent or is not a SignInUiViewModelState.ResultOption.
        Serializable data = intent.getSerializableExtra("result_option", SignInUiViewModelState.ResultOption.class);
        return data;
    }
}
