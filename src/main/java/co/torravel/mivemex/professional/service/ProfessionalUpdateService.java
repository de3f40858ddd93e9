/*
 * Fetches the current professional data from the server and stores it locally, running as enqueued
 * background work. fetchData fills the professional and professionals fields and returns a
 * broadcast status. updateDatabase writes those same fields, so it only makes sense after
 * fetchData. onUpdateSuccess restarts meal alarms for patients and announces the change. A
 * professional account fetches its own record by id. Any other account fetches the patient's
 * professionals, keeps the last one, and compares its notification settings with the stored
 * settings.
 */
package co.torravel.mivemex.professional.service;

import android.content.Context;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.meal.service.MealNotificationAlarm;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.professional.network.ProfessionalResponse;
import co.torravel.mivemex.professional.network.ProfessionalService;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.utils.Utils;

import app.core.shared.permission.NotificationSetting;
import app.core.shared.util.sync.BaseSyncService;
import app.core.shared.util.broadcast.BroadcastHelper;
import app.core.shared.professional.ImageLoader;

import support.service.job.helper.ServiceUtils;

public class ProfessionalUpdateService extends BaseSyncService {

    public static void enqueue(Context context) {
        ServiceUtils.enqueueWork(context, ProfessionalUpdateService.class, context, ProfessionalUpdateService.class, JOB_ID);
    }

    private static final int JOB_ID = 22244;
    public ProfessionalService professionalService;
    public PatientService patientService;
    public ImageLoader professional;
    public List<NotificationSetting> professionals;

    @Override
    public void onCreate() {
        super.onCreate();
        // The list starts empty so updateDatabase has a list even after the professional-account
        // branch of fetchData, which never assigns it.
        professionals = new ArrayList<>();
    }

    @Override
    public void onUpdateSuccess() {
        super.onUpdateSuccess();
        // Only patient accounts get their meal alarms restarted. The permissions broadcast goes
        // out for every account type.
        if (getAccountManager().isPatient())
            MealNotificationAlarm.startAlarmWork(this);
        BroadcastHelper.sendBroadcast(this, "broadcast.permissions_id", BroadcastHelper.CHANGED);
    }

    @Override
    public void updateDatabase() {
        // professionalDao comes from the application's DAO session, so getApplicationContext()
        // must be the Application subclass for this cast to succeed.
        org.greenrobot.greendao.AbstractDao dao = ((Application) getApplicationContext()).getDaoSession().professionalDao;
        // An exception stops the remaining writes in this block and is swallowed here, so the
        // caller never sees it.
        try {
            dao.e();
            dao.q(new ImageLoader[]{professional});
            // For a professional account this saves the empty list created in onCreate.
            NotificationSetting.saveAll(getApplicationContext(), professionals);
        } catch (Exception e) {
            // errors are ignored
        }
    }

    @Override
    public String getServiceId() {
        return "service.professional.update";
    }

    @Override
    public int fetchData() {
        if (getAccountManager().isProfessional()) {
            ProfessionalResponse ws = null;
            long professionalId = getAccountManager().getCurrentUser().professionalId;
            // In this branch a successful fetch always reports CHANGED; only an exception turns
            // the result into ERROR.
            int result = BroadcastHelper.CHANGED;
            try {
                ws = professionalService.syncGet(professionalId).getProfessional();
                professional = new ImageLoader(ws);
                // An invalid record still returns CHANGED. The only extra effect is that the user
                // is shown the professional_deleted message.
                if (!professional.valid)
                    BroadcastHelper.showMessage(this, R.string.professional_deleted);
            } catch (Exception e) {
                result = BroadcastHelper.ERROR;
            }
            return result;
        } else {
            long id = getPatientId();
            int result = BroadcastHelper.CHANGED;
            try {
                List<RestElement> ws = (List<RestElement>) patientService.syncGetProfessionals(id).getData();
                ImageLoader oldProfessional = ImageLoader.loadLocal(this);
                // Only the last element is kept. An empty list throws here, and the method returns
                // ERROR.
                professional = ws.get(ws.size() - 1).getModel(ImageLoader.class);
                professionals = professional.notificationSettings;
                // The list is sorted before comparing and before saveAll, because
                // hasProfessionalChanged matches old and new settings by position.
                Collections.sort(professionals);
                // The result becomes UNCHANGED only when Utils.isChanged finds no difference and
                // the check on the two updatedAt values also returns false.
                if (!Utils.isChanged(oldProfessional, professional)
                        && !d0.a.a.c.a_2.a(oldProfessional.updatedAt, professional.updatedAt))
                    result = BroadcastHelper.UNCHANGED;
                // This check can raise the result back to CHANGED. For example, if the
                // professional is the same but one notification setting was added, the list sizes
                // differ, so the result is CHANGED.
                if (hasProfessionalChanged())
                    result = BroadcastHelper.CHANGED;
            } catch (Exception e) {
                result = BroadcastHelper.ERROR;
            }
            return result;
        }
    }

    /**
     * Compares the fetched settings in professionals with the settings loaded from local storage.
     * fetchData must have assigned and sorted professionals first.
     */
    public final boolean hasProfessionalChanged() {
        boolean changed = false;
        List<NotificationSetting> oldPermissions = NotificationSetting.loadAll(this);
        // A size difference decides the answer without looking at the elements. For example, 3
        // stored settings against 4 fetched returns true.
        if (oldPermissions.size() != professionals.size()) {
            changed = true;
        } else {
            // When the sizes are equal, any index where the ids differ, or where Utils.isChanged
            // flags the pair, marks a change. The loop keeps running after the first hit, but the
            // result stays true.
            for (int i = 0; i < oldPermissions.size(); i++) {
                NotificationSetting oldPermission = oldPermissions.get(i);
                NotificationSetting newPermission = professionals.get(i);
                if (!oldPermission.id.equals(newPermission.id)
                        || Utils.isChanged(oldPermission, newPermission))
                    changed = true;
            }
        }
        return changed;
    }
}
