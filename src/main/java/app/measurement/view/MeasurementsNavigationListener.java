/*
 * Reacts to each destination change in the measurements navigation by setting the activity title
 * and, for two destinations, logging an analytics event. A shared ObjectRef carries the previous
 * destination's label from one call to the next. The type-details screen uses that stored label as
 * its title, and every call then stores the new label. Events are logged only when a bundle is
 * present and its measurement type id maps to a MeasurementType that is neither null nor UNKNOWN.
 */
package app.measurement.view;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventProperties;
import co.torravel.mivemex.analytics.data.NumberEventValue;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragmentArgs;
import co.torravel.mivemex.measurement.view.MeasurementsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MeasurementsNavigationListener implements NavController.OnDestinationChangedListener {
    public final MeasurementsActivity activity;
    /**
     * A mutable holder passed in by the creator; every destination change overwrites it with that
     * destination's label.
     */
    public final Ref.ObjectRef<CharSequence> previewDestinationTitle;

    public MeasurementsNavigationListener(MeasurementsActivity measurementsActivity, Ref.ObjectRef<CharSequence> previewDestinationTitle) {
        this.activity = measurementsActivity;
        this.previewDestinationTitle = previewDestinationTitle;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        int defaultValue = MeasurementsActivity.DEFAULT_VALUE;
        MeasurementsActivity measurementsActivity = this.activity;
        Intrinsics.checkNotNullParameter(measurementsActivity, "this$0");
        Ref.ObjectRef<CharSequence> titleRef = this.previewDestinationTitle;
        Intrinsics.checkNotNullParameter(titleRef, "$previewDestinationTitle");
        Intrinsics.checkNotNullParameter(navController, "<unused var>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Example: going from a screen labelled X to the details screen sets the title to X,
        // because the ref is read here before the next statement overwrites it.
        measurementsActivity.setTitle(navDestination.getId() == R.id.measurementTypeDetailsFragment ? titleRef.element : navDestination.getLabel());
        titleRef.element = navDestination.getLabel();
        int destinationId = navDestination.getId();
        // This is the source reported when the launch intent has no param_source extra.
        String string = "patient_measurements";
        if (destinationId == R.id.measurementValueFragment) {
            if (bundle != null) {
                // The intent extra can replace the source, but only for the add-value event.
                String stringExtra = measurementsActivity.getIntent().getStringExtra("param_source");
                MeasurementValueFragmentArgs fromBundle = MeasurementValueFragmentArgs.fromBundle(bundle);
                MeasurementType measurementTypeFromCode = MeasurementType.fromCode(fromBundle.getMeasurementTypeId());
                if (stringExtra != null) {
                    string = stringExtra;
                }
                // Both UNKNOWN and null codes suppress the event.
                if (measurementTypeFromCode != MeasurementType.UNKNOWN && measurementTypeFromCode != null) {
                    measurementsActivity.getAnalyticsService().logEvent("click_add_measurement_value", new EventProperties("measurement", measurementTypeFromCode.label, new NumberEventValue(measurementTypeFromCode.code), string));
                }
            }
        } else if (destinationId == R.id.measurementTypeDetailsFragment && bundle != null) {
            // This event always reports patient_measurements as its source and does not read the
            // intent extra.
            MeasurementType measurementTypeFromCode2 = MeasurementType.fromCode(MeasurementTypeDetailsFragmentArgs.fromBundle(bundle).getMeasurementTypeId());
            if (measurementTypeFromCode2 != MeasurementType.UNKNOWN && measurementTypeFromCode2 != null) {
                measurementsActivity.getAnalyticsService().logEvent("click_measurement_item_type", new EventProperties("measurement", measurementTypeFromCode2.label, new NumberEventValue(measurementTypeFromCode2.code), "patient_measurements"));
            }
        }
    }
}
