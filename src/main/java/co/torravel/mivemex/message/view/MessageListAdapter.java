/*
 * Shows a conversation in a RecyclerView that mixes header rows and message rows. getItemViewType
 * maps each item to 0 for a header, 1 for a patient-sent message and 2 for any other sender.
 * onCreateViewHolder inflates the matching layout and stores its views on a holder, and
 * onBindViewHolder fills that holder. Both message holders share bindAttachment, bindPreview and
 * bindTitle through the MessageViewHolder fields. Image attachments load through Glide; when a
 * load fails, ImageLoadListener calls bindPreview with fileLoadFailed true, so the row shows the
 * attachment as a link instead.
 */
package co.torravel.mivemex.message.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.SenderType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.functions.DispatchListener;
import measurement.MeasurementPresenter;
import app.message.model.Message;
import app.message.model.MessageFileView;
import presenter.PatientPresenter;
import professional.ProfessionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * items is stored as given, not copied, so the caller's list and this adapter see the same rows.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A. Dependencies. */

    public final Context context;
    public final MessageAdapterListener listener;
    public final List<MessageItem> items;
    /**
     * Built from the current professional profile. onBindViewHolder reads its target back as a
     * ProfessionalProfile to draw the avatar on non-patient rows.
     */
    public final MeasurementPresenter imageCache;
    /**
     * Supplies the patient photo URL and name shown on patient rows.
     */
    public final PatientPresenter messageSource;
    /**
     * Edge length in pixels of the square image thumbnails, worked out in the constructor.
     */
    public final int thumbnailSize;

    /** C. Properties. */

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Items that are not MessageFileView, meaning headers, map to 0. Patient rows map to 1 and
        // every other sender to 2. getSenderType must not return null.
        int viewType = 0;
        final MessageItem item = items.get(position);
        if (item instanceof MessageFileView) {
            viewType = ((MessageFileView)item).message.getSenderType().equals(SenderType.PATIENT) ? 1 : 2;
        }
        return viewType;
    }

    /** D. Methods. */

    public MessageListAdapter(Context context, MessageAdapterListener listener, List<MessageItem> items, PatientPresenter messageSource) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        // Professional photo.
        final ProfessionalProfile professionalProfile = ProfessionalProfile.getCurrentProfessional(context);
        imageCache = new MeasurementPresenter(context, professionalProfile);
        // Patient photo.
        this.messageSource = messageSource;
        // Define preview thumbnail size.
        final float density = context.getResources().getDisplayMetrics().densityDpi;
        final float size = 150f;
        // Converts 150 dp to pixels: densityDpi divided by DENSITY_DEFAULT (160), times 150,
        // truncated to an int. At 480 dpi this gives 480 / 160 × 150 = 450 px; at 420 dpi it gives
        // 393.75, stored as 393.
        thumbnailSize = (int)((density / DisplayMetrics.DENSITY_DEFAULT) * size);
    }

    /** E. Events. */

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type mappings.
        final int VIEW_TYPE_HEADER = 0; // Header row.
        // These local values must match getItemViewType. Types 0 and 1 get their own layouts, and
        // 2 or any other value falls to the default branch.
        final int VIEW_TYPE_INCOMING = 1; // Messages sent by the patient; any other type is a message with a delivery status.

        // Create binding.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = inflater.inflate(R.layout.message_header, parent, false);
                holder = new HeaderViewHolder(view);
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // The header holder keeps only its title view, which onBindViewHolder fills from
                // HeaderItem.text.
                headerHolder.titleView = view.findViewById(R.id.title);
                break;
            case VIEW_TYPE_INCOMING:
                view = inflater.inflate(R.layout.message_image, parent, false);
                // Patient rows use the image layout and an ImageMessageViewHolder; its captionView
                // later shows the patient's name.
                holder = new ImageMessageViewHolder(view);
                ImageMessageViewHolder imageHolder = (ImageMessageViewHolder) holder;
                imageHolder.avatarView = view.findViewById(R.id.avatar);
                imageHolder.subtitleView = view.findViewById(R.id.subtitle);
                imageHolder.imageView = view.findViewById(R.id.image);
                imageHolder.timeView = view.findViewById(R.id.time);
                imageHolder.captionView = view.findViewById(R.id.caption);
                imageHolder.linkView = view.findViewById(R.id.link);
                imageHolder.previewGroup = view.findViewById(R.id.preview_group);
                imageHolder.progressView = view.findViewById(R.id.progress);
                // Looked up but not bound here.
                view.findViewById(2131363187);
                TextView errorView = view.findViewById(2131363173);
                Group progressGroup = view.findViewById(2131363161);
                TextView progressText = view.findViewById(2131363176);
                TextView previewText = view.findViewById(2131363175);
                Group previewGroup = view.findViewById(2131363163);
                TextView previewName = view.findViewById(2131363177);
                TextView previewTime = view.findViewById(2131363178);
                TextView linkText = view.findViewById(2131363182);
                TextView reloadView = view.findViewById(2131363183);
                Group reloadGroup = view.findViewById(2131363165);
                TextView reloadTitle = view.findViewById(2131363184);
                TextView reloadText = view.findViewById(2131363185);
                ProgressBar loadingBar = view.findViewById(2131363170);
                Group loadingGroup = view.findViewById(2131363164);
                TextView loadingText = view.findViewById(2131363181);
                imageHolder.rootLayout = view.findViewById(R.id.message_item);
                break;
            default:
                view = inflater.inflate(R.layout.message_incoming, parent, false);
                // Other senders get a TextMessageViewHolder, which adds the delivery status text
                // and its background.
                holder = new TextMessageViewHolder(view);
                TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) holder;
                textMessageViewHolder.avatarView = view.findViewById(R.id.message_incoming_avatar);
                textMessageViewHolder.subtitleView = view.findViewById(R.id.message_incoming_subtitle);
                textMessageViewHolder.imageView = view.findViewById(R.id.message_incoming_image);
                textMessageViewHolder.timeView = view.findViewById(R.id.message_incoming_time);
                textMessageViewHolder.statusView = view.findViewById(R.id.message_incoming_status);
                textMessageViewHolder.statusBackground = view.findViewById(R.id.message_incoming_status_background);
                textMessageViewHolder.rootLayout = view.findViewById(R.id.message_incoming_root);
                textMessageViewHolder.linkView = view.findViewById(R.id.message_incoming_link);
                textMessageViewHolder.previewGroup = view.findViewById(R.id.message_incoming_preview_group);
                textMessageViewHolder.progressView = view.findViewById(R.id.message_incoming_progress);
                // Looked up but not bound here.
                TextView previewTextView = view.findViewById(2131363240);
                view.findViewById(2131363249);
                Group previewGroupView = view.findViewById(2131363233);
                TextView previewNameView = view.findViewById(2131363243);
                TextView previewTimeView = view.findViewById(2131363244);
                TextView reloadErrorView = view.findViewById(2131363246);
                TextView reloadTextView = view.findViewById(2131363247);
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Get message data.
        final MessageItem item = items.get(position);

        // Conditionally bind data.
        final int VIEW_TYPE_HEADER = 0;
        final int VIEW_TYPE_INCOMING = 1;
        // Switches on the type the holder was created with. RecyclerView takes that type from
        // getItemViewType for this position, so the casts below match the item's kind.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                // Assumes every item that is not a MessageFileView is a HeaderItem.
                final String title = ((HeaderItem)item).text;
                headerViewHolder.titleView.setText(title);
                break;
            case VIEW_TYPE_INCOMING:
                final ImageMessageViewHolder imageHolder = (ImageMessageViewHolder)holder;
                // Keep the holder from being recycled.
                imageHolder.setIsRecyclable(false);
                MessageFileView messageRow = (MessageFileView)item;
                int viewTypeImage = ImageMessageViewHolder.VIEW_TYPE_IMAGE;
                RequestManager glideRequestManager = Glide.with(imageHolder.avatarView.getContext());
                // Patient rows take the avatar and name from messageSource.patient rather than
                // from the message, so every patient row shows the same person.
                String avatarUrl = messageSource.patient.photoUrl;
                glideRequestManager
                        .load(avatarUrl)
                        .into(imageHolder.avatarView);
                final String imageLabel = messageSource.patient.name;
                imageHolder.captionView.setText(imageLabel);
                // bindAttachment starts an asynchronous Glide load. Its listener may later hide
                // the preview group or call bindPreview again, after the synchronous bindPreview
                // below has already run.
                bindAttachment(messageRow, imageHolder);
                bindTitle(messageRow, imageHolder);
                imageHolder.timeView.setText(messageRow.formatTime());
                bindPreview(messageRow, imageHolder, false);
                break;
            default:
                final TextMessageViewHolder textHolder = (TextMessageViewHolder)holder;
                // Keep the holder from being recycled.
                textHolder.setIsRecyclable(false);
                final MessageFileView message = (MessageFileView)item;
                final AppCompatImageView avatarView = textHolder.avatarView;
                final MeasurementPresenter presenter = imageCache;
                final ProfessionalProfile professionalProfile = (ProfessionalProfile)presenter.target;
                byte[] avatar;
                Bitmap bitmap;
                // There are three outcomes. Non-empty avatar bytes are decoded and scaled to 150 ×
                // 150 px. No profile, or a profile with null bytes, shows the loading logo. Empty
                // bytes give a null bitmap, which clears the image.
                if (professionalProfile != null && (avatar = professionalProfile.avatarBytes) != null) {
                    bitmap = avatar != null && avatar.length > 0
                            ? Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(avatar, 0, avatar.length), 150, 150, false)
                            : null;
                } else {
                    bitmap = BitmapFactory.decodeResource(presenter.context.getResources(), R.drawable.logo_n_outline_loading);
                }
                avatarView.setImageBitmap(bitmap);
                final Resources resources = context.getResources();
                final String sending = resources.getString(R.string.activity_conversation_status_sending);
                final String sent = resources.getString(R.string.activity_conversation_status_sent);
                final String failed = resources.getString(R.string.activity_conversation_status_failed);
                // A message whose uid contains "T" is shown as unsent. If pending is set, it shows
                // the failed text and a tap opens the options dialog; otherwise it shows the
                // sending text.
                if (message.message.uid.contains("T")) {
                    // Setup status (e.g: unsent).
                    textHolder.statusView.setVisibility(View.VISIBLE);
                    // The half-transparent background marks unsent rows; sent rows reset it to
                    // full opacity.
                    textHolder.statusBackground.setAlpha(0.5f);
                    if (message.message.pending) {
                        textHolder.statusView.setText(failed);
                        textHolder.rootLayout.setOnClickListener(new OptionsDialogListener(message, textHolder));
                    } else {
                        textHolder.statusView.setText(sending);
                    }
                } else {
                    // Setup status (e.g: sent).
                    textHolder.statusBackground.setAlpha(1f);
                    textHolder.statusView.setVisibility(View.GONE);
                    // Sent rows start with the status hidden, and a tap toggles the sent label.
                    textHolder.rootLayout.setOnClickListener(new ToggleVisibilityListener(textHolder));
                    // Show status only for the latest message.
                    final int adapterPosition = textHolder.getAdapterPosition();
                    final int count = items.size();
                    // Only the last row shows the sent label when bound; with 8 items that is
                    // position 7.
                    if (adapterPosition == count - 1) {
                        textHolder.statusView.setVisibility(View.VISIBLE);
                        textHolder.statusView.setText(sent);
                    }
                }
                // Text rows call bindPreview before bindAttachment, the opposite of patient rows.
                // On the synchronous path the two methods touch different views, so the order does
                // not change the result.
                bindPreview(message, textHolder, false);
                bindAttachment(message, textHolder);
                bindTitle(message, textHolder);
                textHolder.timeView.setText(message.formatTime());
                break;
        }
    }

    /**
     * Decides whether a message's attachment appears as a tappable link. The link shows when
     * fileLoadFailed is true, or when the message has an attachment whose non-null content type is
     * not one of the four image types; otherwise the preview group is hidden. Matching is exact
     * string equality: "application/pdf" and "image/webp" show a link, "image/png" does not, and a
     * null content type hides it.
     */
    public final void bindPreview(MessageFileView message, MessageViewHolder holder, boolean fileLoadFailed) {
        // Image types get a thumbnail instead of a link.
        final String[] IMAGE_TYPES =
                new String[] { "image/*", "image/gif", "image/jpeg", "image/png" };
        // Determine if the attachment link is shown.
        boolean attachmentIsVisible = fileLoadFailed;
        if (!attachmentIsVisible) {
            // Verify the message has an attachment.
            final Message entity = message.message;
            if (entity.hasAttachment()) {
                // Verify the attachment has a file content type.
                if (entity.attachmentContentType != null) {
                    // Verify the attachment is not an image type.
                    final String contentType = entity.attachmentContentType;
                    final List<String> imageTypes = Arrays.asList(IMAGE_TYPES);
                    attachmentIsVisible = !imageTypes.contains(contentType);
                }
            }
        }
        // Configure viewable states.
        if (!attachmentIsVisible) {
            holder.previewGroup.setVisibility(View.GONE);
        } else {
            holder.linkView.setText(message.message.attachmentName);
            // setPaintFlags replaces all of the view's paint flags with the underline flag alone.
            holder.linkView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The link opens attachmentUrl in whatever app handles ACTION_VIEW for it.
            holder.linkView.setOnClickListener(new OpenUrlListener(message.message.attachmentUrl));
            holder.previewGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only image messages get a thumbnail. The progress spinner shows while Glide loads
     * attachmentThumb at thumbnailSize on both sides, and ImageLoadListener hides the spinner when
     * the load ends, whether it succeeds or fails. Non-image messages hide both the image and the
     * spinner.
     */
    public final void bindAttachment(MessageFileView message, MessageViewHolder holder) {
        // Conditionally load attachment data from the server.
        if (message.message.isImage()) {
            holder.progressView.setVisibility(View.VISIBLE);
            // Glide is tied to the adapter's context here, while patient avatars use the avatar
            // view's context.
            final RequestManager requestManager = Glide.with(context);
            String placeholder = message.message.attachmentThumb;
            final RequestBuilder<Drawable> request = requestManager
                    .load(placeholder)
                    .listener(new ImageLoadListener(message, holder));
            request.override(thumbnailSize, thumbnailSize).into(holder.imageView);
            // The image view is shown right away, before the load completes, so the spinner and
            // the image area appear together.
            holder.imageView.setVisibility(View.VISIBLE);
            // Show modal if the message is in a failed state.
            if (message.message.uid.contains("T") && message.message.pending) {
                // Show the modal on tap.
                holder.imageView.setOnClickListener(new OptionsDialogListener(message, (TextMessageViewHolder) holder));
            } else {
                // Launch an image preview modal for the selected image.
                String imageUrl = message.message.attachmentUrl;
                // Other image rows open the full-size attachmentUrl in PreviewImageActivity, not
                // the thumbnail that was loaded.
                holder.imageView.setOnClickListener(new PreviewImageListener(imageUrl));
            }
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Static because it needs only the message and the holder. A null or empty body hides the
     * subtitle; any other body, even whitespace only, is shown.
     */
    public static void bindTitle(MessageFileView message, MessageViewHolder holder) {
        final String text = message.message.body;
        if (text == null || text.isEmpty()) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setText(message.message.body);
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /** G. Classes. */

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields shared by both message holders, so the bind methods accept either kind.
         * onCreateViewHolder fills them in; the constructor does not.
         */
        public ShapeableImageView avatarView;
        public TextView subtitleView;
        public ImageView imageView;
        public TextView timeView;

        // Preview Group (Preview of non-image attachments).
        public Group previewGroup;
        public TextView linkView;

        // Container properties.
        public CircularProgressIndicator progressView;
        public ConstraintLayout rootLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ImageMessageViewHolder extends MessageViewHolder {

        public static final int VIEW_TYPE_IMAGE = 0;

        /**
         * Shows the patient's name on patient rows.
         */
        public TextView captionView;

        public ImageMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class TextMessageViewHolder extends MessageViewHolder {

        /**
         * Shows the sending, failed or sent text. statusBackground is dimmed to half opacity on
         * unsent rows.
         */
        public TextView statusView;
        public View statusBackground;

        public TextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Glide callback tied to one row's holder and message, used to end that row's loading state.
     */
    public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

        public final MessageViewHolder holder;
        public final MessageFileView message;

        public ImageLoadListener(MessageFileView message, MessageViewHolder holder) {
            this.holder = holder;
            this.message = message;
        }

        /**
         * On success, the spinner and the fallback link are hidden. Returning false lets Glide put
         * the drawable into the target itself.
         */
        @Override public final boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, com.bumptech.glide.request.target.Target<Drawable> target, @NonNull com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            holder.progressView.setVisibility(View.GONE);
            holder.previewGroup.setVisibility(View.GONE);
            return false;
        }

        /**
         * On failure, bindPreview runs with fileLoadFailed true, so the attachment name shows as a
         * link even for image types. Returning false lets Glide carry on with its own failure
         * handling.
         */
        @Override public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, @NonNull com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
            holder.progressView.setVisibility(View.GONE);
            bindPreview(message, holder, true);
            return false;
        }
    }

    /**
     * Opens its URL with an ACTION_VIEW intent started from the adapter's context. The string is
     * parsed only when the view is clicked.
     */
    public final class OpenUrlListener implements View.OnClickListener {

        public final String url;

        public OpenUrlListener(String url) {
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            final Uri link = Uri.parse(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, link);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the options list for a failed message. The list is read from a string array resource
     * and copied into an ArrayList for the dialog.
     */
    public final class OptionsDialogListener implements View.OnClickListener {

        public final Message attachment;
        public final TextMessageViewHolder holder;

        public OptionsDialogListener(MessageFileView message, TextMessageViewHolder holder) {
            this.attachment = message.message;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            final String[] array = context.getResources().getStringArray(R.array.dialog_message_options);
            final List<String> options = new ArrayList<>(Arrays.asList(array));
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

            builder.title(R.string.view_word_options);
            builder.items(options);
            // The choice goes to DispatchListener along with this listener, so the message, the
            // holder and, through getAdapter, the outer adapter can be reached from it.
            builder.itemsCallback(new DispatchListener(this, 6));

            builder.show();
        }

        /**
         * Returns the enclosing adapter instance to code that holds only this listener.
         */
        public MessageListAdapter getAdapter() {
            return MessageListAdapter.this;
        }
    }

    /**
     * Starts PreviewImageActivity and passes the URL as a string extra.
     */
    public final class PreviewImageListener implements View.OnClickListener {

        public final String url;

        public PreviewImageListener(String url) {
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("preview_image_activity.extra.image_url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Each tap switches the status between hidden and the sent label, reading the label from
     * resources on every tap.
     */
    public final class ToggleVisibilityListener implements View.OnClickListener {

        public final TextMessageViewHolder holder;

        public ToggleVisibilityListener(TextMessageViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            final String sent = context.getResources().getString(R.string.activity_conversation_status_sent);
            if (holder.statusView.getVisibility() == View.GONE) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(sent);
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty callback type; the constructor stores it in listener.
     */
    public interface MessageAdapterListener { }
}
