/*
 * RecyclerView adapter that shows one conversation as day headers, messages from the other side
 * and messages the patient sent, and adds appointment status, prices and action buttons to
 * appointment-event rows. getItemViewType sorts each row into type 0, 1 or 2, and
 * onCreateViewHolder inflates the matching layout and wires its views. onBindViewHolder then fills
 * the row through the bind helpers (attachment link, inline image, linkified text, info rows,
 * action button, appointment actions). The items list is replaced as a whole through setMessages.
 * The session and patient fields must be assigned before any message row is bound, and pendingIds
 * decides which appointment rows show a loading bar. Clicks go through the inner listener classes
 * to MessageListener callbacks, to dialogs or to started activities.
 */
package co.torravel.mivemex.message.view;

import app.conversation2.PropertyGetter;
import appointment.Appointment;
import appointment.AppointmentLoader;
import avatar.AvatarImageSourceKt;
import app.message.model.Message;
import app.message.model.MessageFileView;
import kotlin.collections.CollectionsKt;
import conversation.ConversationEntity;
import app.database2.MivemexDatabase;
import app.database.DateTimeUtils;
import app.android.DateFormatter;
import app.image.ImageBinder;
import android.text.util.Linkify;
import androidx.core.text.util.LinkifyCompat;
import app.measurement.MappingFunction;
import measurement.MeasurementPresenter;
import appointment.AppointmentDetails;
import pricing.AppointmentDetailsLoader;
import professional.ProfessionalProfile;
import publicactivity.PublicActivity;
import schedule.AppointmentSummaryLoader;
import presenter.PatientPresenter;
import subtitle.SubtitleProvider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.appointment.AppointmentDao;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.AppointmentStatus;
import co.torravel.mivemex.enums.Currency;
import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.enums.MessageType;
import co.torravel.mivemex.enums.SchedulingStatus;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.patient.data.local.PatientEntity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.time.LocalDateTime;
import java.util.Optional;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter for one conversation. The items list mixes date headers with MessageFileView entries, and
 * each row is bound as either a received or a sent bubble.
 */
