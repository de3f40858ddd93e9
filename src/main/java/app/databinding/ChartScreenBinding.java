/*
 * Declares the binding for the measurement chart screen. It holds final references to every view
 * the layout exposes, including a LineChart, a toolbar, a tab bar and six nested DetailTextBinding
 * rows, plus a mutable MeasurementChartViewModel variable. Callers get an instance through
 * inflate, which has DataBindingUtil inflate fragment_measurement_type_details and return that
 * layout's binding. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.measurement2.MeasurementChartViewModel;

import co.torravel.mivemex.common.ui.component.MivemexTabBar;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ChartScreenBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below; nothing in this class reads it.
     */
    public static final int ZERO;
    /**
     * Not final, unlike the view fields, so it can be assigned after construction.
     */
    public MeasurementChartViewModel viewModel;
    public final TextView titleText;
    public final MaterialButton saveButton;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    /**
     * Each DetailTextBinding field is a nested binding for one detail row; TextRowBinding is one
     * concrete type of it, with a primary and a secondary text view.
     */
    public final DetailTextBinding firstDetailRow;
    public final CheckBox checkBox;
    public final View separator;
    public final DetailTextBinding secondDetailRow;
    public final View bottomSeparator;
    public final DetailTextBinding thirdDetailRow;
    public final LineChart chart;
    public final DetailTextBinding fourthDetailRow;
    public final DetailTextBinding fifthDetailRow;
    public final ScrollView scrollView;
    public final TextView emptyText;
    public final MivemexTabBar tabBar;
    public final MaterialToolbar toolbar;
    public final DetailTextBinding sixthDetailRow;

    static {
        ZERO = 0;
    }

    public ChartScreenBinding(
            Object obj,
            View view,
            TextView titleText,
            MaterialButton saveButton,
            LinearLayout contentLayout,
            TextView subtitleText,
            DetailTextBinding firstDetailRow,
            CheckBox checkBox,
            View separator,
            DetailTextBinding secondDetailRow,
            View bottomSeparator,
            DetailTextBinding thirdDetailRow,
            LineChart chart,
            DetailTextBinding fourthDetailRow,
            DetailTextBinding fifthDetailRow,
            ScrollView scrollView,
            TextView emptyText,
            MivemexTabBar tabBar,
            MaterialToolbar toolbar,
            DetailTextBinding sixthDetailRow) {
        // The third argument reserves 16 slots for observables that a concrete binding can
        // register and watch.
        super(obj, view, 16);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.firstDetailRow = firstDetailRow;
        this.checkBox = checkBox;
        this.separator = separator;
        this.secondDetailRow = secondDetailRow;
        this.bottomSeparator = bottomSeparator;
        this.thirdDetailRow = thirdDetailRow;
        this.chart = chart;
        this.fourthDetailRow = fourthDetailRow;
        this.fifthDetailRow = fifthDetailRow;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.tabBar = tabBar;
        this.toolbar = toolbar;
        this.sixthDetailRow = sixthDetailRow;
    }

    /**
     * Abstract here, so a concrete subclass decides how the model is stored and when the views
     * rebind to it.
     */
    public abstract void setViewModel(MeasurementChartViewModel waterIntakeChartViewModel);

    /**
     * attachToRoot has its usual LayoutInflater meaning: when true, the inflated view is added to
     * root. The returned object is whatever binding DataBindingUtil holds for the chart layout.
     */
    public static ChartScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.fragment_measurement_type_details, root, attachToRoot);
    }
}
