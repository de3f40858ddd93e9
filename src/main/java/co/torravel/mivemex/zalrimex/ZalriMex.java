/*
 * Entity for one choice of a meal component, linked to the component by belteDorId and to a food
 * and an optional common measure by foodId and ixneNoId. Instances are built from a server
 * response, from REST attributes and relationships, from a stored row, from a parcel, or from a
 * food picked locally. The parcel format is a fixed sequence of presence bytes and values that
 * writeToParcel and the Parcel constructor must keep in step. delete and getFood need the session
 * held in daoSession and throw DaoException without it.
 */
package co.torravel.mivemex.zalrimex;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import choiceitem.MealComponentChoiceItem;

import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.food.Food;
import co.torravel.mivemex.zalrimex.network.ZalriMexAttributes;
import co.torravel.mivemex.zalrimex.network.ZalriMexRelationships;
import co.torravel.mivemex.zalrimex.network.ZalriMexResponse;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import app.database2.MivemexDatabase;
import org.greenrobot.greendao.DaoException;

import display.DisplayItem;

import entity.BaseEntity;

import fooddao.FoodDao;

import java.util.Date;

import persistence.BaseDaoSession;

/**
 * One selectable option of a meal component. Food and IxneNo are kept both as ids and as
 * optional loaded objects.
 */
