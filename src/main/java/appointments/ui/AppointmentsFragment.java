/*
 * Shows the professional's appointments in a swipe-to-refresh list. onCreateView inflates the
 * binding and takes the view model from the activity's provider, so the view model is scoped to
 * the activity rather than to this fragment. onViewCreated then builds a ConcatAdapter with the
 * single filter row first and the paged adapter plus its load-state footer after it, and attaches
 * observers to the view model's live data. The fragment is the listener for both adapters, and
 * FilterToggleListener reaches back through its public binding and viewModel fields. onDestroyView
 * cancels any refresh task still queued on the handler.
 */
package appointments.ui;

import app.adapters.CallbackDispatcher;
import app.databinding.RefreshListBinding;
import app.ui3.BottomSpacingDecoration;
import analytics.dao.LambdaDispatcher;
import app.measurement2.ChartRangeObserver;
import app.measurement2.UnitChangeObserver;
import app.dashboard.observe.ResultObserver;

import tasks.ActionTask;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import co.torravel.mivemex.R;

public class AppointmentsFragment
    extends BaseHiltFragment
    implements AppointmentsAdapter.AppointmentsAdapterListener, FilterAdapter.FilterListener {
  public RefreshListBinding binding;
  public AppointmentsViewModel viewModel;
  public static final int INITIAL_TYPE = 0;
  public AppointmentsAdapter adapter;
  public final Handler handler = new Handler();
  public MutableLiveData<String> headerTitle;
  public ActionTask refreshRunnable;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = RefreshListBinding.inflate(inflater, container, false);
    viewModel =
        new ViewModelProvider(requireActivity()).get(AppointmentsViewModel.class);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // The fragment itself, not the view model, is passed to the binding, so layout expressions
    // bind against the fragment's members.
    binding.setViewModel(this);
    return binding.getRoot();
  }

  @Override
  public final void onDestroyView() {
    // refreshRunnable is only removed when it was set, which keeps a queued task from running
    // after the view and its binding are gone.
    if (refreshRunnable != null) {
      handler.removeCallbacks(refreshRunnable);
    }
    super.onDestroyView();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // headerTitle is rebuilt each time the view is created, starting from the string resource.
    headerTitle = new MutableLiveData<>(getString(R.string.my_appointments));

    binding.recyclerView.addItemDecoration(
        new BottomSpacingDecoration(
            getResources().getDimensionPixelSize(R.dimen.elalso_space_xlarge)));

    binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);

    // The refresh spinner starts one action bar height down and ends at action bar plus app bar
    // height, so it appears below those bars.
    binding.refreshLayout.setProgressViewOffset(
        true,
        (int) getResources().getDimension(R.dimen.actionbar_size),
        ((int) getResources().getDimension(R.dimen.actionbar_size))
            + ((int) getResources().getDimension(R.dimen.appbarsize)));

    adapter = new AppointmentsAdapter(this);
    // The value returned by withLoadStateFooter, not the bare adapter, goes into the ConcatAdapter
    // after the filter row.
    var footer = adapter.withLoadStateFooter(new LoadStateFooterAdapter(new CallbackDispatcher(this, 7)));

    binding.recyclerView.setAdapter(
        new ConcatAdapter(new FilterAdapter(this), footer));

    adapter.addLoadStateListener(new LambdaDispatcher(this, 13));

    // Rebinds rows near the top whenever items are inserted, moved or removed at position 0.
    adapter.registerAdapterDataObserver(new ListScrollObserver(this));

    viewModel.uiState.observe(getViewLifecycleOwner(), new ChartRangeObserver(this, 1));

    viewModel.selectedFilter.observe(getViewLifecycleOwner(), new ResultObserver(this, 2));

    viewModel.selectedItem.observe(getViewLifecycleOwner(), new UnitChangeObserver(this, 1));
  }
}
