package app.data.api;

import app.externalentity.data.ReplaceExternalEntityStepsContinuation;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import tasks.u_2;

/**
 * Write side for sign-up steps: delete by entity id and insert arrays. Each operation runs through
 * N2.b_2.c with a callable that holds its arguments.
 */
public final class ExternalEntitySignUpStepDaoImpl implements SizeDao {
   public final u_2 database;
   public final ExternalEntitySignUpStepDeleteByEntityQuery deleteQuery;
   public final u2.i_2<ExternalEntitySignUpStepEntity> upsertAdapter;

   public ExternalEntitySignUpStepDaoImpl(u_2 database) {
      this.database = database;
      this.deleteQuery = new ExternalEntitySignUpStepDeleteByEntityQuery(database);
      this.upsertAdapter = new u2.i_2<>(
         new ExternalEntitySignUpStepInsertAdapter(database),
         new ExternalEntitySignUpStepUpdateAdapter(database)
      );
   }

   /**
    * Removes all sign-up steps of one external entity. Rows belonging to other entities are
    * untouched.
    */
   @Override
   public final Object clearSizesById(int externalEntityId, ReplaceExternalEntityStepsContinuation $completion) {
      return N2.b_2.c(
         this.database, new ExternalEntitySignUpStepDeleteCallable(this, externalEntityId), $completion
      );
   }

   @Override
   public final Object insertSizes(ExternalEntitySignUpStepEntity[] externalEntitySignUpSteps, ReplaceExternalEntityStepsContinuation $completion
   ) {
      return N2.b_2.c(
         this.database, new ExternalEntitySignUpStepInsertCallable(this, externalEntitySignUpSteps), $completion
      );
   }
}
