/*
 * Adapts a Kotlin one-argument function to the Material date picker's positive button. The
 * picker's selection object is passed on unchanged, and the function's return value is dropped.
 */
package physicalactivity.observer;

import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {

    public final Function1 callback;

    public DatePickerSelectionListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object object) {
        int noValue = PhysicalActivityRecordActivity.NO_VALUE;
        Function1 function1 = this.callback;
        // Fails at once with a named message if the callback is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
