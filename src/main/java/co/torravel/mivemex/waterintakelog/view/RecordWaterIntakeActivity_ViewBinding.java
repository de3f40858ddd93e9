/*
 * Binds RecordWaterIntakeActivity's container list, value, date, time and unit views by id, and
 * wires the date and time fields to pickers. A date click shows a DatePickerDialogFragment bound
 * to mDate. A time click opens a TimePickerDialog whose result goes to
 * RecordWaterIntakeTimeSetListener. dateView and timeView are kept so that unbind can detach those
 * listeners.
 */
package co.torravel.mivemex.waterintakelog.view;

import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import app.shared.common.base.dialog.DatePickerDialogFragment;
import app.shared.common.log.view.RecordWaterIntakeTimeSetListener;

public class RecordWaterIntakeActivity_ViewBinding implements Unbinder {
  public RecordWaterIntakeActivity target;

  public View dateView;
  public View timeView;

  public RecordWaterIntakeActivity_ViewBinding(RecordWaterIntakeActivity target, View source) {
    this.target = target;

    target.mLiquidContainers = Utils.findRequiredViewAsType(source, R.id.liquid_containers, "field 'mLiquidContainers'", RecyclerView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", EditText.class);
    // Looking the view up first and casting it second lets the same view be stored as mDate and
    // also be given a click listener.
    View view = Utils.findRequiredView(source, R.id.date, "field 'mDate' and method 'showDatePickerDialog'");
    target.mDate = Utils.castView(view, R.id.date, "field 'mDate'", EditText.class);
    dateView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        DialogFragment fragment = new DatePickerDialogFragment(target.mDate);
        // Retaining the fragment keeps the picker alive across configuration changes.
        fragment.setRetainInstance(true);
        fragment.show(target.getFragmentManager(), "DATE_PICKER");
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'showTimePickerDialog'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", EditText.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The picker starts at the current hour and minute, and uses 24-hour form only when the
        // device is set to it.
        AbstractDateTime time = new DateTime();
        new TimePickerDialog(target, new RecordWaterIntakeTimeSetListener(target), time.getHourOfDay(), time.getMinuteOfHour(),
            DateFormat.is24HourFormat(target)).show();
      }
    });
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordWaterIntakeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLiquidContainers = null;
    target.mValue = null;
    target.mDate = null;
    target.mTime = null;
    target.mUnit = null;

    // The listeners capture target, so detaching them drops the views' reference to the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
