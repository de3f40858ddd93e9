/*
 * Shows a footer row under the paged list that reflects its load state, with a progress indicator
 * while loading and a button otherwise. LoadStateAdapter by default adds this row only for Loading
 * or Error states, so the button in practice appears on error. Each holder receives the adapter's
 * listener and passes itself to its binding, so the layout reaches the listener through the
 * holder. The constructor takes a CallbackDispatcher and stores it as a RetryListener.
 */
package appointments.ui;

import app.adapters.CallbackDispatcher;
import app.databinding.ProgressButtonBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadStateFooterAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {
  public final RetryListener listener;

  public LoadStateFooterAdapter(CallbackDispatcher listener) {
    this.listener = listener;
  }

  public static final class LoadStateViewHolder extends RecyclerView.ViewHolder {
    public final ProgressButtonBinding binding;
    public final RetryListener listener;

    public LoadStateViewHolder(ProgressButtonBinding binding, RetryListener listener) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
      // The holder is given to its binding once here, and because it never changes,
      // onBindViewHolder only toggles visibility.
      binding.setItem(this);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
    // Any state other than LoadState.Loading hides the indicator and shows the button.
    var isLoading = loadState instanceof LoadState.Loading;
    var binding = ((LoadStateViewHolder) holder).binding;
    // The indicator and the button always take opposite visibilities, so exactly one of them
    // shows.
    binding.progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    binding.button.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, LoadState loadState) {
    return new LoadStateViewHolder(
        ProgressButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
        this.listener);
  }

  public interface RetryListener {}
}
