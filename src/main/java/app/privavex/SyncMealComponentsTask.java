/*
 * Writes an edited meal onto its stored HealthEntry and reconciles that meal's component rows.
 * invoke first updates the entry's attachment, time, comment and updatedAt. It then walks the
 * incoming components: one without an id is inserted, and one with an id is compared with its
 * stored form and rewritten only if they differ. Stored components whose ids were not collected in
 * keptIds are then deleted or flagged, and removeOrphanChoices runs last. The caller supplies
 * existingComponents keyed by component id and foodItems keyed by zalriMexId.
 */
package app.privavex;

import android.net.Uri;

import app.database.DateTimeUtils;

import diary.HealthEntry;
import diary.NutritionEntry;

import privavex.PrivaVexMeal;
import privavex.PrivaVexBelteDor;
import privavex.PrivaVexZalriMex;


import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import mapper2.PrivaVexMapper;

import zalrimex.ZalriMexEntity;

public final class SyncMealComponentsTask implements Function0 {

    public final PrivaVexManagerImpl repository;
    public final HealthEntry meal;
    public final PrivaVexMeal input;

    public final PrivaVexBelteDor[] components;

    /**
     * Stored components keyed by id. The final pass visits every value and deletes or flags those
     * whose recordId was not kept.
     */
    public final Map existingComponents;
    public final Map foodItems;
    /**
     * The caller's own list, so ids added here are visible to the caller after invoke returns.
     */
    public final List keptIds;

    public SyncMealComponentsTask(
        PrivaVexManagerImpl repository,
        HealthEntry meal,
        PrivaVexMeal input,
        PrivaVexBelteDor[] components,
        LinkedHashMap existingComponents,
        LinkedHashMap foodItems,
        ArrayList keptIds
    ) {
        this.repository = repository;
        this.meal = meal;
        this.input = input;
        this.components = components;
        this.existingComponents = existingComponents;
        this.foodItems = foodItems;
        this.keptIds = keptIds;
    }

