/*
 * Background work that turns a stored message into a system notification. onHandleWork needs both
 * the notification id and the message id extras, loads the message by id, and stops if it is
 * missing. The general notifications preference must be on, and the per-message preference is
 * consulted only when the account reports message notifications enabled; both default to true. The
 * notification opens the conversation, is grouped per conversation and cancels on tap, and its
 * title and text come either from the intent extras or from the message, depending on a check of
 * title and body. The fields are overwritten on each work item.
 */
package co.torravel.mivemex.message.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.conversation.view.ConversationActivity;

import p.a.a.b.b.AccountManager;
import p.a.a.g0.Message;
import p.a.a.g0.MessageNotificationContent;
import p.a.a.u0.ImageLoader;
import p.a.a.u0.ImageTarget;

public class MessageNotificationService extends JobIntentService {

    /**
     * Used as the notification id when the id extra cannot be read as an int.
     */
    public static final int NO_FLAG = 0;
    public String title;
    public String body;
    /**
     * Read fresh for each work item from the account; it gates both the per-message preference and
     * the large icon.
     */
    public boolean messageNotificationEnabled;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        messageNotificationEnabled =
                AccountManager.getInstance((Application) getApplication()).isMessageNotificationEnabled();

        // Without both ids nothing is posted.
        if (intent.hasExtra("parcelable.message.notification.id")
                && intent.hasExtra("parcelable.message.id")) {
            int notificationId = intent.getIntExtra("parcelable.message.notification.id", NO_FLAG);
            String messageId = intent.getStringExtra("parcelable.message.id");
            Message message = ((Application) getApplicationContext()).getComponent().getMessageDao().load(messageId);

            // The service instance handles queued work items one after another, so these fields
            // are reset to keep one message's title or body from carrying into the next.
            title = null;
            body = null;
            // A title or body supplied alone is ignored; both extras must be present.
            if (intent.hasExtra("parcelable.message.notification.title")
                    && intent.hasExtra("parcelable.message.notification.body")) {

                title = intent.getStringExtra("parcelable.message.notification.title");
                body = intent.getStringExtra("parcelable.message.notification.body");
            }

            // A message id that the DAO cannot load produces no notification.
            if (message != null) {
                SharedPreferences sharedPreferences = getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE);

                boolean notificationsEnabled = sharedPreferences.getBoolean("notification_preference_notifications_enabled_value", true);
                // When the account flag is off, the per-message preference is not read and counts
                // as enabled.
                boolean messageNotificationsEnabled = true;
                if (messageNotificationEnabled) {
                    messageNotificationsEnabled =
                            sharedPreferences.getBoolean("notification_preference_message_notification_enabled_value", true);
                }

                if (notificationsEnabled && messageNotificationsEnabled) {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "messages_notifications");
                    MessageNotificationContent messageNotificationContent = new MessageNotificationContent(this, message);
                    Intent conversation = new Intent(this, ConversationActivity.class);

                    conversation.putExtra("parcelable.conversation.id", message.getConversationId());
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK makes the conversation the root of its task.
                    conversation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Request code is derived from the message so each notification gets its own intent
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(this, ("23" + message.getNumber()).hashCode(), conversation, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // For message number 5 the request code is "235".hashCode() = 49684; ONE_SHOT
                    // lets the intent fire once, and UPDATE_CURRENT refreshes the conversation id
                    // extra when an intent with the same request code already exists.
                    builder.setContentIntent(pendingIntent);

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(messageNotificationContent.getText());

                    builder.setStyle(bigTextStyle);
                    builder.setSmallIcon(R.drawable.ic_status_bar_mivemex_24dp);
                    builder.setColor(ContextCompat.getColor(getApplication(), R.color.primary));
                    builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    // Every message of one conversation shares this group key, so the system can
                    // bundle them.
                    builder.setGroup("group.conversation" + messageNotificationContent.getMessage().getConversationId());
                    builder.setAutoCancel(true);

                    // Which pair of texts is used depends on the check of both title and body by
                    // d0.a.a.c.b.b; the expanded text is always the message text.
                    if (!(d0.a.a.c.b.b(title) && d0.a.a.c.b.b(body))) {
                        builder.setContentTitle(messageNotificationContent.getMessage().getConversation().getName());
                        builder.setContentText(messageNotificationContent.getText());
                    } else {
                        builder.setContentTitle(title);
                        builder.setContentText(body);
                    }

                    // The large icon is added only when the account-level flag is on.
                    if (messageNotificationEnabled) {
                        ImageTarget imageTarget = new ImageTarget(this, ImageLoader.getInstance(this));

                        builder.setLargeIcon(imageTarget.getBitmap());
                    }

                    // A later message posted with the same notification id replaces this
                    // notification instead of adding a new one.
                    notificationManager.notify(notificationId, builder.build());
                }

            }

        }
    }
}
