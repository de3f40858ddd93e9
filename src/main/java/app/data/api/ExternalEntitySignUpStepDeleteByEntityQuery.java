package app.data.api;

import tasks.A_2;
import tasks.u_2;

/**
 * Takes one ? parameter: the external_entity_id whose steps are removed.
 */
public final class ExternalEntitySignUpStepDeleteByEntityQuery extends A_2 {
   @Override
   public final String b() {
      return "DELETE FROM external_entity_sign_up_steps WHERE external_entity_id = ?";
   }

   public ExternalEntitySignUpStepDeleteByEntityQuery(u_2 database) {
      super(database);
   }
}
