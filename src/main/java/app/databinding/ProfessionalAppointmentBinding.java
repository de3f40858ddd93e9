/*
 * Binds one appointment row of the appointments list. The view holder's adapter position looks up
 * the appointment in the adapter. The result fills the workplace, patient name and start time. It
 * colours the divider and dims the button by scheduling status, and shows the video call button
 * only while a call link exists and the appointment has not ended. An included date header, a
 * TextItemBinding, is shown only on the first row and is run at the end of every pass. Bits are 1
 * for a header change, 2 for item and 4 for the listener setup. A button click logs an analytics
 * event and hands the appointment to the view model's selectedItem.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import appointment.Appointment;
import appointments.ui.AppointmentsAdapter;
import appointments.ui.AppointmentsFragment;
import appointments.ui.AppointmentsViewModel;
import appointments.ui.ListItem;
import app.binding.TextInputBindings;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.enums.SchedulingStatus;
import app.database.DateTimeUtils;
import app.ui.listener.ClickAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.time.LocalDateTime;

import java.util.Date;

public final class ProfessionalAppointmentBinding extends ActionCardBinding implements ClickAdapter.ClickCallback {
    /**
     * Describes the one included layout for an 8-slot binding: the date separator, placed in slot
     * 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final ClickAdapter mCallback;

    static {
        String[] layouts = {"item_professional_appointment_separator"};
        int[] indexes = {6};
        int[] layoutIds = {R.layout.item_professional_appointment_separator};
        // Entry 0 of each array belongs to the view in slot 0, the root that contains the include.
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
        VIEW_IDS = new SparseIntArray();
        // The avatar is found by id and goes to slot 7; the other views come from layout tags.
        VIEW_IDS.put(co.torravel.mivemex.R.id.professional_appointment_avatar, 7);
    }

    public ProfessionalAppointmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private ProfessionalAppointmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots: 6 is the header binding, 5 the button, 7 the avatar, 3, 4 and 2 the three text
        // views, 1 the divider and 0 the root LinearLayout.
        super(dataBindingComponent, view, (TextItemBinding) objArr[6], (MaterialButton) objArr[5], (ShapeableImageView) objArr[7], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[2], (View) objArr[1]);
        this.mDirtyFlags = -1;
        ViewDataBinding headerBinding = this.header;
        // Sends the header's rebind requests through this binding, so the header is run from this
        // binding's executeBindings.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.divider.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.mCallback = new ClickAdapter(this);
        invalidateAll();
    }

    private boolean onChangeHeader(TextItemBinding textItemBinding, int i) {
        // Only property id 0, the notice that the whole header changed, sets bit 1; bit 1 lies
        // outside masks 6 and 4, so it changes none of this row's own views.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClicked() {
        AppointmentsAdapter.AppointmentViewHolder appointmentViewHolder = this.item;
        if (appointmentViewHolder != null) {
            // The position is read at click time, and the item at that position is cast to an
            // AppointmentItem.
            int position = appointmentViewHolder.getBindingAdapterPosition();
            AppointmentsAdapter appointmentsAdapter2 = appointmentViewHolder.adapter;
            ListItem.AppointmentItem appointmentItem = (ListItem.AppointmentItem) appointmentsAdapter2.peek(position);
            Appointment appointment = appointmentItem.appointment.appointment;
            // The adapter's listener is cast to AppointmentsFragment to reach its view model.
            AppointmentsViewModel appointmentsViewModel = ((AppointmentsFragment) appointmentsAdapter2.listener).viewModel;
            appointmentsViewModel.eventLogger.logEvent("professional_appointment_open_video_call", new EventPropertiesWithoutValue("professional_appointments", null, "professional_appointments"));
            // Observers of selectedItem receive the appointment after the event is logged.
            appointmentsViewModel.selectedItem.setValue(appointment);
        }
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentsAdapter.AppointmentViewHolder appointmentViewHolder = this.item;
        String str2 = null;
        // Mask 6 is item bit 2 plus setup bit 4.
        long j = j2 & 6;
        String str3;
        String str4;
        float alpha;
        int color;
        int buttonVisibility;
        int headerVisibility;
        if (j != 0) {
            boolean confirmed;
            boolean hasVideoCall;
            if (appointmentViewHolder != null) {
                // Each value below repeats the position lookup and peek; they all read the same
                // item as long as the position does not change during the pass.
                int position = appointmentViewHolder.getBindingAdapterPosition();
                confirmed = ((ListItem.AppointmentItem) appointmentViewHolder.adapter.peek(position)).appointment.appointment.schedulingStatus.equals(SchedulingStatus.CONFIRMED);
                // 0 is View.VISIBLE and 8 is View.GONE: position 0 shows the header, position 3
                // hides it.
                headerVisibility = appointmentViewHolder.getBindingAdapterPosition() == 0 ? 0 : 8;

                int position2 = appointmentViewHolder.getBindingAdapterPosition();
                ListItem.AppointmentItem appointmentItem2 = (ListItem.AppointmentItem) appointmentViewHolder.adapter.peek(position2);
                str2 = appointmentItem2.appointment.appointment.workplaceName;

                int position3 = appointmentViewHolder.getBindingAdapterPosition();
                ListItem.AppointmentItem appointmentItem3 = (ListItem.AppointmentItem) appointmentViewHolder.adapter.peek(position3);
                str3 = appointmentItem3.appointment.patient.name;

                int position4 = appointmentViewHolder.getBindingAdapterPosition();
                Appointment appointment2 = ((ListItem.AppointmentItem) appointmentViewHolder.adapter.peek(position4)).appointment.appointment;
                // The video call button is shown only while the call has not ended yet
                hasVideoCall = appointment2.videoconferenceUrl != null && DateTimeUtils.toLocalDateTime(appointment2.endDate).isAfter(LocalDateTime.now());

                int position5 = appointmentViewHolder.getBindingAdapterPosition();
                ListItem.AppointmentItem appointmentItem4 = (ListItem.AppointmentItem) appointmentViewHolder.adapter.peek(position5);
                Date beginDate = appointmentItem4.appointment.appointment.beginDate;
                // The time pattern follows the device's 12 or 24 hour setting.
                str4 = DateFormat.getTimeFormat(appointmentViewHolder.itemView.getContext()).format(beginDate);
            } else {
                str4 = null;
                str2 = null;
                str3 = null;
                hasVideoCall = false;
                confirmed = false;
                // With no holder the header stays visible, hasVideoCall is false so the button is
                // hidden, and the unconfirmed colour and 0.5 opacity are used.
                headerVisibility = 0;
            }
            if (j != 0) {
                j2 |= confirmed ? 80 : 40;
            }
            if ((j2 & 6) != 0) {
                j2 |= hasVideoCall ? 256 : 128;
            }
            if (confirmed) {
                View view = this.divider;
                // On API 23 and up the colour is read through ContextCompat, which takes the
                // context's theme; older versions read it from Resources.
                color = Build.VERSION.SDK_INT >= 23 ? androidx.core.content.ContextCompat.getColor(view.getContext(), co.torravel.mivemex.R.color.professional_appointment_confirmed) : view.getResources().getColor(co.torravel.mivemex.R.color.professional_appointment_confirmed);
            } else {
                View view2 = this.divider;
                color = Build.VERSION.SDK_INT >= 23 ? androidx.core.content.ContextCompat.getColor(view2.getContext(), co.torravel.mivemex.R.color.professional_appointment_unconfirmed) : view2.getResources().getColor(co.torravel.mivemex.R.color.professional_appointment_unconfirmed);
            }
            // An unconfirmed appointment shows the button at half opacity.
            alpha = confirmed ? 1.0f : 0.5f;
            // For example, an appointment with a call link that ended an hour ago gets 8, so the
            // button is hidden.
            buttonVisibility = hasVideoCall ? 0 : 8;
        } else {
            alpha = 0.0f;
            str4 = null;
            str3 = null;
            buttonVisibility = 0;
            color = 0;
            headerVisibility = 0;
        }
        // Row views are written only when the item or setup bit is set; a change to the header
        // alone skips them.
        if ((j2 & 6) != 0) {
            this.header.getRoot().setVisibility(headerVisibility);
            this.button.setVisibility(buttonVisibility);
            TextInputBindings.setTextIfChanged(this.titleText, str2);
            TextInputBindings.setTextIfChanged(this.subtitleText, str3);
            TextInputBindings.setTextIfChanged(this.detailText, str4);
            this.divider.setBackground(new ColorDrawable(color));
            // setAlpha exists only from API 11, so older builds keep full opacity.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.button.setAlpha(alpha);
            }
        }
        if ((j2 & 4) != 0) {
            // Bit 4 is set only by invalidateAll, so the click listener is attached once per
            // invalidation.
            this.button.setOnClickListener(this.mCallback);
        }
        // The header rebinds in the same pass, even when only its own bit was dirty. Through
        // executeBindingsOn: the header's executePendingBindings would hand back to this binding,
        // which is still executing, and ask for another frame every frame.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The row has pending work if it or its included header does.
        return this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidating the row also invalidates the header, so both rebind on the next pass.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included header; no other field is observed.
        if (i != 0) {
            return false;
        }
        return onChangeHeader((TextItemBinding) obj, i2);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 is the variable id for item; any other id returns false.
        if (variableId == 19) {
            setItem((AppointmentsAdapter.AppointmentViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setItem(AppointmentsAdapter.AppointmentViewHolder appointmentViewHolder) {
        this.item = appointmentViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
