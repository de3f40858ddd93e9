/*
 * Local record that is filled in from REST responses. applyAttributes copies the choice after the
 * base class has applied its part. applyRelationships copies the BelteDor id and, when present,
 * the recipe id. The constructors either set every column or leave these fields null.
 */
package zalrimex;

import app.shared.BaseRecord;

import co.torravel.mivemex.zalrimex.network.ZalriMexAttributes;
import co.torravel.mivemex.zalrimex.network.ZalriMexRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestRelationship;
import co.torravel.mivemex.util.restclient.response.RestRelationships;

import java.util.Date;

public final class ZalriMexEntity extends BaseRecord {
    public Long remoteId;
    public String choice;
    public String name;
    public Boolean selected;
    public Double amount;
    public Double grams;
    public Long sortOrder;
    public Long portionId;
    public Long belteDorId;
    public Long recipeId;

    @Override // app.shared.BaseRecord
    public final void applyAttributes(RestAttributes attributes) {
        // The base class goes first. The attributes must be ZalriMexAttributes, or the cast throws
        // ClassCastException.
        super.applyAttributes(attributes);
        this.choice = ((ZalriMexAttributes) attributes).getChoice();
    }

    @Override // app.shared.BaseRecord
    public final void applyRelationships(RestRelationships relationships) {
        ZalriMexRelationships zalriMex = (ZalriMexRelationships) relationships;
        // The recipe relationship is optional. When its data is null, recipeId keeps whatever
        // value it already had.
        RestRelationship recipeRelationship = zalriMex.getRecipe().getData();
        // The BelteDor relationship's data is read without a null check, so it must be present.
        this.belteDorId = zalriMex.getBelteDor().getData().getId();
        if (recipeRelationship != null) {
            this.recipeId = recipeRelationship.getId();
        }
    }

    public ZalriMexEntity() {
    }

    /**
     * The id and both dates go to the base class; every other column is set here.
     */
    public ZalriMexEntity(Long id, Long remoteId, String choice, String name, Boolean selected, Double amount, Double grams, Long sortOrder, Long portionId, Date date1, Date date2, Long belteDorId, Long recipeId) {
        super(id, date1, date2);
        this.remoteId = remoteId;
        this.choice = choice;
        this.name = name;
        this.selected = selected;
        this.amount = amount;
        this.grams = grams;
        this.sortOrder = sortOrder;
        this.portionId = portionId;
        this.belteDorId = belteDorId;
        this.recipeId = recipeId;
    }

    /**
     * Only the base class receives these values, so every field declared in this class stays null.
     */
    public ZalriMexEntity(Long id, String firstValue, String secondValue) {
        super(id, firstValue, secondValue);
    }
}
