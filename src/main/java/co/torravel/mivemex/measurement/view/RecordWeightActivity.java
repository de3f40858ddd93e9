/*
 * Screen for entering a weight and a date, saving the reading locally and then queuing a
 * background sync. onCreate fills the date with today and the weight with the latest stored
 * weight, wires a retained date picker, and limits the weight field to one decimal separator. The
 * done action parses the text (a comma is accepted as the decimal point) and converts it from the
 * display unit to the stored unit. It then saves only when the date lies before the current
 * moment, updating a matching stored measurement instead of inserting a second one. Back and up
 * both go through a confirmation dialog rather than closing the screen directly.
 */
package co.torravel.mivemex.measurement.view;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.service.MeasurementSyncService;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;

import org.joda.time.LocalDate;

import p.a.a.e1.a.BaseActivity;
import p.a.a.e1.d.DatePickerFragment;
import measurement.Measurement;
import p.a.a.f0.MeasurementValueFormatter;
import p.a.a.f0.c.ExitDialogCallback;
import p.a.a.l.a.MeasurementHistory;
import p.a.a.l.a.UnitConversions;

public class RecordWeightActivity extends BaseActivity {

    /**
     * dateInput holds the date as yyyy-MM-dd text, is handed to the picker, and is parsed back
     * with new LocalDate(String) on save; weightInput holds the number in the display unit.
     */
    public EditText dateInput, weightInput;

