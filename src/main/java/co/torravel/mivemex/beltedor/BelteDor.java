/*
 * Meal component entity filled from a server response, a stored row or a parcel, which reaches the
 * database only through the session given to setOnChangeListener. getChoices and getBelteDorType2
 * query that session on demand. getChoices caches its result in choices, and isValid,
 * writeToParcel and the parcel constructor all depend on that list. Without a session, every path
 * that must query throws DaoException. A parcel-restored instance already holds its choices, so it
 * can answer getChoices without a session.
 */
package co.torravel.mivemex.beltedor;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.mivemex.enums.BelteDorType;
import co.torravel.mivemex.enums.MealType;
import co.torravel.mivemex.beltedor.network.BelteDorAttributes;
import co.torravel.mivemex.beltedor.network.BelteDorRelationships;
import co.torravel.mivemex.beltedor.network.BelteDorResponse;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import componentitem.MealComponentItem;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.DaoException;

import display.DisplayItem;

import entity.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import meal.Meal;

import view.WrapperView;

/**
 * Meal component tied to a meal by mealId. Its choices are loaded on first access through the
 * attached MivemexDatabase.
 */
public class BelteDor extends BaseEntity implements BelteDorWrapper {
    public long                 mealId;
    /**
     * Stays null until getChoices fills it from the DAO or the parcel constructor reads it; null
     * means not yet loaded, while an empty list is a loaded component with no choices.
     */
    public ArrayList            choices;
    public Integer              displayOrder;
    public BelteDorType    belteDorType;
    public static final Parcelable.Creator<BelteDor> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new BelteDor(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new BelteDor[i];
        }
    };

    public BelteDor() {}

    /**
     * Returns the stored type when it is set. When it is null, the meal is loaded by mealId: a
     * LUNCH or DINNER meal yields UNKNOWN, and any other meal type yields null. The meal may be
     * loaded twice, and each load needs an attached session.
     */
    public final BelteDorType getBelteDorType2() {
        // A missing type on a lunch or dinner component is reported as UNKNOWN
        if (this.belteDorType == null) {
            MivemexDatabase session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            } else if (((Meal) session.mealDao.load(this.mealId)).getMealType() == MealType.LUNCH) {
                return BelteDorType.UNKNOWN;
            } else {
                session = this.daoSession;
                if (session == null) {
                    throw new DaoException("Entity is detached from DAO context");
                } else if (((Meal) session.mealDao.load(this.mealId)).getMealType() == MealType.DINNER) {
                    return BelteDorType.UNKNOWN;
                }
            }
        }
        return this.belteDorType;
    }

    @Override
    public final boolean isComplete() {
        return true;
    }

    @Override
    public final boolean isValid() {
        // Needs at least two choices, so one choice gives false and two give true; calling it
        // loads choices first, so a detached instance whose choices are not yet loaded throws.
        return getChoices().size() > 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * mealId comes from the caller rather than the response, linking the component to the meal it
     * was fetched for.
     */
    public BelteDor(BelteDorResponse belteDorResponse,
            long mealId) {
        super(belteDorResponse.getId(),
              belteDorResponse.getCreatedAt(),
              belteDorResponse.getUpdatedAt());
        this.belteDorType = BelteDorType
                .fromValue(belteDorResponse.getBelteDorType());
        this.mealId = mealId;
        this.displayOrder = belteDorResponse.getDisplayOrder();
    }

    /**
     * Only the type is read from the attributes here; mealId is set separately by
     * applyRelationships.
     */
    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        BelteDorAttributes belteDorAttributes = (BelteDorAttributes) restAttributes;
        this.belteDorType = BelteDorType
                .fromValue(belteDorAttributes.getBelteDorType());
    }

    /**
     * Restores a stored row; the integer type value goes through BelteDorType.fromValue just like
     * the value from a response.
     */
    public BelteDor(long remoteId,
                         Integer belteDorTypeValue,
                         Date createdAt,
                         Date updatedAt,
                         long mealId,
                         Integer displayOrder) {
        super(Long.valueOf(remoteId), createdAt, updatedAt);
        this.mealId = mealId;
        this.displayOrder = displayOrder;
        this.belteDorType = BelteDorType.fromValue(belteDorTypeValue);
    }

    @Override
    public final void setOnChangeListener(MivemexDatabase session) {
        this.daoSession = session;
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        this.mealId = ((RestRelationship) ((BelteDorRelationships) restRelationships)
                .getMeal().getData()).getId();
    }

    @Override
    public final WrapperView createView(Context context) {
        return new MealComponentItem(context, this);
    }

    @Override
    public final DisplayItem createDisplayItem(Context context) {
        return new MealComponentItem(context, this);
    }

    /**
     * Reads id, mealId and the choice list in the same order writeToParcel writes them; the other
     * fields keep their defaults.
     */
    public BelteDor(Parcel parcel) {
        this.id = parcel.readLong();
        this.mealId = parcel.readLong();
        this.choices = new ArrayList();
        parcel.readList(this.choices, ZalriMex.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.mealId);
        // Goes through getChoices rather than the field, so the list is loaded before writing; a
        // detached instance with unloaded choices throws here.
        parcel.writeList(getChoices());
    }

    public final List<ZalriMex> getChoices() {
        if (this.choices == null) {
            MivemexDatabase session = this.daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both load; the check inside the
            // lock keeps the first list stored, and both callers then return that one.
            ArrayList loaded = session.zalriMexDao.findByBelteDorId(this.id);
            synchronized (this) {
                if (this.choices == null) {
                    this.choices = loaded;
                }
            }
        }
        return this.choices;
    }
}
