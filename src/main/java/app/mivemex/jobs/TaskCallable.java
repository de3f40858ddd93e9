/*
 * Runs one of several small synchronous jobs by code: listing completed goals, checking whether
 * the patient created any measurement, broadcasting a patient update, checking whether any
 * shopping list exists, or building water intake log attributes. Queries return a list or a
 * Boolean, and the broadcast job returns Unit.
 */
package app.mivemex.jobs;

import shoppinglist.ShoppingListRepository;

import app.systemevents.BroadcastHelper;

import kotlin.Unit;

import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.measurement.MeasurementDao;
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogAttributes;

import patient.sync.SyncCurrentPatientUseCase;


import java.util.concurrent.Callable;

import app.measurement.MeasurementRepository;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.waterintake3.WaterIntakeLogEntity;

/**
 * Runs one of several unrelated jobs chosen by taskType. The object target must have the type that
 * case casts to, or call() throws ClassCastException. The merged paging branch (kind 2) that
 * nothing builds lies in TaskCallableMergedCopies.
 */
public final class TaskCallable implements Callable {
    /**
     * Codes 0, 1, 3 and 4 have their own branches; every other value, 2 included, falls to the
     * water intake branch.
     */
    public final int taskType;
    public final Object target;

    public TaskCallable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                var goalDAO = ((GoalSource) this.target).daoSession.goalDao;
                var queryBuilder = QueryBuilder.internalCreate(goalDAO);
                var complianceDateProperty = GoalDao.Properties.ComplianceDate;
                // Keeps only goals with a compliance date and sorts by that date ascending, so the
                // earliest completed goal comes first.
                queryBuilder.where(new WhereCondition.PropertyCondition(complianceDateProperty, " IS NOT NULL"), new WhereCondition[0]);
                queryBuilder.orderAsc(complianceDateProperty);
                return queryBuilder.list();
            case 1:
                var measurementEntityDao = ((MeasurementRepository) this.target).database.measurementDao;
                var measurementQueryBuilder = QueryBuilder.internalCreate(measurementEntityDao);
                measurementQueryBuilder.where(MeasurementDao.Properties.CreatedBy.eq(SenderType.PATIENT.code), new WhereCondition[0]);
                // count runs a SQL COUNT, so true means at least one measurement was created by
                // the patient sender type.
                return measurementQueryBuilder.count() > 0;
            case 3:
                var syncCurrentPatientUseCase = (SyncCurrentPatientUseCase) this.target;
                // Sends the patient update action as a local broadcast from the use case's
                // context.
                BroadcastHelper.sendLocalBroadcast(syncCurrentPatientUseCase.context, 1, "service.patient.update");
                return Unit.INSTANCE;
            case 4:
                var shoppingListDao = ((ShoppingListRepository) this.target).database.shoppingListDao;
                // True when the shopping list table has at least one row.
                return shoppingListDao.count() > 0;
            default:
                var waterIntakeLogEntity = (WaterIntakeLogEntity) this.target;
                return new WaterIntakeLogAttributes(waterIntakeLogEntity);
        }
    }
}
