/*
 * Holds one component group of a meal as a database record. It is filled from a REST response and
 * reaches related rows through the database. applyAttributes sets the type and applyRelationships
 * sets the meal id. getComponents and getComponentType then read through links, which must be
 * attached or they throw DaoException. The component list is loaded on first access and then kept
 * in the instance.
 */
package app.meal2;

import app.database2.MivemexDatabase;

import app.meal.Meal;

import app.shared.BaseRecord;

import co.torravel.mivemex.enums.BelteDorType;
import co.torravel.mivemex.enums.MealType;
import co.torravel.mivemex.beltedor.network.BelteDorAttributes;
import co.torravel.mivemex.beltedor.network.BelteDorRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import org.greenrobot.greendao.DaoException;

import zalrimex.ZalriMexEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class BelteDor extends BaseRecord {
    public Integer position;
    /**
     * Id of the owning meal, which getComponentType uses to load it. It is zero until
     * applyRelationships runs.
     */
    public long mealId;
    public BelteDorType belteDorType;
    public ArrayList<ZalriMexEntity> components;

    public BelteDor() {}

    @Override
    public final void applyAttributes(RestAttributes attributes) {
        super.applyAttributes(attributes);
        // attributes must be a BelteDorAttributes or the cast throws. An unmatched value is
        // left to BelteDorType.fromValue.
        belteDorType = BelteDorType.fromValue(((BelteDorAttributes) attributes).getBelteDorType());
    }

    @Override
    public final void applyRelationships(RestRelationships relationships) {
        // The relationships must be BelteDorRelationships whose meal data is a RestRelationship,
        // or a cast fails.
        mealId = ((RestRelationship) ((BelteDorRelationships) relationships).getMeal().getData()).getId();
    }

    public final List<ZalriMexEntity> getComponents() {
        if (components == null) {
            final MivemexDatabase links = this.links;
            if (links == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query. Only the first list
            // stored is kept, and later calls return it.
            ArrayList<ZalriMexEntity> list = links.zalriMexDao.findByBelteDorId(recordId);
            synchronized (this) {
                if (components == null) {
                    components = list;
                }
            }
        }
        return components;
    }

    /**
     * A stored type is returned as is. With none stored, lunch and dinner yield UNKNOWN and any
     * other meal type yields null. If no meal has mealId, load returns null and the call throws.
     */
    public final BelteDorType getComponentType() {
        // Components of lunch and dinner without a stored type are reported as UNKNOWN
        if (belteDorType == null) {
            final MivemexDatabase links = this.links;
            if (links == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            if (((Meal) links.mealDao.load(mealId)).getMealTypeEnum() == MealType.LUNCH) {
                return BelteDorType.UNKNOWN;
            }
            final MivemexDatabase currentLinks = this.links;
            if (currentLinks == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            if (((Meal) currentLinks.mealDao.load(mealId)).getMealTypeEnum() == MealType.DINNER) {
                return BelteDorType.UNKNOWN;
            }
        }
        return belteDorType;
    }

    public BelteDor(Long id, String createdAt, String updatedAt) {
        super(id, createdAt, updatedAt);
    }

    public BelteDor(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }
}
