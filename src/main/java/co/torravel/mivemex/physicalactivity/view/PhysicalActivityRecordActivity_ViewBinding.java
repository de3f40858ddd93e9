/*
 * Binds the layout's views to the activity's fields and wires two click handlers: the description
 * field opens the activity search for a result, and the date field opens a retained date picker
 * tied to mDate. A picker already retained under the "DATE_PICKER" tag is reshown, bound to the
 * new mDate. unbind clears the fields and listeners and may run only once.
 */
package co.torravel.mivemex.physicalactivity.view;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

import com.google.android.material.textfield.TextInputLayout;

import app.core.common.ui.dialog.DatePickerFragment;

public class PhysicalActivityRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  public PhysicalActivityRecordActivity target;

  /**
   * View references are kept so unbind can remove their click listeners.
   */
  public View descriptionView;

  public View dateView;

  public PhysicalActivityRecordActivity_ViewBinding(final PhysicalActivityRecordActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is missing from the layout; the message strings
    // name the field in that failure.
    view = Utils.findRequiredView(source, R.id.physical_activities_description, "field 'mDescription' and method 'onPhysicalActivity'");
    target.mDescription = Utils.castView(view, R.id.physical_activities_description, "field 'mDescription'", EditText.class);
    descriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Pick another activity; the choice comes back in onActivityResult
        Intent searchIntent = new Intent(target, PhysicalActivitiesSearch.class);
        searchIntent.putExtra("physical.activities.search.return_activity", true);
        // NO_HISTORY keeps the search screen off the back stack once it is left.
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Uses the same request code 307 that onActivityResult checks before reading the chosen
        // activity.
        target.startActivityForResult(searchIntent, 307);
      }
    });
    view = Utils.findRequiredView(source, R.id.physical_activity_date, "field 'mDate' and method 'dateTimePicker'");
    target.mDate = Utils.castView(view, R.id.physical_activity_date, "field 'mDate'", EditText.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        final DialogFragment datePickerFragment = new DatePickerFragment(target.mDate);
        // A retained instance outlives the activity across configuration changes, which is why the
        // retained picker found below is replaced.
        datePickerFragment.setRetainInstance(true);
        datePickerFragment.show(target.getFragmentManager(), "DATE_PICKER");
      }
    });
    // A picker kept from the previous activity still writes into that activity's field,
    // so it is replaced by one bound to this activity's mDate.
    final DialogFragment retainedDatePicker = (DialogFragment) target.getFragmentManager().findFragmentByTag("DATE_PICKER");
    if (retainedDatePicker != null) {
      retainedDatePicker.dismiss();
      final DialogFragment datePickerFragment = new DatePickerFragment(target.mDate);
      datePickerFragment.setRetainInstance(true);
      datePickerFragment.show(target.getFragmentManager(), "DATE_PICKER");
    }
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.activity_duration, "field 'mDuration'", EditText.class);
    target.mEnergy = Utils.findRequiredViewAsType(source, R.id.activity_energy, "field 'mEnergy'", EditText.class);
    target.mEnergyUnit = Utils.findRequiredViewAsType(source, R.id.energy_unit, "field 'mEnergyUnit'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.activity_distance, "field 'mDistance'", EditText.class);
    target.mDistanceInputLayout = Utils.findRequiredViewAsType(source, R.id.distance_input_layout, "field 'mDistanceInputLayout'", TextInputLayout.class);
    target.mDistanceUnit = Utils.findRequiredViewAsType(source, R.id.distance_unit, "field 'mDistanceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    PhysicalActivityRecordActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mDate = null;
    target.mDuration = null;
    target.mEnergy = null;
    target.mEnergyUnit = null;
    target.mDistance = null;
    target.mDistanceInputLayout = null;
    target.mDistanceUnit = null;

    // Removing the listeners stops the released views from calling back into the activity.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
