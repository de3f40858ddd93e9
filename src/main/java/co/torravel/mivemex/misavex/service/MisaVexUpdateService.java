/*
 * Replaces the locally stored forbidden foods with the list fetched from the server for the
 * current patient. fetchData downloads into the forbiddenFoods field and returns success or error.
 * updateDatabase then writes whatever that field holds inside one SQLite transaction. onCreate
 * creates the list, which both methods need.
 */
package co.torravel.mivemex.misavex.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.misavex.network.MisaVexAttributes;
import co.torravel.mivemex.misavex.network.MisaVexRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.List;

import core.app.base.forbidden.ForbiddenFood;
import core.app.base.infra.database.AppComponent;
import core.app.base.infra.service.BaseSyncService;
import core.app.base.infra.util.BroadcastHelper;
import core.app.base.settings.AppSettings;

import shared.util.helper.common.ServiceUtils;

import org.greenrobot.greendao.AbstractDao;
public class MisaVexUpdateService extends BaseSyncService {
    public static void startUpdate(Context context) {
        ServiceUtils.enqueueWork(context, MisaVexUpdateService.class, context, MisaVexUpdateService.class, MisaVexUpdateService.WORKER_ID);
    }

    @Override
    public String getServiceId() {
        return "service.forbidden_food.update";
    }

    @Override
    public int fetchData() {
        int result = BroadcastHelper.SYNC_SUCCESS;
        // Cleared so that a repeat run does not add to the previous run's results.
        forbiddenFoods.clear();
        long patientId = AppSettings.getInstance(this).patientId;
        try {
            List<RestElement<MisaVexAttributes, MisaVexRelationships>> elements = patientService.syncGetForbiddenFoods(patientId).getData();
            for (RestElement<MisaVexAttributes, MisaVexRelationships> restElement : elements) {
                ForbiddenFood misaVex = restElement.getModel(ForbiddenFood.class);
                forbiddenFoods.add(misaVex);
            }
        } catch (Exception e) {
            // Any exception, network or parsing, becomes SYNC_ERROR; elements added before the
            // failure stay in the list.
            result = BroadcastHelper.SYNC_ERROR;
        }
        return result;
    }

    @Override
    public void updateDatabase() {
        AppComponent component = ((Application) getApplicationContext()).getAppComponent();
        SQLiteDatabase database = component.database;
        AbstractDao dao = component.misaVexDao;
        // Both DAO calls run in one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls both back, leaving the earlier rows in place.
        database.beginTransaction();
        try {
            dao.e();
            dao.p(forbiddenFoods);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The failure is only logged; the method does not report it to its caller.
            Log.e(TAG, "Failed to update forbidden foods in the database", e);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        forbiddenFoods = new ArrayList<>();
    }

    private static final int WORKER_ID = 22237;
    public PatientService patientService;
    public List<ForbiddenFood> forbiddenFoods;
    @SuppressWarnings("UnusedDeclaration")
    public static final String TAG = MisaVexUpdateService.class.getSimpleName();
}
