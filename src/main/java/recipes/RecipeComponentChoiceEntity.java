package recipes;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Row of RECIPE_COMPONENT_CHOICE: one choice text of a recipe component.
 */
public final class RecipeComponentChoiceEntity extends BaseRecord {
    public String choice;
    public long recipeComponentId;

    public RecipeComponentChoiceEntity() {
    }

    public RecipeComponentChoiceEntity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}
