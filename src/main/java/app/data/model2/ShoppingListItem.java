/*
 * Shopping list item record holding names, quantity, price, unit, category, position, a parent id
 * and check state, with id and timestamps in BaseRecord. Its natural order puts dated (checked)
 * items after undated ones, newest first, and orders the rest by position, then parent id, then
 * creation time. getDisplayName prefers the localized name, and isAutomatic resolves the type code
 * through ShoppingListItemType.
 */
package app.data.model2;

import android.text.TextUtils;

import co.torravel.mivemex.enums.ShoppingListItemType;

import java.util.Objects;

import java.util.Date;
import java.util.HashMap;

import app.shared.BaseRecord;

public final class ShoppingListItem extends BaseRecord implements Comparable {
    public Date checkedAt;
    public boolean checked;
    public String name;
    public Integer extraId;
    public long sortOrder;
    public Double weight;
    public Double quantity;
    public Double price;
    public Integer unitId;
    public Integer categoryId;
    public String localizedName;
    public Long parentId;
    public Integer position;
    public boolean purchased;
    public String title;
    public int type;

    public ShoppingListItem(Long id, Long parentId, String title, int type, String name, String localizedName, Integer position, Double quantity, Double price, Integer unitId, Integer categoryId, Double weight, Integer extraId, Date checkedAt, boolean checked, boolean purchased, Date createdAt, Date updatedAt, long sortOrder) {
        super(id, createdAt, updatedAt);
        this.parentId = parentId;
        this.title = title;
        this.type = type;
        this.checkedAt = checkedAt;
        this.name = name;
        this.localizedName = localizedName;
        this.sortOrder = sortOrder;
        this.quantity = quantity;
        this.price = price;
        this.unitId = unitId;
        this.categoryId = categoryId;
        this.weight = weight;
        this.extraId = extraId;
        this.checked = checked;
        this.purchased = purchased;
        this.position = position;
    }

    @Override
    public final int compareTo(Object o) {
        ShoppingListItem other = (ShoppingListItem) o;
        boolean hasCheckedAt = hasDate();
        // Any item with a checkedAt date sorts after every item without one. Among dated items the
        // later checkedAt comes first, because the comparison is reversed.
        if (hasCheckedAt || other.hasDate()) {
            if (hasDate() && other.hasDate()) {
                return other.checkedAt.compareTo(this.checkedAt);
            } else if (hasDate()) {
                return 1;
            } else {
                return -1;
            }
        } else if (Objects.equals(this.position, other.position)) {
            // Reached when positions match, both null included. An item without a parentId sorts
            // after one with it, two parent ids compare numerically, and two missing parents fall
            // back to createdAt, oldest first.
            Long parentId = other.parentId;
            Long thisParentID = this.parentId;
            if (thisParentID == null && parentId == null) {
                return this.createdAt.compareTo(other.createdAt);
            } else if (thisParentID == null) {
                return 1;
            } else {
                if (parentId == null) {
                    return -1;
                }
                return thisParentID.compareTo(parentId);
            }
        } else if (this.position == null) {
            // Positions differ here: a null position goes after any set one, and otherwise the
            // lower position comes first, so 2 sorts before 5.
            return 1;
        } else {
            Integer position2 = other.position;
            if (position2 == null) {
                return -1;
            }
            return this.position.compareTo(position2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingListItem)) {
            return false;
        }
        ShoppingListItem other = (ShoppingListItem) obj;
        // Items with recordIds are equal when the recordIds match; items without recordIds are
        // equal when they have the same title together with the same sortOrder.
        if (this.recordId != null || other.recordId != null) {
            // An item with a recordId is therefore never equal to one without, even when their
            // titles match.
            return Objects.equals(this.recordId, other.recordId);
        }
        return Objects.equals(this.title, other.title) && this.sortOrder == other.sortOrder;
    }

    public final String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike, so an empty localizedName falls back to
        // name, which may itself be null.
        if (!TextUtils.isEmpty(this.localizedName)) {
            return this.localizedName;
        }
        return this.name;
    }

    public final boolean isAutomatic() {
        Integer typeKey = this.type;
        HashMap byType = ShoppingListItemType.byCode;
        // Type codes missing from byCode map to UNKNOWN, so they never count as automatic.
        return (byType.containsKey(typeKey) ? (ShoppingListItemType) byType.get(typeKey) : ShoppingListItemType.UNKNOWN)
                == ShoppingListItemType.AUTOMATIC;
    }

    /**
     * Only checkedAt is tested, not the checked flag, so compareTo orders by the date even when
     * checked is false.
     */
    public final boolean hasDate() {
        return this.checkedAt != null;
    }

    /**
     * Leaves this class's fields at their defaults: null references, 0 for type and sortOrder, and
     * false for both flags.
     */
    public ShoppingListItem() {}
}
