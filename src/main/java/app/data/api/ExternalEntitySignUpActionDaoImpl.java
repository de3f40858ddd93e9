package app.data.api;

import app.externalentity.data.ReplaceExternalEntityActionsContinuation;

import app.externalentities.model.ExternalEntitySignUpActionEntity;

import androidx.room.RoomDatabase;

/**
 * Write side for sign-up actions: delete by entity id and insert arrays. Each operation runs
 * through androidx.room.CoroutinesRoom.execute with a callable that holds its arguments.
 */
public final class ExternalEntitySignUpActionDaoImpl implements LabelDao {
   public final RoomDatabase database;
   public final ExternalEntitySignUpActionDeleteByEntityQuery deleteQuery;
   public final androidx.room.EntityUpsertionAdapter<ExternalEntitySignUpActionEntity> upsertAdapter;

   public ExternalEntitySignUpActionDaoImpl(RoomDatabase database) {
      this.database = database;
      this.deleteQuery = new ExternalEntitySignUpActionDeleteByEntityQuery(database);
      this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(
         new ExternalEntitySignUpActionInsertAdapter(database),
         new ExternalEntitySignUpActionUpdateAdapter(database)
      );
   }

   /**
    * Removes all sign-up actions of one external entity. Rows belonging to other entities are
    * untouched.
    */
   @Override
   public final Object clearLabelsById(int externalEntityId, ReplaceExternalEntityActionsContinuation $completion) {
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpActionDeleteCallable(this, externalEntityId), $completion
      );
   }

   @Override
   public final Object insertLabels(
      ExternalEntitySignUpActionEntity[] externalEntitySignUpActions, ReplaceExternalEntityActionsContinuation $completion
   ) {
      return androidx.room.CoroutinesRoom.execute(
         this.database, true, new ExternalEntitySignUpActionInsertCallable(this, externalEntitySignUpActions), $completion
      );
   }
}
