/*
 * Holds one meal plan record. applyAttributes lets the base record apply its share of a REST
 * payload first, then copies the recommendations, the supplements and the type code from
 * MealPlanAttributes onto the public fields. getItems fetches the plan's version entities through
 * the linked database session the first time they are requested. The record must have links set
 * before that first getItems call, unless items is already filled.
 */
package app.mealplan.entity;

import app.database2.MivemexDatabase;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.MealPlanType;
import co.torravel.mivemex.mealplan.network.MealPlanAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import org.greenrobot.greendao.DaoException;

import java.time.LocalDate;

import app.mealplan2.MealPlanVersionEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MealPlanDetails extends BaseRecord {

    public String recommendations;

    public String nutritionalSupplements;

    public MealPlanType mealPlanType;

    public LocalDate date;

    public boolean followMealPlan;

    // Loaded lazily from the DAO session on first access.
    public ArrayList<MealPlanVersionEntity> items;

    public MealPlanDetails() {
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);

        // The cast throws ClassCastException if another RestAttributes subtype is passed, so
        // callers must hand in meal plan attributes.
        final MealPlanAttributes attributes = (MealPlanAttributes) restAttributes;
        this.recommendations = attributes.getRecommendations();
        this.nutritionalSupplements = attributes.getNutritionalSupplements();

        final Integer mealPlanTypeCode = attributes.getMealPlanType();
        // A null code leaves mealPlanType null without a lookup. Any other code is cast to
        // MealPlanType from whatever byCode returns for it.
        this.mealPlanType = mealPlanTypeCode != null ? (MealPlanType) MealPlanType.byCode.get(mealPlanTypeCode) : null;
    }

    public final List<MealPlanVersionEntity> getItems() {
        if (items == null) {
            final MivemexDatabase daoSession = this.links;
            // A detached record with no cached items cannot load them, so this throws rather than
            // returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two racing threads can both query. The second
            // check inside synchronized keeps only the first list, and the later thread returns
            // that stored list, not its own.
            final ArrayList<MealPlanVersionEntity> list = daoSession.mealPlanVersionDao.findByMealPlanId(recordId);
            synchronized (this) {
                if (items == null) {
                    items = list;
                }
            }
        }
        return items;
    }

    public MealPlanDetails(Long recordId, String createdAt, String updatedAt) {
        super(recordId, createdAt, updatedAt);
    }

    public MealPlanDetails(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
