/*
 * Holds two optional labels and a required linear progress indicator, each fixed once by the
 * constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds two labels and a linear progress indicator.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation", "FieldCanBeLocal"})
public final class ProgressBindings {

    // May be null, as may subtitleText, so callers must check before use.
    @Nullable
    public final TextView titleText;

    @Nullable
    public final TextView subtitleText;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    public ProgressBindings(
        @Nullable TextView titleText,
        @Nullable TextView subtitleText,
        @NonNull LinearProgressIndicator progressIndicator) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressIndicator = progressIndicator;
    }
}
