package app.dashboard.observe;

import androidx.lifecycle.Observer;


import app.measurement2.MeasurementChartViewModel;

import chart.MeasurementChartData;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

import app.cursor.ArrayCursor;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;


/**
 * Observer that hands each received value to one of several targets, chosen by {@code kind}.
 */
public final class DispatchingObserver implements Observer {
    /**
     * The object that receives the observed values.
     */
    public final Object target;
    /**
     * Selects the target type and the handler for observed values.
     */
    public final int kind;

    /**
     * The constructor.
     * @param target The object instance.
     * @param kind Selects the handler for observed values.
     */
    public DispatchingObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object data) {
        // kind 0 expects a ProfessionalDashboardActivity target and header state, kind 1 a
        // MeasurementChartViewModel and chart data, kind 2 a WaterIntakeActivity and a cursor. A
        // mismatched pair fails with ClassCastException here.
        switch (kind) {
            case 2:
                handle((WaterIntakeActivity) target, (ArrayCursor) data);
                break;
            case 1:
                handle((MeasurementChartViewModel) target, (MeasurementChartData) data);
                break;
            default:
                handle((ProfessionalDashboardActivity) target, (ProfessionalDashboardUiState.HeaderUiState) data);
                break;
        }
    }

    private void handle(final WaterIntakeActivity target, final ArrayCursor data) {
        // A null cursor is ignored, so the chart keeps its current cursor.
        if (data != null) {
            // Replace the chart's cursor and register its observers on the new one.
            target.binding.timelineChart.observeData(data);
        }
    }

    private void handle(final MeasurementChartViewModel target,
            final MeasurementChartData data) {
        // A null or empty entry list leaves the range unchanged, so getValueRange never receives
        // an empty list.
        if (data != null && !data.entries.isEmpty()) {
            target.visibleRange.postValue(target.getValueRange(data.entries));
        }
    }

    private void handle(final ProfessionalDashboardActivity target,
            final ProfessionalDashboardUiState.HeaderUiState data) {
        // Null header state leaves the drawer untouched.
        if (data != null) {
            final AccountHeader drawerItemHolder = target.menu.navigation;
            final long ide = data.getId();
            final ProfileDrawerItem drawerItem = new ProfileDrawerItem()
                .withName(data.getName())
                .withEmail(data.getEmail())
                .withIcon(data.getAvatar())
                .withNameShown(true);
            drawerItem.withIdentifier(ide);
            // With no active profile yet the item is appended. Otherwise an existing item with
            // the same id is replaced in place; with no such item nothing changes.
            if (drawerItemHolder.getActiveProfile() == null) {
                drawerItemHolder.addProfiles(drawerItem);
            } else {
                drawerItemHolder.updateProfile(drawerItem);
            }
        }
    }

}
