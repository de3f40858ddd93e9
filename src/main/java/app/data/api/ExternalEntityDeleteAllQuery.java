package app.data.api;

import tasks.A_2;
import tasks.u_2;

/**
 * Parameterless statement used by clearEntries to remove every external_entities row.
 */
public final class ExternalEntityDeleteAllQuery extends A_2 {
   @Override
   public final String b() {
      return "DELETE FROM external_entities";
   }

   public ExternalEntityDeleteAllQuery(u_2 database) {
      super(database);
   }
}
