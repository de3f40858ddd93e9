/*
 * Preparation step record with a description and sort order, filled from REST attributes or built
 * from an id and timestamps.
 */
package app.preparation;

import app.shared.BaseRecord;

import co.torravel.mivemex.preparationstep.network.PreparationStepAttributes;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

public final class PreparationStep extends BaseRecord {
  public String description;
  public long sortOrder;

  public PreparationStep() {
  }

  @Override public final void applyAttributes(RestAttributes attributes) {
    super.applyAttributes(attributes);

    PreparationStepAttributes preparationStepAttributes =
        (PreparationStepAttributes) attributes;
    // The description is stored without surrounding whitespace; sortOrder is not taken from the
    // attributes here.
    description = preparationStepAttributes.getDescription().trim();
  }

  public PreparationStep(Long klass, Date creation, Date modification) {
    super(klass, creation, modification);
  }
}
