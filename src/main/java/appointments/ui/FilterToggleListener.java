/*
 * Turns toggle-button checks into filter values on the fragment's shared view model, and scrolls
 * the list back to the top first.
 */
package appointments.ui;

import co.torravel.mivemex.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FilterToggleListener
    implements MaterialButtonToggleGroup.OnButtonCheckedListener {
  public final FilterAdapter.FilterViewHolder viewHolder;

  public FilterToggleListener(FilterAdapter.FilterViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onButtonChecked(
      MaterialButtonToggleGroup group,
      int checkedId,
      boolean isChecked) {
    // Only the event for the newly checked button acts, and uncheck events from the same toggle
    // change are ignored.
    if (isChecked) {
      // Checked ids other than the two buttons below fall through and do nothing, and postValue
      // delivers the new filter to observers later on the main thread.
      var outer = viewHolder.outer;

      // The cast assumes the adapter's listener is AppointmentsFragment. Waiting sets filter 1 and
      // participated sets 0, each after scrolling the list to the top.
      if (checkedId == R.id.waitingAppointments) {
        ((AppointmentsFragment) outer.listener).binding.recyclerView.scrollToPosition(0);

        ((AppointmentsFragment) outer.listener)
            .viewModel
            .selectedFilter
            .postValue(1);

      } else if (checkedId == R.id.participatedAppointments) {
        ((AppointmentsFragment) outer.listener).binding.recyclerView.scrollToPosition(0);
        ((AppointmentsFragment) outer.listener)
            .viewModel
            .selectedFilter
            .postValue(0);
      }
    }
  }
}