public class ZalriMex extends BaseEntity implements Parcelable {
    public String             alias;
    public Long               ixneNoId;
    public String             choice;
    public Long               belteDorId;
    public IxneNo      ixneNo2;
    public Food               food;
    public Double             quantityInGrams;
    public Long               recipeId;
    public Double             quantity;
    public Long               foodId;
    /**
     * Server id. The response constructor sets it and the base id to the same value; the
     * stored-row constructor takes both separately, and the local constructor leaves both null.
     */
    public Long               remoteId;
    public Boolean            measuredWithIxneNo;
    /**
     * Android rebuilds instances through the Parcel constructor; newArray only sizes the array.
     */
    public static final Parcelable.Creator<ZalriMex> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ZalriMex(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ZalriMex[i];
        }
    };

    public ZalriMex() {}

    /**
     * Looks up the DAO through the session by this object's runtime class and deletes this row
     * with it.
     */
    public final void delete() {
        BaseDaoSession session = this.daoSession;
        if (session != null) {
            session.getDao(getClass()).delete(this);
        } else {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ZalriMex(ZalriMexResponse zalriMexResponse,
            Long belteDorId) {
        super(zalriMexResponse.getId(),
              zalriMexResponse.getCreatedAt(),
              zalriMexResponse.getUpdatedAt());
        this.remoteId = zalriMexResponse.getId();
        this.choice = zalriMexResponse.getChoice();
        this.alias = zalriMexResponse.getAlias();
        this.measuredWithIxneNo = zalriMexResponse
                .getMeasuredWithIxneNo();
        this.quantity = zalriMexResponse.getQuantity();
        this.quantityInGrams = zalriMexResponse.getQuantityInGrams();
        this.foodId = zalriMexResponse.getFoodId();
        // ixneNoId stays null when the response has no common measure.
        if (zalriMexResponse.getIxneNo() != null) {
            this.ixneNoId = zalriMexResponse.getIxneNo().getId();
        }
        // recipeId and belteDorId are assigned only when present; otherwise they keep the default
        // null of a new object.
        if (zalriMexResponse.getRecipeId() != null) {
            this.recipeId = zalriMexResponse.getRecipeId();
        }
        if (belteDorId != null) {
            this.belteDorId = belteDorId;
        }
    }

    @Override
    public final DisplayItem createDisplayItem(Context context) {
        return new MealComponentChoiceItem(context, this);
    }

    /**
     * Beyond the base attributes, only choice is refreshed; alias, the quantities and the ids keep
     * their values. restAttributes must be ZalriMexAttributes, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        this.choice = ((ZalriMexAttributes) restAttributes).getChoice();
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        // When the recipe relationship carries null data, recipeId keeps its current value, while
        // belteDorId is always overwritten from the meal component data.
        ZalriMexRelationships zalriMexRelationships = (ZalriMexRelationships) restRelationships;
        RestRelationship restRelationship = (RestRelationship) zalriMexRelationships
                .getRecipe().getData();
        this.belteDorId = ((RestRelationship) zalriMexRelationships
                .getBelteDor().getData()).getId();
        if (restRelationship != null) {
            this.recipeId = restRelationship.getId();
        }
    }

    /**
     * Restores a stored row. food and ixneNo2 stay null, so getFood loads by foodId.
     */
    public ZalriMex(Long id,
                               Long remoteId,
                               String choice,
                               String alias,
                               Boolean measuredWithIxneNo,
                               Double quantity,
                               Double quantityInGrams,
                               Long foodId,
                               Long ixneNoId,
                               Date createdAt,
                               Date updatedAt,
                               Long belteDorId,
                               Long recipeId) {
        super(id, createdAt, updatedAt);
        this.remoteId = remoteId;
        this.choice = choice;
        this.alias = alias;
        this.measuredWithIxneNo = measuredWithIxneNo;
        this.quantity = quantity;
        this.quantityInGrams = quantityInGrams;
        this.foodId = foodId;
        this.ixneNoId = ixneNoId;
        this.belteDorId = belteDorId;
        this.recipeId = recipeId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id.longValue());
        }
        if (this.remoteId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.remoteId.longValue());
        }
        if (this.choice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeString(this.choice);
        }
        parcel.writeString(this.alias);
        if (this.belteDorId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.belteDorId.longValue());
        }
        // measuredWithIxneNo, quantity and quantityInGrams have no presence byte and are written
        // as plain values.
        parcel.writeByte((byte) (this.measuredWithIxneNo.booleanValue() ? 1 : 0));
        parcel.writeDouble(this.quantity.doubleValue());
        parcel.writeDouble(this.quantityInGrams.doubleValue());
        if (this.food == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // Food and ixneNo2 travel as full parcelables next to their ids, so a loaded
            // object survives the trip without a DAO.
            parcel.writeParcelable(this.food, i);
        }
        if (this.foodId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.foodId.longValue());
        }
        // ixneNo2 and ixneNoId are flagged separately, so a parcel can carry the id without the
        // loaded object, as with rows restored by the stored-row constructor.
        if (this.ixneNo2 == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(this.ixneNo2, i);
        }
        if (this.ixneNoId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.ixneNoId.longValue());
        }
        if (this.recipeId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.recipeId.longValue());
        }
    }

    /**
     * Returns the held food when it is set; otherwise it loads the food by foodId on every call
     * without storing it in food. The session is required even when food is already held.
     */
    public final Food getFood() {
        MivemexDatabase session = this.daoSession;
        if (session != null) {
            FoodDao foodDao = session.foodDao;
            Food food = this.food;
            if (food == null) {
                return (Food) foodDao.load(this.foodId);
            }
            return food;
        }
        throw new DaoException("Entity is detached from DAO context");
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or
     * reordered on one side must be changed on the other, or every later read takes the wrong
     * bytes.
     */
    public ZalriMex(Parcel parcel) {
        if (parcel.readByte() == (byte) 0) {
            this.id = null;
        } else {
            this.id = Long.valueOf(parcel.readLong());
        }
        if (parcel.readByte() == (byte) 0) {
            this.remoteId = null;
        } else {
            this.remoteId = Long.valueOf(parcel.readLong());
        }
        if (parcel.readByte() == (byte) 0) {
            this.choice = null;
        } else {
            this.choice = parcel.readString();
        }
        // alias has no presence byte because readString returns null for a null written by
        // writeString.
        this.alias = parcel.readString();
        if (parcel.readByte() == (byte) 0) {
            this.belteDorId = null;
        } else {
            this.belteDorId = Long.valueOf(parcel.readLong());
        }
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        boolean measured = true;
        if (parcel.readByte() == (byte) 0) {
            measured = false;
        }
        this.measuredWithIxneNo = Boolean.valueOf(measured);
        this.quantity = Double.valueOf(parcel.readDouble());
        this.quantityInGrams = Double.valueOf(parcel.readDouble());
        if (parcel.readByte() == (byte) 0) {
            this.food = null;
        } else {
            // Food's own class loader is passed so that the nested parcelable can be rebuilt.
            this.food = (Food) parcel.readParcelable(Food.class.getClassLoader());
        }
        if (parcel.readByte() == (byte) 0) {
            this.foodId = null;
        } else {
            this.foodId = Long.valueOf(parcel.readLong());
        }
        if (parcel.readByte() == (byte) 0) {
            this.ixneNo2 = null;
        } else {
            this.ixneNo2 = (IxneNo) parcel.readParcelable(IxneNo.class.getClassLoader());
        }
        if (parcel.readByte() == (byte) 0) {
            this.ixneNoId = null;
        } else {
            this.ixneNoId = Long.valueOf(parcel.readLong());
        }
        if (parcel.readByte() == (byte) 0) {
            this.recipeId = null;
        } else {
            this.recipeId = Long.valueOf(parcel.readLong());
        }
    }

    /**
     * Builds an unsaved choice, so id and remoteId stay null. food must be non-null because its id
     * is read. Without a common measure, both ixneNo fields stay null.
     */
    public ZalriMex(Boolean measuredWithIxneNo, Double quantity, Double quantityInGrams, Food food, IxneNo ixneNo, Long belteDorId) {
        this.measuredWithIxneNo = measuredWithIxneNo;
        this.foodId = food.id;
        this.food = food;
        this.quantity = quantity;
        this.quantityInGrams = quantityInGrams;
        // ixneNo2 and ixneNoId are set together from the same object, so a choice built here
        // carries either both or neither.
        if (ixneNo != null) {
            this.ixneNo2 = ixneNo;
            this.ixneNoId = ixneNo.id;
        }
        if (belteDorId != null) {
            this.belteDorId = belteDorId;
        }
        // createdAt and updatedAt share one Date instance, so both start equal.
        Date date = new Date();
        this.createdAt = date;
        this.updatedAt = date;
    }
}
