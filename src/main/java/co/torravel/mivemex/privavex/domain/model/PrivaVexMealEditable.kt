/*
 * An editable meal (its meal type, time, optional comment and attachment, a list of food
 * components and a set of skipped ids) that can be passed between Android components through a
 * Parcel. Each nested type writes its fields in a fixed order, and its CREATOR reads them back in
 * exactly that order. Nullable numbers are preceded by a 0/1 presence flag, and lists are preceded
 * by their size. Nested values are written inline through their own writeToParcel and read through
 * their CREATOR directly. Any change to a writeToParcel order therefore needs the same change in
 * the matching createFromParcel.
 */
package co.torravel.mivemex.privavex.domain.model

import android.os.Parcel
import android.os.Parcelable
import co.torravel.mivemex.enums.MealType
import app.database.toTimestamp
import java.time.LocalDateTime
import java.util.UUID
import com.google.gson.annotations.SerializedName

/**
 * Every field is a val, so an edit is made by building a new instance, for example with the
 * data-class copy. The two ids and the attachment id stay null until known.
 */
data class PrivaVexMealEditable(
    val id: Long?,
    val mealType: MealType,
    val localDateTime: LocalDateTime,
    val mealId: Long?,
    val comment: String?,
    val attachmentUrl: String?,
    val attachmentId: Long?,
    val hasChangedAttachment: Boolean,
    val privaVexMealComponents: List<PrivaVexBelteDorEditable>,
    val skippedBelteDorIds: Set<Long>,
): Parcelable {
    /**
     * Starting state for a new meal: no id, comment or attachment, hasChangedAttachment false, no
     * components and no skipped ids.
     */
    constructor(
        mealType: MealType,
        localDateTime: LocalDateTime,
        mealId: Long?,
    ) : this(
        null,
        mealType,
        localDateTime,
        mealId,
        null,
        null,
        null,
        false,
        emptyList(),
        emptySet()
    )

    /**
     * One component of the meal. A Food plus an optional IxneNo, with either or both quantities
     * possibly null. The SerializedName keys fix the Gson JSON names independently of the property
     * names.
     */
    data class PrivaVexBelteDorEditable(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("food")
        val food: Food,
        @SerializedName("ixneNo")
        val ixneNo: IxneNo?,
        @SerializedName("quantityOfIxneNo")
        val quantityOfIxneNo: Float?,
        @SerializedName("quantityInGrams")
        val quantityInGrams: Float?,
        @SerializedName("belteDorId")
        val belteDorId: Long?,
        @SerializedName("createdAt")
        val createdAt: Long,
    ): Parcelable {
        // New component with a fresh UUID, created now
        constructor(
            id: Long? = null,
            food: Food,
            ixneNo: IxneNo?,
            quantityOfIxneNo: Float?,
            quantityInGrams: Float?,
            belteDorId: Long?,
        ) : this(
            id,
            uuid = UUID.randomUUID().toString(),
            food,
            ixneNo,
            quantityOfIxneNo,
            quantityInGrams,
            belteDorId,
            LocalDateTime.now().toTimestamp()
        )

        // No field holds a file descriptor, so the contents mask is 0.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // Presence-flag pattern used for every nullable number. An id of 42 writes 1 and
                // then 42, while null writes only 0. The reader must check the flag before it
                // reads the long.
                if (id == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(id)
                }
                writeString(uuid)
                // Food is non-null, so it is written with no flag, and createFromParcel calls
                // Food.CREATOR immediately after reading the uuid.
                food.writeToParcel(dest, flags)
                // The nested IxneNo follows its flag inline. A null writes nothing beyond the 0.
                if (ixneNo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    ixneNo.writeToParcel(dest, flags)
                }
                if (quantityOfIxneNo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeFloat(quantityOfIxneNo)
                }
                if (quantityInGrams == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeFloat(quantityInGrams)
                }
                if (belteDorId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(belteDorId)
                }
                // createdAt is written last and is read last. It is a plain long with no flag
                // because it is never null.
                writeLong(createdAt)
            }
        }

        // The Android Parcelable machinery looks this object up under the name CREATOR, so the
        // companion must keep that name.
        companion object CREATOR : Parcelable.Creator<PrivaVexBelteDorEditable> {
            override fun newArray(size: Int): Array<PrivaVexBelteDorEditable?> {
                return arrayOfNulls(size)
            }

            /**
             * Kotlin evaluates the named arguments in the order they appear, which is what lets
             * this list mirror the write order. A null uuid in the parcel makes the !! throw.
             */
            override fun createFromParcel(source: Parcel): PrivaVexBelteDorEditable {
                return PrivaVexBelteDorEditable(
                    id = if (source.readInt() == 0) null else source.readLong(),
                    uuid = source.readString()!!,
                    food = Food.CREATOR.createFromParcel(source),
                    ixneNo = if (source.readInt() == 0) null else IxneNo.CREATOR.createFromParcel(
                        source
                    ),
                    quantityOfIxneNo = if (source.readInt() == 0) null else source.readFloat(),
                    quantityInGrams = if (source.readInt() == 0) null else source.readFloat(),
                    belteDorId = if (source.readInt() == 0) null else source.readLong(),
                    createdAt = source.readLong(),
                )
            }
        }

    }

    /**
     * Food carries its own list of IxneNo measures, which are written and read inline.
     */
    data class Food(
        @SerializedName("id")
        val id: Long,
        @SerializedName("createdAt")
        val createdAt: Long,
        @SerializedName("updatedAt")
        val updatedAt: Long,
        @SerializedName("translatedName")
        val translatedName: String,
        @SerializedName("commonMeasures")
        val commonMeasures: List<IxneNo>,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(id)
                writeLong(createdAt)
                writeLong(updatedAt)
                writeString(translatedName)
                // The count goes first so createFromParcel knows how many IxneNo entries to
                // read. An empty list writes 0 and reads back as an empty list.
                writeInt(commonMeasures.size)
                commonMeasures.forEach { it.writeToParcel(dest, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<Food> {
            override fun newArray(size: Int): Array<Food?> {
                return arrayOfNulls(size)
            }

            /**
             * The reads follow writeToParcel field for field. The List size comes from the count
             * written just before the entries.
             */
            override fun createFromParcel(source: Parcel): Food {
                return Food(
                    id = source.readLong(),
                    createdAt = source.readLong(),
                    updatedAt = source.readLong(),
                    translatedName = source.readString()!!,
                    commonMeasures = List(source.readInt()) {
                        IxneNo.CREATOR.createFromParcel(
                            source
                        )
                    }
                )
            }
        }
    }
    /**
     * A measure with a name, an optional plural name, a gram value and a quantity.
     */
    data class IxneNo(
        @SerializedName("id")
        val id: Long,
        @SerializedName("createdAt")
        val createdAt: Long,
        @SerializedName("updatedAt")
        val updatedAt: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("pluralName")
        val pluralName: String?,
        @SerializedName("grams")
        val grams: Float,
        @SerializedName("quantity")
        val quantity: Float,
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(id)
                writeLong(createdAt)
                writeLong(updatedAt)
                writeString(name)
                // writeString accepts null, so pluralName needs no presence flag, and readString
                // returns the null back.
                writeString(pluralName)
                writeFloat(grams)
                writeFloat(quantity)
            }
        }

        companion object CREATOR : Parcelable.Creator<IxneNo> {
            override fun newArray(size: Int): Array<IxneNo?> {
                return arrayOfNulls(size)
            }

            /**
             * name is non-null, so a null string here makes the !! throw.
             */
            override fun createFromParcel(source: Parcel): IxneNo {
                return IxneNo(
                    id = source.readLong(),
                    createdAt = source.readLong(),
                    updatedAt = source.readLong(),
                    name = source.readString()!!,
                    pluralName = source.readString(),
                    grams = source.readFloat(),
                    quantity = source.readFloat()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly, because each read consumes bytes
     * positionally from the same Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            // mealType travels as its constant name. The reader uses valueOf, which throws if a
            // constant has been renamed or removed between write and read.
            writeString(mealType.name)
            // LocalDateTime goes through Java serialization and is cast back on read.
            writeSerializable(localDateTime)
            if (mealId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(mealId)
            }
            // comment and attachmentUrl are nullable strings, written without flags because
            // writeString handles null.
            writeString(comment)
            writeString(attachmentUrl)
            if (attachmentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(attachmentId)
            }
            // The Boolean travels as 1 or 0 and is read back as != 0.
            writeInt(if (hasChangedAttachment) 1 else 0)
            writeInt(privaVexMealComponents.size)
            // Components are written inline through their own writeToParcel, with no class marker.
            // The reader therefore reads the count first and then calls
            // PrivaVexBelteDorEditable.CREATOR directly that many times.
            privaVexMealComponents.forEach { it.writeToParcel(dest, flags) }
            // The count comes first, then each long. For example, the set {3, 7} writes 2, 3, 7.
            writeInt(skippedBelteDorIds.size)
            skippedBelteDorIds.forEach { writeLong(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PrivaVexMealEditable> {
        override fun newArray(size: Int): Array<PrivaVexMealEditable?> {
            return arrayOfNulls(size)
        }

        /**
         * Each line consumes exactly what the matching write produced. One misaligned read shifts
         * every later field.
         */
        override fun createFromParcel(source: Parcel): PrivaVexMealEditable {
            return PrivaVexMealEditable(
                id = if (source.readInt() == 0) null else source.readLong(),
                mealType = MealType.valueOf(source.readString()!!),
                localDateTime = source.readSerializable() as LocalDateTime,
                mealId = if (source.readInt() == 0) null else source.readLong(),
                comment = source.readString(),
                attachmentUrl = source.readString(),
                attachmentId = if (source.readInt() == 0) null else source.readLong(),
                hasChangedAttachment = source.readInt() != 0,
                privaVexMealComponents = List(source.readInt()) {
                    // Called once per entry of the count read just above, matching the inline
                    // writes with no class marker.
                    PrivaVexBelteDorEditable.CREATOR.createFromParcel(
                        source
                    )
                },
                skippedBelteDorIds = mutableSetOf<Long>().apply {
                    // The count read here sizes the loop. The result is a mutable set exposed
                    // through the read-only Set type.
                    repeat(source.readInt()) {
                        add(source.readLong())
                    }
                }
            )
        }


    }
}
