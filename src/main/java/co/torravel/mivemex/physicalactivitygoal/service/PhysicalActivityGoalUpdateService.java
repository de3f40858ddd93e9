/*
 * Downloads the patient's physical activity goals, each with nested components and their choices,
 * and replaces the local copies of all three tables. fetchData walks the response tree and
 * flattens it into three lists. collectComponents links each component to its goal's id, and
 * collectChoices links each choice to its component's id and to a local physical activity found by
 * code. updateDatabase then writes those lists, so it relies on fetchData having run first on the
 * same service instance. The three lists are the only state the two steps share.
 */
package co.torravel.mivemex.physicalactivitygoal.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.JobIntentService;

import app.shared.core.physicalactivity.PhysicalActivityEntity;
import app.shared.core.physicalactivitycomponent.PhysicalActivityComponentEntity;
import app.shared.core.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceEntity;
import app.shared.core.physicalactivitygoal.PhysicalActivityGoalEntity;
import app.shared.core.settings.AppSettings;
import app.shared.core.util.broadcast.BroadcastHelper;
import app.shared.core.util.database.AppComponent;
import app.shared.core.util.sync.BaseSyncService;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentAttributes;
import co.torravel.mivemex.physicalactivitycomponent.network.PhysicalActivityComponentRelationships;
import co.torravel.mivemex.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.mivemex.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.mivemex.physicalactivitygoal.network.PhysicalActivityGoalAttributes;
import co.torravel.mivemex.physicalactivitygoal.network.PhysicalActivityGoalRelationships;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public class PhysicalActivityGoalUpdateService extends BaseSyncService {

    /**
     * Queues a run of this service under job id 22253; JobIntentService expects every enqueue for
     * one service class to use the same id.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, PhysicalActivityGoalUpdateService.class);
        BaseSyncService.logStartService(PhysicalActivityGoalUpdateService.class);
        JobIntentService.enqueueWork(context, PhysicalActivityGoalUpdateService.class, 22253, intent);
    }

    /**
     * Client that fetchData uses to request the goals of the patient id held in AppSettings.
     */
    public PatientService patientService;
    /**
     * Flattened result of a fetch: goals, their components with goalId set, and those components'
     * choices with componentId set, all in response order.
     */
    public List<PhysicalActivityGoalEntity> goals;
    public List<PhysicalActivityComponentEntity> components;
    public List<PhysicalActivityComponentChoiceEntity> choices;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lists start empty when the service is created. fetchData clears them before appending,
        // and updateDatabase writes out whatever they hold.
        goals = new ArrayList<>();
        components = new ArrayList<>();
        choices = new ArrayList<>();
    }

    /**
     * Appends every component nested in the goal's attributes and stamps it with the given goal
     * id. It then descends into that component's choices, using the id from the component's own
     * model. For example, goal 7 with components 11 and 12 adds two components with goalId 7, then
     * the choices of 11 before those of 12.
     */
    public final void collectComponents(Long id, 
            RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships> restElementGoal) {
        List<RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships>> 
                restElementComponents = restElementGoal.getAttributes().getPhysicalActivityComponents();
        PhysicalActivityComponentEntity componentEntity;
        for (RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships> 
                restElementComponent : restElementComponents) {
            componentEntity = restElementComponent.getModel(PhysicalActivityComponentEntity.class);
            componentEntity.goalId = id;
            components.add(componentEntity);
            collectChoices(componentEntity.id, restElementComponent);
        }
    }

    /**
     * Appends each choice of one component, stamping componentId and the local id of the physical
     * activity whose code matches the choice's code. Any exception from the lookup propagates to
     * fetchData's catch, which turns the whole fetch into ERROR.
     */
    private void collectChoices(Long id, 
            RestElement<PhysicalActivityComponentAttributes, PhysicalActivityComponentRelationships> restElementComponents) {
        List<RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>> 
                restElementChoices = restElementComponents.getAttributes().getPhysicalActivityComponentChoices();
        PhysicalActivityComponentChoiceEntity choiceEntity;
        String code;
        Long physicalActivityId;
        for (RestElement<PhysicalActivityComponentChoiceAttributes, PhysicalActivityComponentChoiceRelationships>
                     restElementChoice : restElementChoices) {
            choiceEntity = restElementChoice.getModel(PhysicalActivityComponentChoiceEntity.class);
            code = restElementChoice.getAttributes().getCode();
            physicalActivityId = PhysicalActivityEntity.findByCode(this, code).id;
            choiceEntity.componentId = id;
            choiceEntity.physicalActivityId = physicalActivityId;
            choices.add(choiceEntity);
        }
    }

    @Override
    public int fetchData() {
        int action = BroadcastHelper.SUCCESS;
        // Clearing first keeps a second run on the same instance from adding duplicates to the
        // lists.
        goals.clear();
        components.clear();
        choices.clear();
        try {
            List<RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships>>
                    goalsRestElements = patientService.syncGetPhysicalActivityGoals(AppSettings.getInstance(this).patientId).getData();
            PhysicalActivityGoalEntity physicalAtivityGoal;
            for (RestElement<PhysicalActivityGoalAttributes, PhysicalActivityGoalRelationships> goalRestElement : goalsRestElements) {
                physicalAtivityGoal = goalRestElement.getModel(PhysicalActivityGoalEntity.class);
                goals.add(physicalAtivityGoal);
                collectComponents(physicalAtivityGoal.id, goalRestElement);
            }
        } catch (Exception e) {
            // On any failure the lists may already be partly filled, but the result is ERROR.
            FirebaseCrashlytics.getInstance().recordException(e);
            action = BroadcastHelper.ERROR;
        }
        return action;
    }

    @Override
    public void onUpdateSuccess() {
        super.onUpdateSuccess();
    }

    @Override
    public void updateDatabase() {
        final AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
        SQLiteDatabase db = appComponent.database;
        AbstractDao goalDao = appComponent.goalDao;
        AbstractDao componentDao = appComponent.componentDao;
        AbstractDao choiceDao = appComponent.choiceDao;
        // Deletes and inserts share one transaction, so the tables are replaced as a whole and the
        // server's goals, components and choices become the only rows.
        db.beginTransaction();
        try {
            goalDao.deleteAll();
            componentDao.deleteAll();
            choiceDao.deleteAll();
            goalDao.insertInTx(goals);
            componentDao.insertInTx(components);
            choiceDao.insertInTx(choices);
            // When any step throws, this is skipped and the exception is recorded; endTransaction
            // then rolls back and leaves the previous rows in place.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getServiceId() {
        return "service.physical_activity_goal.update";
    }
}
