/*
 * Base for a generated data binding of a water intake timeline. It holds a pull-to-refresh layout,
 * a list, a timeline chart, a top navigation bar and three text views, and leaves binding of the
 * view model to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.ruesga.timelinechart.TimelineChartView;

import ui.waterintake.WaterIntakeViewModel;

public abstract class AbstractTimelineBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * Not final, and left null until assigned; setViewModel is the hook for supplying it.
   */
  public WaterIntakeViewModel viewModel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TimelineChartView timelineChart;

  @NonNull
  public final MivemexTopNav topNav;

  @NonNull
  public final TextView headerText;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractTimelineBinding(Object component, View root,
      SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TimelineChartView timelineChart,
      MivemexTopNav topNav, TextView headerText, TextView subtitleText, TextView amountText) {
    // Reserves five local field slots for the fields a subclass observes.
    super(component, root, 5);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.timelineChart = timelineChart;
    this.topNav = topNav;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  public abstract void setViewModel(@Nullable WaterIntakeViewModel viewModel);
}
