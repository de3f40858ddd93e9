package app.data.api;

import tasks.A_2;
import tasks.u_2;

/**
 * Takes one ? parameter: the external_entity_id whose actions are removed.
 */
public final class ExternalEntitySignUpActionDeleteByEntityQuery extends A_2 {
   @Override
   public final String b() {
      return "DELETE FROM external_entity_sign_up_actions WHERE external_entity_id = ?";
   }

   public ExternalEntitySignUpActionDeleteByEntityQuery(u_2 database) {
      super(database);
   }
}