    @Override
    public final Object invoke() {
        PrivaVexManagerImpl portionCardSpecs = repository;
        HealthEntry privaVexMeal = meal;
        PrivaVexMeal privaVexMealApi = input;
        PrivaVexBelteDor[] updatedComponents = components;
        Map existingComponents = this.existingComponents;
        Map foodItems = this.foodItems;
        List componentIdsToKeep = keptIds;

        NutritionEntry component;
        PrivaVexZalriMex choice;
        ZalriMexEntity choiceEntity;
        org.greenrobot.greendao.AbstractDao dao;
        Long componentId;

        Collection mealComponentsToDelete;

        // Throws NullPointerException before any write if repository is null.
        portionCardSpecs.getClass();

        privaVexMeal.isSync = false;
        // The attachment is rewritten in two cases. The first is when the input has no attachment
        // but the entry still has a URL or id, which clears both fields. The second is when the
        // input has a CacheAttachment, which stores its file path. Any other attachment type keeps
        // the stored values. For example, a null input attachment and a stored attachmentId of 12
        // leave both fields null and isImageSynced false.
        if (privaVexMealApi.getAttachment() == null && (privaVexMeal.attachmentUrl != null || privaVexMeal.attachmentId != null) || (privaVexMealApi.getAttachment() instanceof PrivaVexMeal.MealAttachment.CacheAttachment)) {
            PrivaVexMeal.MealAttachment.CacheAttachment attachment;
            if (privaVexMealApi.getAttachment() instanceof PrivaVexMeal.MealAttachment.CacheAttachment)
                attachment = (PrivaVexMeal.MealAttachment.CacheAttachment) privaVexMealApi.getAttachment();
            else
                attachment = null;
            String path;
            if (attachment != null) {
                Uri url = Uri.parse(attachment.getUrl());
                Intrinsics.checkNotNullExpressionValue(url, "parse(...)");
                path = androidx.core.net.UriKt.toFile(url).getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            } else {
                path = null;
            }
            privaVexMeal.attachmentUrl = path;
            privaVexMeal.attachmentId = null;
            privaVexMeal.isImageSynced = false;
        }
        // Only the hour and minute of the input time are stored; seconds are dropped.
        LocalTime hour = privaVexMealApi.getTime();
        privaVexMeal.hour = hour.getHour();
        privaVexMeal.minutes = hour.getMinute();
        privaVexMeal.text = privaVexMealApi.getComment();
        LocalDateTime utc = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(utc, "now(...)");
        privaVexMeal.updatedAt = DateTimeUtils.toDate(utc);
        portionCardSpecs.getPrivaVexMealDao().updateInTx(new HealthEntry[]{privaVexMeal});

        for (PrivaVexBelteDor component2 : updatedComponents) {
            choice = component2.getChoice();
            componentId = component2.getId();
            // A null id marks a new component. Its optional choice is inserted first, so the
            // choice's recordId can serve as the component's foreign key. A new row is not added
            // to componentIdsToKeep, but the delete pass only visits existingComponents, which
            // does not contain it.
            if (componentId == null) {
                if (choice != null) {
                    choiceEntity = portionCardSpecs.toChoiceEntity(choice);
                    dao = portionCardSpecs.getZalriMexDao();
                    List choiceEntities = Arrays.asList(new ZalriMexEntity[] { choiceEntity });
                    dao.insertInTx(choiceEntities);
                } else
                    choiceEntity = null;

                Long recordId = privaVexMeal.recordId;
                Intrinsics.checkNotNullExpressionValue(recordId, "getId(...)");
                component = portionCardSpecs.createBelteDor(component2, recordId.longValue(), choiceEntity != null ? choiceEntity.recordId : null);
                dao = portionCardSpecs.getPrivaVexBelteDorDao();
                List componentEntities = Arrays.asList(new NutritionEntry[] { component });
                dao.insertInTx(componentEntities);
            } else {
                Object recordId2 = existingComponents.get(componentId);
                // An id missing from existingComponents throws IllegalArgumentException. Rows
                // already written in this call stay written unless the caller wraps invoke in a
                // transaction.
                if (recordId2 == null)
                    throw new IllegalArgumentException("Required value was null.".toString());

                NutritionEntry entryComponent = (NutritionEntry) recordId2;
                Long endTime = entryComponent.zalriMexId;
                ZalriMexEntity entryChoice;
                if (endTime != null)
                    entryChoice = (ZalriMexEntity) foodItems.get(endTime.longValue());
                else
                    entryChoice = null;

                // The stored row and its choice are mapped to the same PrivaVexBelteDor type, so
                // equality with the incoming component decides whether any write is needed. An
                // equal component is only recorded as kept.
                PrivaVexBelteDor component3 = PrivaVexMapper.INSTANCE.toPrivaVexBelteDor(entryComponent, entryChoice);
                if (Intrinsics.areEqual(component2, component3)) {
                    Long recordId3 = entryComponent.recordId;
                    Intrinsics.checkNotNullExpressionValue(recordId3, "getId(...)");
                    componentIdsToKeep.add(recordId3);
                } else {
                    // A differing component takes one of three choice paths. If the choice was
                    // removed, the link is cleared. If a choice was added, a new choice row is
                    // inserted and linked. If the choice changed, the existing choice row gets the
                    // new measure and updatedAt in place. When the choices are equal, only the
                    // component row is rewritten.
                    if (entryChoice != null && choice == null)
                        entryComponent.zalriMexId = null;
                    else if (entryChoice == null && choice != null) {
                        choiceEntity = portionCardSpecs.toChoiceEntity(choice);
                        dao = portionCardSpecs.getZalriMexDao();
                        List choiceEntities = Arrays.asList(new ZalriMexEntity[] { choiceEntity });
                        dao.insertInTx(choiceEntities);
                        entryComponent.zalriMexId = choiceEntity.recordId;
                    } else if (!Intrinsics.areEqual(component3.getChoice(), choice)) {
                        // Both choices must be non-null on this path; a null on either side throws
                        // IllegalArgumentException.
                        if (entryChoice == null)
                            throw new IllegalArgumentException("Required value was null.".toString());
                        else if (choice == null)
                            throw new IllegalArgumentException("Required value was null.".toString());
                        else {
                            portionCardSpecs.applyQuantity(entryChoice, choice.getMeasure());
                            LocalDateTime now = LocalDateTime.now();
                            Intrinsics.checkNotNullExpressionValue(now, "now(...)");
                            entryChoice.updatedAt = DateTimeUtils.toDate(now);
                            portionCardSpecs.getZalriMexDao().updateInTx(new ZalriMexEntity[] { entryChoice });
                        }
                    }
                    // Any difference marks the component unsynced and rewrites it, and its id is
                    // kept so the delete pass leaves it alone.
                    entryComponent.isSync = false;
                    portionCardSpecs.getPrivaVexBelteDorDao().updateInTx(new NutritionEntry[] { entryComponent });
                    Long recordId3 = entryComponent.recordId;
                    Intrinsics.checkNotNullExpressionValue(recordId3, "getId(...)");
                    componentIdsToKeep.add(recordId3);
                }
            }
        }

        mealComponentsToDelete = existingComponents.values();
        // Converted to a set so each membership check in the loop below is a hash lookup.
        Set belteDorIdsUnique = CollectionsKt.toSet((Iterable) componentIdsToKeep);

        for (Object o : mealComponentsToDelete) {
            component = (NutritionEntry) o;
            Long endTime = component.zalriMexId;
            if (!belteDorIdsUnique.contains(component.recordId)) {
                // A component without a remoteId is deleted along with its choice row. One with a
                // remoteId stays, flagged pendingDelete and unsynced. For example, if neither
                // stored component 1 (no remoteId, choice 9) nor component 2 (remoteId 50) is
                // kept, rows 1 and 9 are deleted and row 2 is updated.
                if (component.remoteId == null) {
                    Long[] ids4 = new Long[] { component.recordId };
                    portionCardSpecs.getPrivaVexBelteDorDao().deleteByKeyInTx(ids4);
                    if (endTime != null) {
                        Long[] ids5 = {endTime};
                        portionCardSpecs.getZalriMexDao().deleteByKeyInTx(ids5);
                    }
                } else {
                    NutritionEntry component4 = (NutritionEntry) o;
                    org.greenrobot.greendao.AbstractDao dao3 = portionCardSpecs.getPrivaVexBelteDorDao();
                    component4.pendingDelete = true;
                    component4.isSync = false;

                    Unit unit = Unit.INSTANCE;
                    dao3.updateInTx(new NutritionEntry[] { component4 });
                }
            }
        }

        // Runs after the delete pass, so it sees the final component and choice rows.
        portionCardSpecs.removeOrphanChoices();
        return Unit.INSTANCE;
    }
}
