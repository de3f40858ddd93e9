/*
 * Pages appointment rows into a RecyclerView and picks a layout from each item's type value. Type
 * 1 inflates an action card bound by AppointmentViewHolder, and every other type inflates a text
 * row bound by HeaderViewHolder. Both holders hand themselves to their data binding, and the
 * layout reads rows back through the enclosing adapter. DIFF_CALLBACK decides which paged rows are
 * the same item and when they need rebinding. The appointment holder can also reload the patient
 * from the database and loads the avatar with Glide.
 */
package appointments.ui;

import app.databinding.ActionCardBinding;
import app.databinding.TextItemBinding;
import app.android.LocalDateFormatter;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.patient.data.local.PatientEntity;

import com.bumptech.glide.Glide;

import java.util.Objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import logging.AppLogger;

public final class AppointmentsAdapter extends PagingDataAdapter<ListItem, RecyclerView.ViewHolder> {
  public final AppointmentsAdapterListener listener;

  public AppointmentsAdapter(AppointmentsAdapterListener listener) {
    super(DIFF_CALLBACK);
    this.listener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    // getItem returns null for a position that paging has not loaded yet, and requireNonNull turns
    // that into a NullPointerException instead of returning a type.
    var item = getItem(position);
    Objects.requireNonNull(item);
    return item.getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ItemViewHolder) holder).bind();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemViewHolder holder;

    // Only type 1 gets the action card, so header type 0 and any other value fall through to the
    // text row.
    if (viewType == 1) {
      var binding =
          ActionCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      holder = new AppointmentViewHolder(binding);
    }

    else {
      var binding =
          TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      holder = new HeaderViewHolder(binding);
    }

    return holder;
  }

  /**
   * bind() takes no item, so each subclass reads its own row by position, and the type parameter
   * only labels the row kind a subclass shows.
   */
  public abstract static class ItemViewHolder<T extends ListItem>
      extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
      super(view);
    }

    public abstract void bind();
  }

  public final class HeaderViewHolder extends ItemViewHolder<ListItem.DateHeaderItem> {
    public final TextItemBinding binding;
    // The bindings read the rows through the enclosing adapter.
    public final AppointmentsAdapter adapter = AppointmentsAdapter.this;

    public HeaderViewHolder(TextItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind() {
      // The binding receives the holder rather than an item, so layout expressions reach the row
      // through the holder's adapter field.
      binding.setItem(this);
      binding.executePendingBindings();
    }
  }

  public final class AppointmentViewHolder extends ItemViewHolder<ListItem.AppointmentItem> {
    public final ActionCardBinding binding;
    public final AppointmentsAdapter adapter = AppointmentsAdapter.this;

    public AppointmentViewHolder(ActionCardBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void bind() {
      binding.setItem(this);
      binding.executePendingBindings();
      var pos = getBindingAdapterPosition();
      var view = this.itemView;

      // Only the row at adapter position 0 writes its relative date into header_text, and it reads
      // that date from the same position, so rows further down leave header_text as the binding
      // set it.
      if (pos == 0) {
        // The cast to AppointmentItem holds because this holder is only created for view type 1.
        var headerItem = (ListItem.AppointmentItem) AppointmentsAdapter.this.getItem(getBindingAdapterPosition());
        Objects.requireNonNull(headerItem);
        var date = headerItem.getDate();
        var dateText = LocalDateFormatter.formatRelativeDate(view.getContext(), date);
        var textView = view.findViewById(R.id.header_text);
        ((TextView) textView).setText(dateText);
      }

      // The position is read again here, so for the first row this is the same item the header
      // date came from.
      var item = (ListItem.AppointmentItem) AppointmentsAdapter.this.getItem(getBindingAdapterPosition());
      var context = view.getContext();

      // Resolve the patient through the appointment's database links when they are attached.
      var appointment = item.appointment.appointment;
      // With database links attached, the patient is reloaded by patientId on every bind and
      // replaces the cached reference. Without one, the existing patient is used.
      if (appointment.links != null) {
        appointment.patient =
            (PatientEntity) appointment.links.patientDao.load(appointment.patientId);
      }
      var patient = appointment.patient;

      // With no patient or avatar URL, clearing Glide on this recycled image view cancels any load
      // still aimed at it from an earlier row, and the fallback drawable is shown before returning
      // early.
      if (patient == null || patient.avatarUrl == null) {
        AppLogger.instance()
            .log("ProfessionalAppointmentsAdapter patient or avatar url is null");
        Glide.with(context).clear(binding.image);
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.preview_widget_new));
        return;
      }

      // Otherwise the avatar is decoded as a bitmap, cropped to a circle, and the fallback
      // drawable stands in while it loads.
      Glide.with(context)
          .asBitmap()
          .load(patient.avatarUrl)
          .placeholder(ContextCompat.getDrawable(context, R.drawable.preview_widget_new))
          .circleCrop()
          .into(binding.image);
    }
  }

  /**
   * Paging uses this callback to match old and new rows, so a change here decides which rows
   * rebind or animate.
   */
  public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK =
      new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
          // Two appointment rows count as unchanged only when begin date, scheduling status,
          // details, avatar URL and patient name all match; details and avatar URL may be null,
          // but beginDate, patient and name are dereferenced directly.
          if (oldItem.getType() == newItem.getType() && oldItem.getType() == 1) {
            var oldEntry = ((ListItem.AppointmentItem) oldItem).appointment;
            var newEntry = ((ListItem.AppointmentItem) newItem).appointment;
            if (oldEntry.appointment.beginDate.equals(newEntry.appointment.beginDate)
                && oldEntry.appointment.schedulingStatus == newEntry.appointment.schedulingStatus
                && Objects.equals(oldEntry.appointment.details, newEntry.appointment.details)
                && Objects.equals(oldEntry.patient.avatarUrl, newEntry.patient.avatarUrl)
                && oldEntry.patient.name.equals(newEntry.patient.name)) {
              return true;
            }
          }
          // This is reached when the appointment fields differ or the rows are not both
          // appointments, and it returns true only when the old row is a header whose date equals
          // the new row's date.
          return oldItem.getType() == 0 && oldItem.getDate().isEqual(newItem.getDate());
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
          // && binds tighter than ||, so this reads as (both rows are appointments with equal
          // recordId, two nulls counting as equal) or (the old row is a header with the same
          // date).
          return oldItem.getType() == newItem.getType()
                  && oldItem.getType() == 1
                  && Objects.equals(
                      ((ListItem.AppointmentItem) oldItem).appointment.appointment.recordId,
                      ((ListItem.AppointmentItem) newItem).appointment.appointment.recordId)
              || oldItem.getType() == 0 && oldItem.getDate().isEqual(newItem.getDate());
        }
      };

  /**
   * Declares no methods, so the adapter only stores the listener it is given.
   */
  public interface AppointmentsAdapterListener {}
}
