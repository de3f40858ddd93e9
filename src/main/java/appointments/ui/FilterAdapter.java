/*
 * Adds exactly one row, the filter toggle group, to the top of the list. The row has nothing to
 * bind. The toggle listener attached in the holder's constructor does all the work by reaching the
 * adapter's listener.
 */
package appointments.ui;

import app.databinding.ItemProfessionalAppointmentsModeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
  public final FilterListener listener;

  public FilterAdapter(FilterListener listener) {
    this.listener = listener;
  }

  @Override
  public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FilterViewHolder(
        ItemProfessionalAppointmentsModeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(FilterViewHolder holder, int position) {}

  @Override
  public int getItemCount() {
    // The fixed count of 1 keeps the toggle at position 0 of the ConcatAdapter, ahead of the
    // appointment rows.
    return 1;
  }

  public final class FilterViewHolder extends RecyclerView.ViewHolder {
    // Gives the toggle listener access to the enclosing adapter.
    final FilterAdapter outer = FilterAdapter.this;

    public FilterViewHolder(ItemProfessionalAppointmentsModeBinding binding) {
      super(binding.getRoot());
      // The listener is attached in the constructor rather than in onBindViewHolder, so it is
      // added once per holder and not on every rebind.
      binding.container.addOnButtonCheckedListener(new FilterToggleListener(this));
    }
  }

  public interface FilterListener {}
}
