/*
 * Runs one of five background jobs chosen by kind, with owner and argument cast to the types that
 * job needs: saving appointment notification settings in a transaction, checking Google Fit
 * access, building a professional's avatar bitmap, posting a water intake notification, or queuing
 * a water intake log upload. Each case null-checks its cast inputs with Kotlin Intrinsics, so a
 * null owner or argument throws before any work, and a wrong type throws ClassCastException.
 * Results differ by kind, so callers must cast the returned Object for the kind they built.
 */
package app.tasks2;

import co.torravel.mivemex.R;
import kotlin.Unit;

import androidx.appcompat.content.res.AppCompatResources;

import app.fitness.GoogleFitSignInConfig;
import appointment.notification.AppointmentNotificationSetting;
import professional.ProfessionalProfile;
import app.scheduling.SyncScheduler;
import storage.DatabaseTransactions;
import app.sync.SyncRepository;
import waterintake.WaterIntakeLogRepository;
import app.waterintake3.WaterIntakeLogEntity;

import androidx.core.app.NotificationManagerCompat;

import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver;

import android.app.Notification;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call: 0 to 3 pick a case, and any other value runs the upload branch.
     */
    public final int kind;

    public final Object argument;
    public final Object owner;

    public BackgroundTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AppointmentNotificationSettingRepository appointmentNotificationSettingRepository = (AppointmentNotificationSettingRepository) owner;
                List<? extends AppointmentNotificationSetting> list = (List) argument;
                Intrinsics.checkNotNullParameter(appointmentNotificationSettingRepository, "this$0");
                Intrinsics.checkNotNullParameter(list, "$appointmentNotificationSetting");
                final SQLiteDatabase database = (SQLiteDatabase) appointmentNotificationSettingRepository.getDaoSession().getDatabase().getRawDatabase();
                Intrinsics.checkNotNullExpressionValue(database, "getDatabase(...)");
                // Hands the list to DispatchTask kind 0, which does the insert-or-replace; passing
                // the raw database lets those writes run in one transaction.
                DatabaseTransactions.runInTransaction(database, new DispatchTask(0, appointmentNotificationSettingRepository, list));
                // Returns Unit, so the caller learns only that the save finished.
                return Unit.INSTANCE;
            case 1:
                GoogleFitSignInConfig googleFitSignInConfig = (GoogleFitSignInConfig) owner;
                Context context = (Context) argument;
                Intrinsics.checkNotNullParameter(googleFitSignInConfig, "this$0");
                Intrinsics.checkNotNullParameter(context, "$appContext");
                boolean granted = false;
                // Below API 29 activity recognition is not a runtime permission, so the check is
                // skipped; from 29 on it must be granted (0 is PERMISSION_GRANTED) before the
                // account is checked.
                if (Build.VERSION.SDK_INT < 29 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0) {
                    FitnessOptions fitnessOptions = googleFitSignInConfig.getFitnessOptions();
                    GoogleSignInAccount accountForExtension = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
                    Intrinsics.checkNotNullExpressionValue(accountForExtension, "getAccountForExtension(...)");
                    // Access counts only when the extension account already holds every scope in
                    // the fitness options.
                    if (GoogleSignIn.hasPermissions(accountForExtension, fitnessOptions)) {
                        granted = true;
                    }
                }
                // Returns a boxed Boolean, false when the permission or any fitness scope is
                // missing.
                return granted;
            case 2:
                ProfessionalProfile professionalProfile = (ProfessionalProfile) owner;
                SyncRepository avatarUseCase = (SyncRepository) argument;
                Intrinsics.checkNotNullParameter(professionalProfile, "$professional");
                Intrinsics.checkNotNullParameter(avatarUseCase, "this$0");
                byte[] avatar = professionalProfile.avatarBytes;
                // Decoding is skipped for a null or zero-length byte array; decodeByteArray itself
                // returns null for bytes it cannot read.
                Bitmap decoded = (avatar == null || avatar.length == 0) ? null : BitmapFactory.decodeByteArray(avatar, 0, avatar.length);

                // A null, empty or undecodable avatar falls back to a drawable resource. A drawable that is not
                // a BitmapDrawable is drawn into a new ARGB_8888 bitmap at its intrinsic size.
                if (decoded == null) {
                    Drawable drawable = AppCompatResources.getDrawable(avatarUseCase.getContext(), R.drawable.fb_avatar_professional);
                    if (drawable instanceof BitmapDrawable) {
                        return ((BitmapDrawable) drawable).getBitmap();
                    }
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return bitmap;
                }

                // A decoded avatar is always resized to 150 by 150 pixels without filtering,
                // whatever its aspect ratio, so a 300 by 200 image is stretched.
                return Bitmap.createScaledBitmap(decoded, 150, 150, false);
            case 3:
                CreateWaterIntakeNotificationReceiver createWaterIntakeNotificationReceiver = (CreateWaterIntakeNotificationReceiver) owner;
                Notification notification = (Notification) argument;
                Intrinsics.checkNotNullParameter(createWaterIntakeNotificationReceiver, "this$0");
                Intrinsics.checkNotNullParameter(notification, "$it");
                // The receiver's manager is a late-initialized field; if it is still null, the
                // branch throws instead of posting.
                NotificationManagerCompat notificationManager = createWaterIntakeNotificationReceiver.notificationManager;
                if (notificationManager != null) {
                    // Posted under a fixed tag and id, so each new water intake notification
                    // replaces the previous one instead of stacking.
                    notificationManager.notify("water_intake_notification", 97070012, notification);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            default:
                WaterIntakeLogRepository waterIntakeLogRepository = (WaterIntakeLogRepository) owner;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) argument;
                Intrinsics.checkNotNullParameter(waterIntakeLogRepository, "this$0");
                Intrinsics.checkNotNullParameter(waterIntakeLogEntity, "$waterIntakeLog");
                // The record id must be non-null; it is unboxed to a long for the scheduler.
                Number id = waterIntakeLogEntity.recordId;
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                long idValue = id.longValue();
                SyncScheduler syncSchedulerImpl = waterIntakeLogRepository.getWorkScheduler();
                // Returns the result of enqueue, not Unit.
                return syncSchedulerImpl.uploadWaterIntakeLog(idValue).enqueue();
        }
    }
}
