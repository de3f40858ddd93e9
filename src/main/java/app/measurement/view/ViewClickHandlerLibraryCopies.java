package app.measurement.view;

import com.google.android.material.datepicker.s_2;

/**
 * The branch that R8 merged into ViewClickHandler from Material's date picker: the toggle between
 * calendar and text input (any kind above 4). The library serves it; the copy names the library's
 * internal members, so this file stays out of the build. Moved out of ViewClickHandler as it
 * stands.
 */
final class ViewClickHandlerLibraryCopies {

    static void onClick(Object target) {
        switch (5) {
            // Every kind other than 0 to 4 lands here, so any unlisted kind needs an s_2 target.
            default: {
                s_2 datePicker = (s_2) target;
                datePicker.M.setEnabled(datePicker.u().w0());
                datePicker.K.toggle();
                // z flips between 0 and 1: a value of 1 becomes 0, and anything else becomes 1.
                final int inputMode = datePicker.z != 1 ? 1 : 0;
                datePicker.z = inputMode;
                datePicker.y(datePicker.K);
                datePicker.x();
                return;
            }
        }
    }
}
