package app.data.api;

import app.externalentity.data.ReplaceExternalEntityStepsContinuation;

import app.externalentities.model.ExternalEntitySignUpStepEntity;

import androidx.room.RoomDatabase;

/**
 * Write side for sign-up steps: delete by entity id and insert arrays. Each operation runs through
 * androidx.room.CoroutinesRoom.execute with a callable that holds its arguments.
 */
public final class ExternalEntitySignUpStepDaoImpl implements SizeDao {
   public final RoomDatabase database;
   public final ExternalEntitySignUpStepDeleteByEntityQuery deleteQuery;
   public final androidx.room.EntityUpsertionAdapter<ExternalEntitySignUpStepEntity> upsertAdapter;

   public ExternalEntitySignUpStepDaoImpl(RoomDatabase database) {
      this.database = database;
      this.deleteQuery = new ExternalEntitySignUpStepDeleteByEntityQuery(database);
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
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
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpStepDeleteCallable(this, externalEntityId), $completion
      );
   }

   @Override
   public final Object insertSizes(ExternalEntitySignUpStepEntity[] externalEntitySignUpSteps, ReplaceExternalEntityStepsContinuation $completion
   ) {
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpStepInsertCallable(this, externalEntitySignUpSteps), $completion
      );
   }
}