public final class PatientMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callbacks for change, confirm and pay requests on appointment rows, with the signatures
     * declared in the interface below.
     */
    public final AppointmentListener appointmentListener;
    /**
     * Holds HeaderItem and MessageFileView objects, in display order. Positions in this list are
     * compared with holder positions when choosing which row gets appointment actions.
     */
    public final ArrayList items;
    /**
     * Receives URL and attachment taps from UrlClickListener, MessageUrlSpan and
     * FileClickListener, so the adapter itself never opens links or files.
     */
    public final MessageListener messageListener;
    /**
     * Read only when a recommendations message's action is tapped, to fill the "subtitle" extra of
     * the screen started for business accounts.
     */
    public final SubtitleProvider subtitleProvider;
    /**
     * Message ids whose appointment row shows a running indeterminate loading bar;
     * bindAppointmentActions reads it on every bind, so a change shows only after that row is
     * bound again.
     */
    public final HashSet<String> pendingIds;
    /**
     * Its patient's flags (changeAppointmentStatusEnabled, conversationsEnabled, account type,
     * business account) gate status text, buttons and dialog options. It is dereferenced with no
     * null check on every message bind, so it must be set before the first message row is bound.
     */
    public PatientPresenter session;
    /**
     * Its target is cast to ProfessionalProfile to draw the received-message avatar and sender
     * name; a null target gives an empty avatar URL, Gender.OTHER and a null name, but this field
     * itself must be non-null before received rows bind.
     */
    public MeasurementPresenter patient;

    public PatientMessagesAdapter(
            final AppointmentListener appointmentListener,
            final MessageListener messageListener,
            final SubtitleProvider subtitleProvider
    ) {
        this.items = new ArrayList<>();
        this.appointmentListener = appointmentListener;
        this.messageListener = messageListener;
        this.subtitleProvider = subtitleProvider;
        this.pendingIds = new HashSet<>();
    }

    /**
     * Builds a map of label and value strings that depends on the message type, reading dates
     * through an AppointmentSummaryLoader over the summary. A null summary or an unlisted type
     * leaves the map empty, and then none of the info views are touched, so a recycled holder
     * keeps what it showed before. For example, APPOINTMENT_CREATED puts two entries and fills
     * only the first row, while ANTICIPATED or POSTPONED puts four and fills both rows.
     */
    public static void bindInfoRows(
            final MessageViewHolder viewHolder,
            final MessageType messageType,
            final PublicActivity appointmentSummary
    ) {
        final Context context = viewHolder.itemView.getContext();
        final Map<String, String> values = new HashMap<>();
        if (appointmentSummary != null) {
            final AppointmentSummaryLoader model = new AppointmentSummaryLoader(
                    context,
                    appointmentSummary
            );
            // The summary's links field gets the application session before any date is read or
            // formatted from it.
            model.summary.links = ((Application) context.getApplicationContext()).getSession();
            if (messageType.equals(MessageType.APPOINTMENT_CREATED)) {
                values.put(
                        "firstInfoValue",
                        DateFormatter.formatDateAndTime(model.context, model.summary.beginDate)
                );
                values.put("firstInfoName", context.getString(R.string.message_additional_information_appointment_date));
            } else if (messageType.equals(MessageType.APPOINTMENT_ANTICIPATED) || messageType.equals(
                    MessageType.APPOINTMENT_POSTPONED)) {
                // s holds the formatted old begin date and s2 the new one; each goes into its own
                // row below.
                final String s = DateFormatter.formatDateAndTime(
                        model.context,
                        model.summary.oldBeginDate
                );
                final String s2 = DateFormatter.formatDateAndTime(
                        model.context,
                        model.summary.newBeginDate
                );
                values.put("firstInfoValue", s2);
                values.put("firstInfoName", context.getString(R.string.message_additional_information_appointment_old_date));
                values.put("secondInfoValue", s);
                values.put("secondInfoName", context.getString(R.string.message_additional_information_appointment_new_date));
            } else if (messageType.equals(MessageType.APPOINTMENT_DELETED)) {
                values.put(
                        "firstInfoValue",
                        DateFormatter.formatDateAndTime(model.context, model.summary.notifiedAt)
                );
                values.put("firstInfoName", context.getString(R.string.message_additional_information_appointment_deleted_at));
            } else if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED)) {
                values.put(
                        "firstInfoValue",
                        DateFormatter.formatDateAndTime(model.context, model.summary.notifiedAt)
                );
                values.put("firstInfoName", context.getString(R.string.message_additional_information_appointment_canceled_at));
            } else if (messageType.equals(MessageType.APPOINTMENT_SCHEDULING_UNCANCELED)) {
                values.put(
                        "firstInfoValue",
                        DateFormatter.formatDateAndTime(model.context, model.summary.beginDate)
                );
                values.put("firstInfoName", context.getString(R.string.message_additional_information_appointment_date));
            }
        }
        // The entry count picks the rows: two entries fill the first row and hide the second
        // group, and four entries fill both rows.
        if (values.size() > 0) {
            viewHolder.firstInfoGroup.setVisibility(View.VISIBLE);
            viewHolder.firstInfoName.setText(values.get("firstInfoName"));
            viewHolder.firstInfoValue.setText(values.get("firstInfoValue"));
            if (values.size() > 2) {
                viewHolder.secondInfoName.setText(values.get("secondInfoName"));
                viewHolder.secondInfoValue.setText(values.get("secondInfoValue"));
            } else if (viewHolder.secondInfoGroup != null) {
                viewHolder.secondInfoGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses spacing_s on every side, but when an action is shown the bottom edge gets the smaller
     * spacing_2xs instead. Only received holders assign bubbleLayout, so only those may be passed
     * here.
     */
    public static void setBubblePadding(
            final MessageViewHolder messageViewHolder,
            final boolean showsActionButton
    ) {
        final View view = messageViewHolder.itemView;
        final int padding = view.getResources().getDimensionPixelSize(co.torravel.mivemex.common.ui.R.dimen.spacing_s);
        final int bottomPadding = view.getResources().getDimensionPixelSize(co.torravel.mivemex.common.ui.R.dimen.spacing_2xs);
        if (showsActionButton) {
            messageViewHolder.bubbleLayout.setPadding(padding, padding, padding, bottomPadding);
        } else {
            messageViewHolder.bubbleLayout.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Sets the action text and its visibility from the flag, and always installs a
     * MessageTypeClickListener for the type, even when the text is hidden. It also sets the bubble
     * padding, so any later padding call on the same holder replaces this one.
     */
    public final void bindActionButton(
            final MessageViewHolder messageViewHolder,
            final MessageType messageType,
            final String text,
            final boolean showsActionButton
    ) {
        final int visibility = showsActionButton ? View.VISIBLE : View.GONE;
        messageViewHolder.actionText.setText(text);
        messageViewHolder.actionText.setVisibility(visibility);
        messageViewHolder.actionText.setOnClickListener(new MessageTypeClickListener(messageType));
        setBubblePadding(messageViewHolder, showsActionButton);
    }

    /**
     * When b is false, the link is hidden for messages without an attachment, with a null content
     * type, or with one of the listed image types. When b is true those checks are skipped and the
     * link is always shown. ImageLoadListener passes true after a failed image load, so a broken
     * image falls back to a tappable file name.
     */
    public final void bindAttachment(final MessageFileView messageRow, final MessageViewHolder messageViewHolder, final boolean b) {
        if (!b) {
            final Message message = messageRow.message;
            // Image attachments are shown inline, so the link is only needed for other files.
            if (!message.hasAttachment() || message.attachmentContentType == null
                    || CollectionsKt.listOf(new String[]{"image/*", "image/gif", "image/jpeg", "image/png"}).contains(message.attachmentContentType)) {
                messageViewHolder.attachmentGroup.setVisibility(View.GONE);
                return;
            }
        }
        // Reached for a non-image attachment with a known content type, or whenever b forces the
        // link.
        messageViewHolder.openLinkText.setText(messageRow.message.attachmentName);
        // 8 is Paint.UNDERLINE_TEXT_FLAG, so the file name is drawn underlined like a link.
        messageViewHolder.openLinkText.setPaintFlags(8);
        // The tap goes to messageListener.onUrlClicked with the attachment URL, not to
        // onAttachmentClicked as image taps do.
        messageViewHolder.openLinkText.setOnClickListener(new UrlClickListener(messageRow.message.attachmentUrl));
        messageViewHolder.attachmentGroup.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null body hides the text view and stops there. Otherwise URLs in the body become
     * clickable spans that report to messageListener instead of opening on their own.
     */
    public final void bindMessageText(final MessageFileView messageRow, final MessageViewHolder messageViewHolder) {
        if (messageRow.message.body == null || messageRow.message.body.isEmpty()) {
            messageViewHolder.messageText.setVisibility(View.GONE);
            return;
        }
        messageViewHolder.messageText.setText(messageRow.message.body);
        // Linkify adds a URLSpan over each web URL it finds in the text just set.
        LinkifyCompat.addLinks(messageViewHolder.messageText, Linkify.WEB_URLS);
        final SpannableString valueOf = SpannableString.valueOf(messageViewHolder.messageText.getText());
        // Each URLSpan is swapped for a MessageUrlSpan over the same start and end, so a tap calls
        // onUrlClicked with that URL. 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        for (final URLSpan urlSpan : valueOf.getSpans(0, valueOf.length(), URLSpan.class)) {
            final int spanStart = valueOf.getSpanStart(urlSpan);
            final int spanEnd = valueOf.getSpanEnd(urlSpan);
            valueOf.removeSpan(urlSpan);
            valueOf.setSpan(new MessageUrlSpan(urlSpan.getURL()), spanStart, spanEnd, 18);
        }
        // The rewritten copy must be set back, because the spans were changed on a SpannableString
        // copy and not on the view's own text.
        messageViewHolder.messageText.setText(valueOf);
        messageViewHolder.messageText.setVisibility(View.VISIBLE);
    }

    /**
     * The showsActions flag controls both the action group and the padding. The price row depends
     * only on whether the appointment has details.
     */
    public final void bindAppointmentActions(
            final MessageViewHolder viewHolder,
            final Appointment appointment,
            final boolean showsActions,
            final String messageId
    ) {
        int visibility = showsActions ? View.VISIBLE : View.GONE;
        setBubblePadding(viewHolder, showsActions);
        viewHolder.actionGroup.setVisibility(visibility);
        // The price row shows only when the appointment has details. The amount is formatted with
        // two decimals and followed at once by the currency symbol: an amount of 45.5 becomes
        // "45.50" plus the symbol, with no space between them.
        if (appointment.getDetails() != null) {
            viewHolder.priceGroup.setVisibility(View.VISIBLE);
            final TextView priceText = viewHolder.priceText;
            final AppointmentDetails details = appointment.getDetails();
            final Context context = viewHolder.itemView.getContext();
            final AppointmentDetailsLoader modelDetails = new AppointmentDetailsLoader(context, details);
            final Locale locale = Locale.getDefault();
            final Double price = modelDetails.details.amount;
            // The currency is looked up by the details' currencyId, and its code, boxed as an
            // Integer, is the key into Currency.symbols.
            final Currency currency = Currency.currencyByCode.get(modelDetails.details.currencyId);
            priceText.setText(String.format(locale, "%.2f%s", price, (String) Currency.symbols.get(Integer.valueOf(currency.code))));
        } else {
            viewHolder.priceGroup.setVisibility(View.GONE);
        }
        // Taken from the details through MappingFunction(2); when there are no details it is
        // false.
        final boolean paymentPending = (Boolean) Optional.ofNullable(appointment.getDetails()).map(new MappingFunction(2)).orElse(Boolean.FALSE);
        // A pending payment counts as unconfirmed even if the scheduling status says otherwise.
        final boolean unconfirmed = paymentPending || appointment.schedulingStatus.equals(SchedulingStatus.UNCONFIRMED);
        final PatientEntity patient = this.session.patient;
        final boolean verified = patient.changeAppointmentStatusEnabled;
        // Buttons act only for a patient allowed to change appointment status and an appointment
        // still unconfirmed. The enabled state also needs the account-type value from
        // PropertyGetter(2), which defaults to true when findAccountTypeByCode returns null.
        final boolean confirmable = verified && unconfirmed;
        final boolean confirmEnabled = confirmable && (Boolean) Optional.ofNullable(patient.findAccountTypeByCode()).map(new PropertyGetter(2)).orElse(Boolean.TRUE);
        // With a pending payment the confirm button is relabelled as pay and gets a
        // ClickActionListener; otherwise it gets a MessageActionListener for this message id. When
        // confirmable is false, the listener is not replaced and the button is disabled on the
        // line below.
        if (confirmable) {
            if (paymentPending) {
                viewHolder.confirmButton.setText(R.string.appointment_action_pay);
                viewHolder.confirmButton.setOnClickListener(new ClickActionListener(this, appointment, 0));
            } else {
                viewHolder.confirmButton.setOnClickListener(new MessageActionListener(this, appointment, messageId));
            }
        }
        viewHolder.confirmButton.setEnabled(confirmEnabled);
        // Rows whose message id is in pendingIds show the loading bar and keep it indeterminate;
        // all other rows hide it.
        final boolean loading = this.pendingIds.contains(messageId);
        visibility = View.GONE;
        final ProgressBar loadingBar = viewHolder.loadingBar;
        if (loading) {
            visibility = View.VISIBLE;
        }
        loadingBar.setVisibility(visibility);
        viewHolder.loadingBar.setIndeterminate(loading);
        // The change button is wired on every call, whatever the flags, with the holder, the
        // appointment and the message id.
        viewHolder.changeButton.setOnClickListener(new ConfirmDialogListener(this, viewHolder, appointment, messageId));
    }

    /**
     * Only image messages are handled here. The progress indicator shows until Glide reports back
     * through ImageLoadListener. For any other message, the image and its progress are hidden.
     */
    public final void bindImage(final MessageFileView messageRow, final MessageViewHolder messageViewHolder) {
        if (messageRow.message.isImage()) {
            messageViewHolder.imageProgress.setVisibility(View.VISIBLE);
            // Turns 150 dp into pixels, with 160 dpi as the baseline: a 480 dpi screen gives 480 /
            // 160 × 150 = 450, so the thumbnail is requested at 450 by 450 pixels.
            final int n = (int) (messageViewHolder.attachmentImage.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f * 150.0f);
            final RequestManager requestManager = Glide.with(messageViewHolder.attachmentImage.getContext());
            final String thumb = messageRow.message.attachmentThumb;
            // The thumbnail URL is loaded, not the full attachment; the full URL is used only when
            // the image is tapped.
            requestManager.asDrawable().load(thumb)
                    .listener(new ImageLoadListener(messageRow, messageViewHolder))
                    .override(n, n).into(messageViewHolder.attachmentImage);
            messageViewHolder.attachmentImage.setVisibility(View.VISIBLE);
            // Images on uids containing "T" with pending set open the options dialog, which takes
            // a SentViewHolder. Any other image sends its attachment URL to onAttachmentClicked.
            if (messageRow.message.uid.contains("T") && messageRow.message.pending) {
                messageViewHolder.attachmentImage.setOnClickListener(new AttachmentOptionsListener(messageRow, (SentViewHolder) messageViewHolder));
            } else {
                messageViewHolder.attachmentImage.setOnClickListener(new FileClickListener(messageRow.message.attachmentUrl));
            }
            return;
        }
        messageViewHolder.attachmentImage.setVisibility(View.GONE);
        messageViewHolder.imageProgress.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Headers are type 0, messages whose sender type is PATIENT are type 2, and every other
     * message is type 1. Each entry is cast to MessageItem, so every object in items must
     * implement it.
     */
    @Override
    public final int getItemViewType(final int n) {
        final MessageItem messageItem = (MessageItem) this.items.get(n);
        if (messageItem instanceof MessageFileView) {
            int viewType = 1;
            if (((MessageFileView) messageItem).message.getSenderType().equals(SenderType.PATIENT)) {
                viewType = 2;
            }
            return viewType;
        }
        return 0;
    }

    /**
     * Dispatches on the holder's view type, which getItemViewType derived from the same position.
     * Type 0 shows the header text, type 1 binds a received bubble, and any other type binds a
     * sent one. Only received rows look up appointments and may show actions.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final MessageItem messageItem = (MessageItem) this.items.get(n);
        final int viewType = holder.getItemViewType();
        if (viewType != 0) {
            Appointment unique = null;
            PublicActivity summary = null;
            if (viewType != 1) {
                final SentViewHolder sentViewHolder = (SentViewHolder) holder;
                final MessageFileView messageRow = (MessageFileView) messageItem;
                final PatientEntity patient = this.session.patient;
                // The patient's avatar URL is used when present; a null URL becomes an empty
                // string and sets the fallback flag, and hasFallbackAvatar sets that flag as well.
                ImageBinder.bind(sentViewHolder.avatar, AvatarImageSourceKt.createAvatar(patient.avatarUrl != null ? patient.avatarUrl : "", patient.gender, patient.hasFallbackAvatar || patient.avatarUrl == null));
                final View itemView = sentViewHolder.itemView;
                final String sentText = itemView.getResources().getString(R.string.activity_conversation_status_sent);
                final String sendingText = itemView.getResources().getString(R.string.activity_conversation_status_sending);
                final String failedText = itemView.getResources().getString(R.string.activity_conversation_status_failed);
                // Rows whose uid contains "T" always show a status line at half-alpha divider: the
                // failed text when pending is set, the sending text otherwise. Only these rows get
                // the options dialog on the image card.
                if (messageRow.message.uid.contains("T")) {
                    sentViewHolder.detailText.setVisibility(View.VISIBLE);
                    sentViewHolder.statusDivider.setAlpha(0.5f);
                    if (messageRow.message.pending) {
                        sentViewHolder.detailText.setText(failedText);
                        sentViewHolder.imageCard.setOnClickListener(new AttachmentOptionsListener(messageRow, sentViewHolder));
                    } else {
                        sentViewHolder.detailText.setText(sendingText);
                    }
                } else {
                    sentViewHolder.statusDivider.setAlpha(1.0f);
                    sentViewHolder.detailText.setVisibility(View.GONE);
                    sentViewHolder.imageCard.setOnClickListener(new ToggleTextClickListener(sentViewHolder));
                    // Other rows hide the status line, except the last item in the list, which
                    // shows the sent text. Tapping the card toggles that line through
                    // ToggleTextClickListener.
                    if (sentViewHolder.getBindingAdapterPosition() == this.items.size() - 1) {
                        sentViewHolder.detailText.setVisibility(View.VISIBLE);
                        sentViewHolder.detailText.setText(sentText);
                    }
                }
                // bindAttachment runs before bindImage so that a failed image load, which calls
                // bindAttachment with true, can still show the link afterwards.
                this.bindAttachment(messageRow, sentViewHolder, false);
                this.bindImage(messageRow, sentViewHolder);
                this.bindMessageText(messageRow, sentViewHolder);
                // senderName holds the message's formatted time, not a name, in both bubble types.
                sentViewHolder.senderName.setText(messageRow.formatTime());
                final MessageType messageType = messageRow.message.getMessageType();
                // The activity summary is loaded from publicActivityDao only for appointment event
                // types that carry an activityId.
                if (MessageType.appointmentEventCodes.contains(messageType.code)) {
                    final MessageType messageType2 = messageRow.message.getMessageType();
                    if (messageRow.message.activityId != null) {
                        summary = (PublicActivity) ((Application) itemView.getContext().getApplicationContext()).getSession().publicActivityDao.load(messageRow.message.activityId);
                    }
                    // Among sent rows, only canceled-scheduling messages get info rows.
                    if (messageType2.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED)) {
                        bindInfoRows(sentViewHolder, messageType2, summary);
                    }
                }
            } else {
                final ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) holder;
                final MessageFileView messageRow2 = (MessageFileView) messageItem;
                // The avatar URL and gender both come from the professional profile; without one,
                // the avatar is built from an empty URL, Gender.OTHER and the fallback flag set.
                final MeasurementPresenter patient2 = this.patient;
                final ShapeableImageView avatar = receivedViewHolder.avatar;
                final ProfessionalProfile professionalProfile = (ProfessionalProfile) patient2.target;
                String avatarFullUrl;
                if (professionalProfile != null) {
                    avatarFullUrl = professionalProfile.getAvatarFullUrl();
                } else {
                    avatarFullUrl = null;
                }
                final ProfessionalProfile professionalProfile2 = (ProfessionalProfile) patient2.target;
                Gender gender = Gender.OTHER;
                if (professionalProfile2 != null) {
                    gender = professionalProfile2.gender;
                }
                ImageBinder.bind(avatar, AvatarImageSourceKt.createAvatar(avatarFullUrl != null ? avatarFullUrl : "", gender, avatarFullUrl == null));
                final String name = professionalProfile != null ? professionalProfile.name : null;
                receivedViewHolder.senderNameText.setText(name);
                this.bindImage(messageRow2, receivedViewHolder);
                this.bindMessageText(messageRow2, receivedViewHolder);
                receivedViewHolder.senderName.setText(messageRow2.formatTime());
                this.bindAttachment(messageRow2, receivedViewHolder, false);
                // The badge is hidden first because holders are reused; only the branches below
                // turn it back on.
                receivedViewHolder.pendingBadge.setVisibility(View.GONE);
                final MessageType messageType3 = messageRow2.message.getMessageType();
                // The switch runs only when the type's code is in appointmentEventCodes, so every
                // case below is reached only for such codes.
                if (MessageType.appointmentEventCodes.contains(messageType3.code)) {
                    final MessageType messageType4 = messageRow2.message.getMessageType();
                    if (messageRow2.message.activityId != null) {
                        summary = (PublicActivity) ((Application) receivedViewHolder.itemView.getContext().getApplicationContext()).getSession().publicActivityDao.load(messageRow2.message.activityId);
                    } else {
                        summary = null;
                    }
                    // Cases follow the declaration order of MessageType.
                    switch (messageType4.ordinal()) {
                        // Cases 1 and 2 show the badge and a visible action button with their own
                        // label. Tapping it opens the dashboard through MessageTypeClickListener.
                        case 1: {
                            final String text = receivedViewHolder.itemView.getContext().getString(R.string.message_action_button_open_meal_plan);
                            receivedViewHolder.pendingBadge.setVisibility(View.VISIBLE);
                            this.bindActionButton(receivedViewHolder, messageType4, text, true);
                            break;
                        }
                        case 2: {
                            final String text2 = receivedViewHolder.itemView.getContext().getString(R.string.message_action_button_open_recommendations);
                            receivedViewHolder.pendingBadge.setVisibility(View.VISIBLE);
                            this.bindActionButton(receivedViewHolder, messageType4, text2, true);
                            break;
                        }
                        // Cases 3 to 6 find the appointment for the message's conversation, fill
                        // the info rows and a status note, and may add the confirm and change
                        // actions.
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            final ConversationEntity activity = messageRow2.message.getActivity();
                            final Context context = receivedViewHolder.itemView.getContext();
                            final MivemexDatabase session2 = ((Application) context.getApplicationContext()).getSession();
                            final String conversationId = activity.conversationId;
                            final AppointmentDao appointmentDao = session2.appointmentDao;
                            // Queries appointmentDao for all appointments whose conversation id
                            // matches the message's activity and keeps the first row the query
                            // returns.
                            final org.greenrobot.greendao.query.QueryBuilder query = org.greenrobot.greendao.query.QueryBuilder.internalCreate(appointmentDao);
                            query.where(AppointmentDao.Properties.ConversationId.eq(conversationId));
                            final java.util.List appointments = query.list();
                            if (!appointments.isEmpty()) {
                                unique = (Appointment) appointments.get(0);
                            }
                            // Without a matching appointment, nothing more is bound for this row,
                            // so info rows, note and actions keep what the holder showed before.
                            if (unique == null) {
                                break;
                            }
                            final String uid = messageRow2.message.uid;
                            bindInfoRows(receivedViewHolder, messageType4, summary);
                            final Context context2 = receivedViewHolder.itemView.getContext();
                            // The loader's appointment gets the session as its links before its
                            // details, date and status are read.
                            final AppointmentLoader appointmentLoader = new AppointmentLoader(context2, unique);
                            appointmentLoader.appointment.links = ((Application) context2.getApplicationContext()).getSession();
                            final Resources resources = appointmentLoader.context.getResources();
                            String s2;
                            // The status text is chosen by rules where each later one overrides
                            // earlier ones. It starts as pending payment when details exist, else
                            // unconfirmed. A begin date already past changes it to not confirmed.
                            // Then confirmed, or else canceled, take over.
                            if (appointmentLoader.appointment.getDetails() != null) {
                                s2 = resources.getString(R.string.appointment_scheduling_pending_payment);
                            } else {
                                s2 = resources.getString(R.string.appointment_scheduling_unconfirmed);
                            }
                            if (appointmentLoader.appointment.beginDate.before(new Date())) {
                                s2 = resources.getString(R.string.appointment_scheduling_not_confirmed);
                            }
                            if (appointmentLoader.appointment.schedulingStatus.equals(SchedulingStatus.CONFIRMED)) {
                                s2 = resources.getString(R.string.appointment_scheduling_confirmed);
                            } else if (appointmentLoader.appointment.isCanceled()) {
                                s2 = resources.getString(R.string.appointment_scheduling_canceled);
                            }
                            boolean b;
                            // When a summary exists, the appointment's current begin date is
                            // compared with the summary's: for example, a current 10:00 against a
                            // summary 09:00 gives postponed, and 08:00 gives anticipated. b
                            // records that a move was found. For ANTICIPATED and POSTPONED
                            // messages, the comparison with the old begin date wins over it.
                            if (summary != null) {
                                if (unique.beginDate.after(summary.beginDate)) {
                                    s2 = context2.getString(R.string.appointment_scheduling_postponed);
                                    b = true;
                                } else if (unique.beginDate.before(summary.beginDate)) {
                                    s2 = context2.getString(R.string.appointment_scheduling_anticipated);
                                    b = true;
                                } else {
                                    b = false;
                                }
                                if (messageType4.equals(MessageType.APPOINTMENT_ANTICIPATED) || messageType4.equals(MessageType.APPOINTMENT_POSTPONED)) {
                                    if (unique.beginDate.after(summary.oldBeginDate)) {
                                        s2 = context2.getString(R.string.appointment_scheduling_postponed);
                                        b = true;
                                    } else if (unique.beginDate.before(summary.oldBeginDate)) {
                                        s2 = context2.getString(R.string.appointment_scheduling_anticipated);
                                        b = true;
                                    }
                                }
                            } else {
                                b = false;
                            }
                            // Patients who cannot change status see no text unless a move was
                            // found.
                            if (!this.session.patient.changeAppointmentStatusEnabled && !b) {
                                s2 = "";
                            }
                            // Canceled and then deleted override everything above.
                            // Canceled-scheduling and deleted messages always end with an empty
                            // note, because their dates are already shown in the info rows.
                            if (unique.isCanceled()) {
                                s2 = context2.getString(R.string.appointment_scheduling_canceled);
                            }
                            if (unique.status.equals(AppointmentStatus.DELETED)) {
                                s2 = context2.getString(R.string.appointment_scheduling_deleted);
                            }
                            if (messageType4.equals(MessageType.APPOINTMENT_SCHEDULING_CANCELED) || messageType4.equals(MessageType.APPOINTMENT_DELETED)) {
                                s2 = "";
                            }
                            final int noteVisibility;
                            // An empty status hides both the label and the second info group, so
                            // for these rows the second group follows the note and not the info
                            // row count.
                            if (!TextUtils.isEmpty(s2)) {
                                noteVisibility = View.VISIBLE;
                            } else {
                                noteVisibility = View.GONE;
                            }
                            receivedViewHolder.noteLabel.setText(receivedViewHolder.itemView.getContext().getString(R.string.message_additional_information_appointment_status));
                            receivedViewHolder.noteText.setText(s2);
                            receivedViewHolder.noteLabel.setVisibility(noteVisibility);
                            receivedViewHolder.secondInfoGroup.setVisibility(noteVisibility);
                            // Position of the latest message that created, moved or restored an appointment.
                            int index = this.items.size() - 1;
                            // The scan starts at the last item and stops at the first match: with
                            // items [header, created, text, postponed], it ends at index 3. When
                            // nothing matches, the value stays -1 and no row is treated as the
                            // latest one.
                            int lastAppointmentIndex = -1;
                            for (; index >= 0 && lastAppointmentIndex == -1; index--) {
                                final Object value = this.items.get(index);
                                if (value instanceof MessageFileView) {
                                    final MessageFileView messageRow3 = (MessageFileView) value;
                                    if (messageRow3.message.getMessageType().equals(MessageType.APPOINTMENT_CREATED)
                                            || messageRow3.message.getMessageType().equals(MessageType.APPOINTMENT_ANTICIPATED)
                                            || messageRow3.message.getMessageType().equals(MessageType.APPOINTMENT_POSTPONED)
                                            || messageRow3.message.getMessageType().equals(MessageType.APPOINTMENT_SCHEDULING_UNCANCELED)) {
                                        lastAppointmentIndex = index;
                                    }
                                }
                            }
                            // Actions are offered only on that latest row, and only while the
                            // patient may change status and the appointment is in the future,
                            // unconfirmed and not deleted.
                            if (receivedViewHolder.getBindingAdapterPosition() == lastAppointmentIndex && this.session.patient.changeAppointmentStatusEnabled && DateTimeUtils.toLocalDateTime(unique.beginDate).isAfter(LocalDateTime.now()) && unique.schedulingStatus.equals(SchedulingStatus.UNCONFIRMED) && !unique.status.equals(AppointmentStatus.DELETED)) {
                                receivedViewHolder.pendingBadge.setVisibility(View.VISIBLE);
                                // bindActionButton hides the plain action text first.
                                // bindAppointmentActions then runs after it, so its padding and
                                // action group are what remain.
                                this.bindActionButton(receivedViewHolder, messageType4, "", false);
                                this.bindAppointmentActions(receivedViewHolder, unique, true, uid);
                            }
                            // Patients who cannot change status still get bindAppointmentActions
                            // with actions hidden, which sets the price row and padding.
                            if (!this.session.patient.changeAppointmentStatusEnabled) {
                                this.bindAppointmentActions(receivedViewHolder, unique, false, uid);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        } else {
            ((DateHeaderViewHolder) holder).dateText.setText(((HeaderItem) messageItem).text);
        }
    }

    /**
     * Inflates one of three layouts by view type and stores each child view on the holder once, so
     * binding only sets values. Types 0 and 1 are matched exactly; any other value builds a sent
     * holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());

        if (n == 0) {
            // Header rows need only their date text view.
            final View inflate = from.inflate(R.layout.patient_dialog_title, recyclerView, false);
            final DateHeaderViewHolder dateHeaderViewHolder = new DateHeaderViewHolder(inflate);
            dateHeaderViewHolder.dateText = (inflate.findViewById(R.id.detailMessageDateHeader));
            return dateHeaderViewHolder;
        }

        if (n == 1) {
            // Received rows wire every shared field, including the info groups, action and price
            // views and the bubble layout the padding helpers use.
            final View inflate = from.inflate(R.layout.patient_recipient_chat_message, recyclerView, false);
            final ReceivedViewHolder receivedViewHolder = new ReceivedViewHolder(inflate);
            receivedViewHolder.avatar = (inflate.findViewById(R.id.receivedAvatarImage));
            receivedViewHolder.messageText = (inflate.findViewById(R.id.receivedMessageText));
            receivedViewHolder.attachmentImage = (inflate.findViewById(R.id.receivedAttachmentImageView));
            receivedViewHolder.senderName = (inflate.findViewById(R.id.receivedSenderName));
            receivedViewHolder.senderNameText = (inflate.findViewById(R.id.receivedSenderNameText));
            receivedViewHolder.openLinkText = (inflate.findViewById(R.id.receivedOpenLinkText));
            receivedViewHolder.attachmentGroup = (inflate.findViewById(R.id.receivedAttachmentGroup));
            receivedViewHolder.imageProgress = (inflate.findViewById(R.id.receivedAttachmentImageProgress));
            receivedViewHolder.pendingBadge = (inflate.findViewById(R.id.receivedPendingBadge));
            receivedViewHolder.actionText = (inflate.findViewById(R.id.receivedActionText));
            receivedViewHolder.actionGroup = (inflate.findViewById(R.id.receivedActionGroup));
            receivedViewHolder.confirmButton = (inflate.findViewById(R.id.receivedConfirmButton));
            receivedViewHolder.changeButton = (inflate.findViewById(R.id.receivedChangeButton));
            receivedViewHolder.firstInfoGroup = (inflate.findViewById(R.id.receivedFirstInfoGroup));
            receivedViewHolder.firstInfoName = (inflate.findViewById(R.id.receivedFirstInfoName));
            receivedViewHolder.firstInfoValue = (inflate.findViewById(R.id.receivedFirstInfoValue));
            receivedViewHolder.secondInfoName = (inflate.findViewById(R.id.receivedSecondInfoName));
            receivedViewHolder.secondInfoValue = (inflate.findViewById(R.id.receivedSecondInfoValue));
            receivedViewHolder.secondInfoGroup = (inflate.findViewById(R.id.receivedSecondInfoGroup));
            receivedViewHolder.noteLabel = (inflate.findViewById(R.id.receivedNoteLabel));
            receivedViewHolder.noteText = (inflate.findViewById(R.id.receivedNoteText));
            receivedViewHolder.loadingBar = (inflate.findViewById(R.id.receivedLoadingBar));
            receivedViewHolder.priceGroup = (inflate.findViewById(R.id.receivedPriceGroup));
            receivedViewHolder.priceText = (inflate.findViewById(R.id.receivedPriceText));
            receivedViewHolder.imageCard = (inflate.findViewById(R.id.receivedImgCard));
            receivedViewHolder.bubbleLayout = (inflate.findViewById(R.id.detailLayoutBubble));
            // The loading bar's indeterminate drawable is tinted gray_80 with SRC_IN, so only its
            // shape keeps the new color.
            receivedViewHolder.loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(receivedViewHolder.loadingBar.getContext(), co.torravel.mivemex.common.ui.R.color.gray_80), PorterDuff.Mode.SRC_IN);
            return receivedViewHolder;
        }

        // Sent rows wire a subset of fields: bubbleLayout, actionGroup, confirmButton,
        // changeButton, noteText, priceGroup, loadingBar and secondInfoGroup stay null, so helpers
        // that touch them must only get received holders.
        final View inflate = from.inflate(R.layout.patient_sender_chat_message, recyclerView, false);
        final SentViewHolder sentViewHolder = new SentViewHolder(inflate);
        sentViewHolder.avatar = (inflate.findViewById(R.id.sentAvatarImage));
        sentViewHolder.messageText = (inflate.findViewById(R.id.sentMessageText));
        sentViewHolder.attachmentImage = (inflate.findViewById(R.id.sentAttachmentImageView));
        sentViewHolder.senderName = (inflate.findViewById(R.id.sentSenderName));
        sentViewHolder.detailText = (inflate.findViewById(R.id.sentMessageDetailText));
        sentViewHolder.statusDivider = (inflate.findViewById(R.id.sentStatusDivider));
        sentViewHolder.imageCard = (inflate.findViewById(R.id.sentImgCard));
        sentViewHolder.openLinkText = (inflate.findViewById(R.id.sentOpenLinkText));
        sentViewHolder.attachmentGroup = (inflate.findViewById(R.id.sentAttachmentGroup));
        sentViewHolder.imageProgress = (inflate.findViewById(R.id.sentAttachmentImageProgress));
        sentViewHolder.actionText = (inflate.findViewById(R.id.sentActionText));
        sentViewHolder.pendingBadge = (inflate.findViewById(R.id.sentPendingBadge));
        sentViewHolder.firstInfoGroup = (inflate.findViewById(R.id.sentFirstInfoGroup));
        sentViewHolder.firstInfoName = (inflate.findViewById(R.id.sentFirstInfoName));
        sentViewHolder.firstInfoValue = (inflate.findViewById(R.id.sentFirstInfoValue));
        sentViewHolder.secondInfoName = (inflate.findViewById(R.id.sentSecondInfoName));
        sentViewHolder.secondInfoValue = (inflate.findViewById(R.id.sentSecondInfoValue));
        return sentViewHolder;
    }

    /** Shows these rows (day headers and messages) in place of the ones shown before. */
    public final void setMessages(final java.util.List<?> messages) {
        this.items.clear();
        this.items.addAll(messages);
        // Every row is rebound after the swap, which also reruns the latest-appointment scan for
        // each appointment row.
        notifyDataSetChanged();
    }

    /**
     * Tests each index in order with MessageIdPredicate for id s and hands the first match to
     * IndexConsumer; when no index matches, nothing happens.
     */
    public final void scrollToMessage(final String s) {
        IntStream.range(0, this.items.size()).filter(new MessageIdPredicate(this, s)).findFirst().ifPresent(new IndexConsumer(this, 0));
    }

    /**
     * Requests that reach the host for appointment rows: change and confirm carry the message id
     * along with the appointment, and pay carries only the appointment.
     */
    public interface AppointmentListener
    {
        void onChangeRequested(final Appointment p0, final String p1);

        void onConfirmRequested(final Appointment p0, final String p1);

        void onPayClicked(final Appointment p0);
    }

    /**
     * Requests the host handles for message rows: deletion and selection of a message, attachment
     * taps and link taps.
     */
    public interface MessageListener
    {
        void onDeleteMessage(Message message);

        void onMessageSelected(Message message);

        void onAttachmentClicked(String attachmentUrl);

        void onUrlClicked(String url);
    }

    /**
     * Holder for day header rows; dateText is filled from the HeaderItem's text.
     */
    public static final class DateHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dateText;

        public DateHeaderViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Received bubble holder; senderNameText shows the professional's name, while senderName holds
     * the time.
     */
    public static final class ReceivedViewHolder extends MessageViewHolder
    {
        public static final int receivedViewType = 0;
        public TextView senderNameText;

        public ReceivedViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Sent bubble holder; detailText carries the sent, sending or failed status, and statusDivider
     * is dimmed to half alpha while the uid contains "T".
     */
    public static final class SentViewHolder extends MessageViewHolder
    {
        public static final int sentViewType = 0;
        public TextView detailText;
        public View statusDivider;

        public SentViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Shared fields of both bubble types, assigned in onCreateViewHolder. Fields a layout does not
     * wire stay null, so the bind helpers rely on being called only for holders that assign the
     * views they touch.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder
    {
        public TextView senderName;
        public TextView messageText;
        public TextView openLinkText;
        public TextView actionText;
        public TextView confirmButton;
        public TextView changeButton;
        public TextView firstInfoName;
        public TextView firstInfoValue;
        public TextView secondInfoName;
        public TextView secondInfoValue;
        public TextView noteLabel;
        public TextView noteText;
        public TextView priceText;
        public ShapeableImageView avatar;
        public ImageView attachmentImage;
        public CircularProgressIndicator imageProgress;
        public View pendingBadge;
        public ProgressBar loadingBar;
        public Group firstInfoGroup;
        public Group secondInfoGroup;
        public Group attachmentGroup;
        public Group actionGroup;
        public Group priceGroup;
        public MaterialCardView imageCard;
        public ConstraintLayout bubbleLayout;

        public MessageViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Opens the dashboard on a page chosen by message type: 3 for recommendation-group updates, 2
     * for meal-plan updates, and 1 for every other type.
     */
    public final class MessageTypeClickListener implements View.OnClickListener
    {
        public final MessageType type;

        public MessageTypeClickListener(final MessageType type) {
            this.type = type;
        }

        @Override
        public final void onClick(final View view) {
            Intent intent = new Intent(view.getContext(), PatientDashboardActivity.class);
            if (this.type.equals(MessageType.MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED)) {
                final PatientMessagesAdapter adapter = PatientMessagesAdapter.this;
                // Business accounts not invited by a family member open the recommendations screen
                // instead, with is_root false and the current subtitle. A null
                // invitedByFamilyMember counts as not invited.
                if (adapter.session.patient.isBusinessAccount() && !Boolean.TRUE.equals(adapter.session.patient.invitedByFamilyMember)) {
                    final Context context = view.getContext();
                    final String subtitle = adapter.subtitleProvider.get();
                    intent = new Intent(context, co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity.class);
                    intent.putExtra("is_root", false);
                    intent.putExtra("subtitle", subtitle);
                } else {
                    intent.putExtra("patient_dashboard_activity.extra.page", 3);
                }
            } else if (this.type.equals(MessageType.MEAL_PLAN_UPDATED)) {
                intent.putExtra("patient_dashboard_activity.extra.page", 2);
            }
            else {
                intent.putExtra("patient_dashboard_activity.extra.page", 1);
            }
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Forwards its fixed URL to messageListener.onUrlClicked; used for non-image attachment links.
     */
    public final class UrlClickListener implements View.OnClickListener
    {
        public final String url;

        public UrlClickListener(final String url) {
            this.url = url;
        }

        @Override
        public final void onClick(final View view) {
            PatientMessagesAdapter.this.messageListener.onUrlClicked(this.url);
        }
    }

    /**
     * Span placed by bindMessageText over each web link in a message body; a tap reports its URL
     * to messageListener instead of the default URLSpan handling.
     */
    public class MessageUrlSpan extends URLSpan
    {
        public MessageUrlSpan(final String s) {
            super(s);
        }

        @Override
        public final void onClick(final View view) {
            PatientMessagesAdapter.this.messageListener.onUrlClicked(this.getURL());
        }
    }

    /**
     * Hides the image progress once Glide finishes. On success it also hides the attachment link,
     * because the image is shown inline. On failure it forces the link through bindAttachment with
     * b set to true.
     */
    public final class ImageLoadListener implements RequestListener<Drawable>
    {
        public final MessageViewHolder holder;
        public final MessageFileView message;

        public ImageLoadListener(final MessageFileView message, final MessageViewHolder holder) {
            this.holder = holder;
            this.message = message;
        }

        @Override
        public final boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
            final MessageViewHolder holder = this.holder;
            holder.imageProgress.setVisibility(View.GONE);
            holder.attachmentGroup.setVisibility(View.GONE);
            // Returning false lets Glide go on and put the drawable, or the error drawable, into
            // the target view.
            return false;
        }

        @Override
        public final boolean onLoadFailed(final GlideException error, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
            final MessageViewHolder holder = this.holder;
            holder.imageProgress.setVisibility(View.GONE);
            PatientMessagesAdapter.this.bindAttachment(this.message, holder, true);
            return false;
        }
    }

    /**
     * Shows a dialog of retry options for a sent message, taken from the dialog_message_options
     * array.
     */
    public final class AttachmentOptionsListener implements View.OnClickListener {
        public final Message content;
        public final SentViewHolder holder;

        public AttachmentOptionsListener(final MessageFileView row, final SentViewHolder holder) {
            this.content = row.message;
            this.holder = holder;
        }

        /** The adapter whose message listener the chosen option goes to. */
        public final PatientMessagesAdapter adapter() {
            return PatientMessagesAdapter.this;
        }

        @Override
        public final void onClick(final View view) {
            final ArrayList list = new ArrayList<>(Arrays.asList(view.getContext().getResources().getStringArray(R.array.dialog_message_options)));
            // Patients without conversations enabled lose the last option of the array, so the
            // order of that array decides which option is removed.
            if (!PatientMessagesAdapter.this.session.patient.conversationsEnabled) {
                list.remove(list.size() - 1);
            }
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(view.getContext());
            builder.title(R.string.dialog_message_retry_title);
            builder.items(list);
            // The chosen option goes to AttachmentOptionCallback together with this listener and
            // the tapped view.
            builder.itemsCallback(new AttachmentOptionCallback(0, this, view));
            builder.show();
        }
    }

    /**
     * Forwards the attachment URL to messageListener.onAttachmentClicked; set on inline images
     * that are not pending retries.
     */
    public final class FileClickListener implements View.OnClickListener
    {
        public final String filePath;

        public FileClickListener(final String filePath) {
            this.filePath = filePath;
        }

        @Override
        public final void onClick(final View view) {
            PatientMessagesAdapter.this.messageListener.onAttachmentClicked(this.filePath);
        }
    }

    /**
     * Switches the sent status line between hidden and visible with the sent text, whatever text
     * it held before.
     */
    public static final class ToggleTextClickListener implements View.OnClickListener
    {
        public final SentViewHolder holder;

        public ToggleTextClickListener(final SentViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(final View view) {
            final String string = view.getContext().getResources().getString(R.string.activity_conversation_status_sent);
            final SentViewHolder holder = this.holder;
            if (holder.detailText.getVisibility() == View.GONE) {
                holder.detailText.setVisibility(View.VISIBLE);
                holder.detailText.setText(string);
            }
            else {
                holder.detailText.setVisibility(View.GONE);
            }
        }
    }
}
