/*
 * Builds and posts the water intake notification, but only while an account is stored; otherwise
 * no notification is posted and an exception is passed to q.h.b.k.d.a().c. onHandleWork assembles
 * the notification on a k instance. It gets its two action PendingIntents from
 * createPendingIntent, where the action value picks both the target and the request code. Every
 * post uses NOTIFICATION_ID, so a newer notification replaces the one already shown.
 */
package co.torravel.mivemex.waterintake.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.waterintake.view.WaterIntakeNotificationDialogActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import app.shared.common.account.session.AccountManager;
import app.shared.common.image.ImageLoader;
import app.shared.common.image.ImageTarget;
import app.shared.common.label.action.ActionLabelProvider;

import l.i.a.f;
import l.i.a.k;

public class WaterIntakeNotificationService extends f {
  public static final int initialAction = 0;
  /**
   * Serves as the notify id and as the base of the action request codes, so each action gets its
   * own code: action 0 gives 97070012 and action 1 gives 97070013.
   */
  private static final int NOTIFICATION_ID = 97070012;

  // The initial action goes to the click receiver, any other one opens the dialog activity
  public final PendingIntent createPendingIntent(final int action) {
    if (action == initialAction) {
      // FLAG_UPDATE_CURRENT reuses and refreshes a matching existing PendingIntent rather than
      // making another, and FLAG_IMMUTABLE stops the receiving side from altering the wrapped
      // intent.
      return PendingIntent.getBroadcast(this, NOTIFICATION_ID + action, new Intent(this, WaterIntakeNotificationActionClickReceiver.class),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      final Intent intent = new Intent(this, WaterIntakeNotificationDialogActivity.class);
      // Starting an activity from a non-activity context such as this service requires
      // FLAG_ACTIVITY_NEW_TASK.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return PendingIntent.getActivity(this, NOTIFICATION_ID + action, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
  }

  @Override
  public void onHandleWork(final Intent intent) {
    final AccountManager accountManager = AccountManager.getInstance((Application) getApplication());
    final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    final boolean hasLoggedAccount = accountManager.hasAccount();

    // Without a stored account nothing is built; only the exception in the else branch is passed
    // on.
    if (hasLoggedAccount) {
      final k builder =
          new k(WaterIntakeNotificationService.this, "water_intake_notifications");
      // The request code equals NOTIFICATION_ID + initialAction, but this is an activity
      // PendingIntent and that one is a broadcast, so they are not matched as the same
      // PendingIntent.
      builder.f = PendingIntent.getActivity(
          WaterIntakeNotificationService.this,
          97070012,
          new Intent(WaterIntakeNotificationService.this, RecordWaterIntakeActivity.class),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
      );
      builder.f(getString(2131952353));
      builder.e(getString(2131952351));
      builder.s.icon = 2131230922;
      builder.o = l.i.b.a_2.b(getApplication(), 2131100229);
      builder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      final ImageLoader imageLoader = ImageLoader.getInstance(WaterIntakeNotificationService.this);
      builder.g(new ImageTarget(WaterIntakeNotificationService.this, imageLoader).load());
      builder.d(true);
      // Action 0 takes the broadcast branch, so tapping it sends to
      // WaterIntakeNotificationActionClickReceiver; its label comes from ActionLabelProvider.
      builder.a(
          2131230911,
          ActionLabelProvider.getInstance(WaterIntakeNotificationService.this).getLabel(),
          createPendingIntent(initialAction)
      );
      // initialAction + 1 takes the else branch, opening WaterIntakeNotificationDialogActivity
      // with request code 97070013.
      builder.a(
          2131230906,
          getString(2131952352),
          createPendingIntent(initialAction + 1)
      );
      // Reusing the same id replaces any notification this service already posted instead of
      // adding another.
      manager.notify(NOTIFICATION_ID, builder.b());
    } else {
      q.h.b.k.d.a().c(new Exception("Attempt to post notification without a account"));
    }
  }
}
