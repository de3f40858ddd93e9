/*
 * Record for a stored recipe, with public fields for its text, image, times, yield and portion.
 * BaseRecord holds the id and timestamps, which the second constructor sets. Boxed numbers keep an
 * absent value apart from zero.
 */
package recipes;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Row of RECIPE in the greenDAO store.
 */
public final class RecipeEntity extends BaseRecord {
    public String name;
    public String description;
    public String imageUrl;
    public Integer preparationTime;
    public Double yield;
    public Integer yieldUnitOfMeasureId;
    public Integer totalTime;
    public Double portion;
    public String portionName;
    public Double ixneNo;

    public RecipeEntity() {
    }

    public RecipeEntity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