    /**
     * Only a positive button is set; what leaving does is left to ExitDialogCallback, which
     * receives this activity.
     */
    public final void showExitDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getResources().getString(R.string.exitTitle))
                .content(getResources().getString(R.string.exitMessage))
                .positiveText(getResources().getString(R.string.exitDialogExit)).callback(new ExitDialogCallback(this)).show();
    }

    /**
     * super is not called, so Back never finishes the activity by itself; leaving always goes
     * through the dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_weight);
        setTitle("");

        dateInput = findViewById(R.id.date_input);
        weightInput = findViewById(R.id.weight_input);

        TextView unitsTextView = findViewById(R.id.units_text_view);

        // The default comes from LocalDate.toString, which gives the ISO form that the save step
        // parses back.
        if (TextUtils.isEmpty(dateInput.getText())) {
            dateInput.setText(new LocalDate().toString());
        }

        // With no stored weight the field stays empty; otherwise it shows the latest weight as
        // formatted by MeasurementValueFormatter.
        if (Measurement.findLatest(this, MeasurementType.WEIGHT) != null) {
            weightInput.setText(
                    new MeasurementValueFormatter(this, Measurement.findLatest(this, MeasurementType.WEIGHT))
                            .format(""));
        }

        unitsTextView.setText(UnitConversions.formatSummary(new MeasurementHistory(this, MeasurementType.WEIGHT).getSummary()));

        // Each click shows a new picker under the tag DATE_PICKER; setRetainInstance keeps it
        // across configuration changes, which is what lets the lookup below find it again.
        dateInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment(dateInput);
                newFragment.setRetainInstance(true);
                newFragment.show(getFragmentManager(), "DATE_PICKER");
            }

        });
        // A picker kept from the previous activity still writes into that activity's field,
        // so it is replaced by one bound to this activity's dateInput.
        DialogFragment retainedDatePicker = (DialogFragment) getFragmentManager().findFragmentByTag("DATE_PICKER");
        if (retainedDatePicker != null) {
            retainedDatePicker.dismiss();
            DialogFragment newFragment = new DatePickerFragment(dateInput);
            newFragment.setRetainInstance(true);
            newFragment.show(getFragmentManager(), "DATE_PICKER");
        }

        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout.
        weightInput.setFilters(new InputFilter[] { new DecimalSeparatorFilter(weightInput) });

    }

    // Rejects a second decimal separator when the field already contains one.
    public class DecimalSeparatorFilter implements InputFilter {

        /**
         * The field whose whole current text is checked; it is the same EditText the filter is
         * installed on.
         */
        public EditText editText;

        public DecimalSeparatorFilter(EditText editText) {
            this.editText = editText;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The check reads the full existing text, not dest minus the range being replaced, so
            // overwriting a selection that contains the only separator is still refused.
            String other = editText.getText().toString();

            CharSequence ret = source;

            // Example: with "72.5" in the field, typing "," is dropped; with "72", typing "."
            // passes. Pasting "1.2.3" into an empty field also passes, since only the existing
            // text is inspected.
            if (source.toString().contains(",") || source.toString().contains(".")) {
                if (other.contains(".") || other.contains(",")) {
                    // An empty result drops the whole inserted chunk, not just its separator.
                    ret = "";
                }
            }

            return ret;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_record_weight, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up button is treated exactly like Back.
            case android.R.id.home: {
                showExitDialog();
                return true;
            }
            case R.id.action_done_record_weight: {

                // Blank or whitespace-only input shows the enter-weight toast and saves nothing.
                if (!TextUtils.isEmpty(weightInput.getText().toString().trim())) {
                    Double weight;
                    try {
                        // The comma is swapped first so "72,5" parses as 72.5; Double.valueOf
                        // itself ignores surrounding whitespace.
                        weight = Double.valueOf(weightInput.getText().toString().replace(',', '.'));
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, getResources().getString(R.string.record_weight_enter_weight_message), Toast.LENGTH_LONG)
                                .show();
                        // Unparseable text keeps the screen open so it can be corrected.
                        return true;
                    }

                    // The value is converted into the stored unit before saving; for instance,
                    // with pounds displayed and kilograms stored, 150 becomes about 68.04.
                    UnitConversions unitConversions = UnitConversions.getInstance(this);
                    Double weightInKilograms = unitConversions.getDisplayUnit().getConverterTo(unitConversions.getStoredUnit())
                            .convert(weight);
                    // LocalDate.toDate gives midnight, local time, of the chosen day.
                    Date date = new LocalDate(dateInput.getText().toString()).toDate();

                    // Because the stored date is midnight, today always passes this check, while
                    // any later day opens the invalid-date dialog.
                    if (date.before(new Date())) {
                        // The value is narrowed to float here, so digits beyond float precision
                        // are lost.
                        Measurement measurement = new Measurement(weightInKilograms.floatValue(), MeasurementType.WEIGHT, date, false);
                        // Which stored measurement counts as a match is decided by
                        // Measurement.findExisting; on a match only the value and the modified
                        // flag change, and both paths clear that flag before writing.
                        if (Measurement.findExisting(this, measurement) != null) {
                            Measurement existingMeasurement = Measurement.findExisting(this, measurement);
                            existingMeasurement.setModified(false);
                            existingMeasurement.setValue(measurement.getValue());
                            ((Application) getApplicationContext()).getComponent().getMeasurementDao().update(existingMeasurement);

                        } else {
                            measurement.setModified(false);
                            ((Application) getApplicationContext()).getComponent().getMeasurementDao().insert(measurement);
                        }

                        // The sync is queued after either write; JobIntentService needs every
                        // enqueue under job id 22234 to name this same service class.
                        JobIntentService.enqueueWork(this, MeasurementSyncService.class, 22234,
                                new Intent(this, MeasurementSyncService.class));

                        // The toast is shown before finish and stays visible after the screen
                        // closes.
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.record_weight_stored_message),
                                Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // A future date saves nothing and leaves the screen open.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                        builder.title(getResources().getString(R.string.invalid_date_title))
                                .content(getResources().getString(R.string.invalid_date_message))
                                .positiveText(getResources().getString(R.string.invalid_date_done)).show();
                    }

                } else {
                    Toast.makeText(this, getResources().getString(R.string.record_weight_enter_weight_message), Toast.LENGTH_LONG)
                            .show();
                }
                return true;
            }
        }

        // Unhandled items return false so the default menu handling still runs.
        return false;
    }

}
