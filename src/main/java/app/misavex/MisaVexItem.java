/*
 * A record that holds a single food string on top of the base fields, filled from
 * MisaVexAttributes and returned by toString.
 */
package app.misavex;

import app.shared.BaseRecord;

import co.torravel.mivemex.misavex.network.MisaVexAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import java.util.Date;

public final class MisaVexItem extends BaseRecord {
    public String food;

    public MisaVexItem() {
    }

    public MisaVexItem(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }

    /**
     * Base fields are applied first. The attributes must be MisaVexAttributes, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void applyAttributes(RestAttributes attributes) {
        super.applyAttributes(attributes);
        MisaVexAttributes misaVexAttributes = (MisaVexAttributes) attributes;
        this.food = misaVexAttributes.getFood();
    }

    /**
     * Ignores its argument, so no relationship data is stored.
     */
    @Override
    public final void applyRelationships(RestRelationships relationships) {
    }

    @Override
    public final String toString() {
        // food is null in a new object until applyAttributes or other code sets it, so this may
        // return null.
        return this.food;
    }
}
