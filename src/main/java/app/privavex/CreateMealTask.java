/*
 * Creates a new meal row and its component rows when invoked as a Kotlin Function0. The
 * HealthEntry is built from the constructor arguments and inserted first, so its recordId is set
 * before any component refers to it. It is then mapped to a PrivaVexMeal, which is handed back
 * through resultHolder. Each component is then inserted with that meal id as its foreign key,
 * preceded by an optional choice row. Callers read resultHolder.element after invoke returns,
 * because invoke itself returns Unit.
 */
package app.privavex;

import android.net.Uri;

import co.torravel.mivemex.enums.MealType;

import app.database.DateTimeUtils;

import diary.HealthEntry;
import diary.NutritionEntry;

import privavex.PrivaVexMeal;
import privavex.PrivaVexBelteDor;
import privavex.PrivaVexZalriMex;


import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import mapper2.PrivaVexMapper;

import zalrimex.ZalriMexEntity;

public final class CreateMealTask implements Function0 {
    public final PrivaVexManagerImpl repository;
    public final PrivaVexBelteDor[] components;
    public final PrivaVexMeal.MealAttachment imageSource;
    public final LocalTime time;
    /**
     * An out-parameter: invoke stores the mapped PrivaVexMeal in element, because invoke's own
     * return value is Unit.
     */
    public final Ref.ObjectRef resultHolder;
    public final Long mealId;
    public final MealType mealType;
    public final String name;
    public final long timestamp;

    public CreateMealTask(
        PrivaVexBelteDor[] components,
        Long mealId,
        MealType mealType,
        LocalTime time,
        long timestamp,
        String name,
        PrivaVexMeal.MealAttachment imageSource,
        PrivaVexManagerImpl repository,
        Ref.ObjectRef resultHolder
    ) {
        this.components = components;
        this.mealId = mealId;
        this.mealType = mealType;
        this.time = time;
        this.timestamp = timestamp;
        this.name = name;
        this.imageSource = imageSource;
        this.repository = repository;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke() {
        HealthEntry healthEntry = new HealthEntry();

        // A new random UUID is drawn on every call, so invoking the same task twice creates two
        // distinct meal rows.
        healthEntry.uuid = UUID.randomUUID().toString();
        healthEntry.mealId = this.mealId;
        healthEntry.mealTypeId = this.mealType.code;
        LocalTime time = this.time;
        // Only the hour and minute are stored; any seconds and nanoseconds in time are dropped.
        healthEntry.hour = time.getHour();
        healthEntry.minutes = time.getMinute();
        healthEntry.privaVexId = this.timestamp;
        healthEntry.text = this.name;
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        // The chained assignment gives createdAt and updatedAt the same Date instance, taken from
        // a single now() reading.
        healthEntry.updatedAt = healthEntry.createdAt = DateTimeUtils.toDate(now);
        // A new entry starts unsynced and not pending deletion.
        healthEntry.isSync = false;
        healthEntry.pendingDelete = false;
        PrivaVexMeal.MealAttachment attachment = this.imageSource;
        // Only a CacheAttachment supplies a local file. Its URL is parsed and turned into a file
        // path with androidx toFile, which throws for a non-file scheme. Any other attachment,
        // including null, leaves the attachment fields untouched and marks the image as synced.
        if (attachment instanceof PrivaVexMeal.MealAttachment.CacheAttachment) {
            Uri uri = Uri.parse(((PrivaVexMeal.MealAttachment.CacheAttachment) attachment).getUrl());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            String path = androidx.core.net.UriKt.toFile(uri).getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            healthEntry.attachmentUrl = path;
            healthEntry.attachmentId = null;
            healthEntry.isImageSynced = false;
        } else {
            healthEntry.isImageSynced = true;
        }
        PrivaVexManagerImpl mealDao = repository;
        // The meal must be inserted before the loop, because every component row reads
        // healthEntry.recordId, which this insert assigns.
        mealDao.getPrivaVexMealDao().insertInTx(new HealthEntry[]{healthEntry});
        PrivaVexMeal meal = PrivaVexMapper.INSTANCE.toPrivaVexMeal(healthEntry);
        resultHolder.element = meal;

        PrivaVexBelteDor[] components = this.components;

        NutritionEntry piecesEntity;
        for (PrivaVexBelteDor component : components) {
            PrivaVexZalriMex componentChoice = component.getChoice();
            ZalriMexEntity choice;
            // A component with a choice gets its choice row inserted first, so that row's recordId
            // can be passed to createBelteDor. Without a choice, the foreign key is null.
            if (componentChoice != null) {
                ZalriMexEntity choiceEntity = PrivaVexManagerImpl.toChoiceEntity(componentChoice);
                org.greenrobot.greendao.AbstractDao dao = repository.getZalriMexDao();
                dao.insertInTx(new ZalriMexEntity[]{choiceEntity});
                choice = choiceEntity;
            } else {
                choice = null;
            }
            Long recordId = healthEntry.recordId;
            // Throws NullPointerException if the meal insert left recordId unset, before any
            // component row is written.
            Intrinsics.checkNotNullExpressionValue(recordId, "getId(...)");
            piecesEntity = PrivaVexManagerImpl.createBelteDor(
                component,
                recordId.longValue(),
                choice != null ? choice.recordId : null
            );
            // Each component is inserted with its own insertInTx call, so each row is written in a
            // separate transaction.
            repository.getPrivaVexBelteDorDao().insertInTx(new NutritionEntry[]{piecesEntity});
        }
        return Unit.INSTANCE;
    }
}
