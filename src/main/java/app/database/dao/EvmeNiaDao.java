package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import binding.BindingUtil;
import app.platform.bridge.MeasureMapper;
import app.callbacks.ResultLambda;
import app.data.entity.EvmeNiaEntity;
import app.data.entity.EvmeNiaTagEntity;
import app.data.entity.EvmeNiaWithTags;
import keys.CollectionHasher;
import sql.SqlBuilderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Reads and writes professional recommendations. Tags live in a separate table and are attached by
 * a second query keyed on the recommendation id.
 */
public final class EvmeNiaDao implements MeasurementDao2 {
   public final u2.u_2 database;
   public final EvmeNiaDao.DeleteAllStatement deleteAllStatement;
   public final u2.i_2<EvmeNiaEntity> upsertAdapter;

   public EvmeNiaDao(u2.u_2 _database) {
      this.database = _database;
      this.deleteAllStatement = new EvmeNiaDao.DeleteAllStatement(_database);
      this.upsertAdapter = new u2.i_2<>(new EvmeNiaDao.InsertAdapter(_database), new EvmeNiaDao.UpdateAdapter(_database));
   }

   /**
    * Fills lists that the caller has already put into tagsById, keyed by
    * professional_recommendation_id. A row whose key has no list is dropped. An empty map returns
    * before any query is built.
    */
   public final void loadTags(r.q_2<ArrayList<EvmeNiaTagEntity>> tagsById) {
      if (tagsById.j()) {
         return;
      }
      // Too many keys for a single query: fetch the relation in chunks
      if (tagsById.n() > 999) {
         MeasureMapper.fetchLongChunked(tagsById, true, new ResultLambda(this, 2));
         return;
      }
      StringBuilder builder = SqlBuilderUtil.newBuilder("SELECT `id`,`professional_recommendation_id`,`text`,`type_id`,`position` FROM `PROFESSIONAL_RECOMMENDATION_TAGS` WHERE `professional_recommendation_id` IN (");
      int argCount = CollectionHasher.appendKeys(tagsById, builder, ")");
      String sql = builder.toString();
      TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
      u2.y_2 query = u2.y_2.a_2.a(argCount, sql);
      // Bind positions are 1-based. Each bindKeyAt call returns the next free position, so the
      // number of bound keys matches the argCount placeholders.
      int argIndex = 1;

      for (int i = 0; i < tagsById.n(); i++) {
         argIndex = BindingUtil.bindKeyAt(tagsById, i, query, argIndex, argIndex, 1);
      }

      Cursor cursor = y2.b_2.b(this.database, query, false);

      try {
         int foreignKeyIndex = y2.a_2.a(cursor, "professional_recommendation_id");
         // Without the key column no row can be matched, so every list stays as the caller left
         // it. The finally block still closes the cursor.
         if (foreignKeyIndex == -1) {
            return;
         }
         while (cursor.moveToNext()) {
            ArrayList<EvmeNiaTagEntity> tags = tagsById.f(cursor.getLong(foreignKeyIndex));
            if (tags != null) {
               Long tagId;
               // The tag id column may be NULL, so it is read into a boxed Long. The other columns
               // are read as primitives.
               if (cursor.isNull(0)) {
                  tagId = null;
               } else {
                  tagId = cursor.getLong(0);
               }

               // The indices 0 to 4 follow the column order of the SELECT above. Reordering that
               // list means changing these reads.
               tags.add(new EvmeNiaTagEntity(tagId, cursor.getLong(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
            }
         }
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object clear(ai.d_2<? super kotlin.Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            androidx.room.SharedSQLiteStatement statement = dao.deleteAllStatement;
            u2.u_2 db = dao.database;
            A2.f_2 compiled = statement.acquire();
            kotlin.Unit result;
            try {
               db.c();
               try {
                  // result is assigned only after y() and p() both return. If y() throws, the
                  // exception leaves after k() has run.
                  compiled.y();
                  db.p();
                  result = kotlin.Unit.INSTANCE;
               } finally {
                  db.k();
               }
            } finally {
               // Sits in the outer finally, so the compiled statement is handed back even when c()
               // or the delete throws.
               statement.release(compiled);
            }
            return result;
         }
      };
      return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public final Object getAll(ai.d_2<? super List<EvmeNiaWithTags>> continuation) {
      TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
      u2.y_2 query = u2.y_2.a_2.a(0, "SELECT * from professional_recommendations ORDER BY position ASC");
      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            u2.u_2 db = dao.database;
            db.c();
            ArrayList<EvmeNiaWithTags> list;
            try {
               Cursor cursor = y2.b_2.b(db, query, true);
               try {
                  int idIndex = y2.a_2.b(cursor, "id");
                  int nameIndex = y2.a_2.b(cursor, "name");
                  int ratingIndex = y2.a_2.b(cursor, "rating");
                  int avatarUrlIndex = y2.a_2.b(cursor, "avatar_url");
                  int professionIndex = y2.a_2.b(cursor, "profession");
                  int schedulingPageUrlIndex = y2.a_2.b(cursor, "scheduling_page_url");
                  int availabilityIndex = y2.a_2.b(cursor, "availability_string");
                  int positionIndex = y2.a_2.b(cursor, "position");
                  r.q_2<ArrayList<EvmeNiaTagEntity>> tagsById = new r.q_2<>();
                  while (cursor.moveToNext()) {
                     long key = cursor.getLong(idIndex);
                     // Duplicate ids share one list, so loadTags fills it only once.
                     if (!tagsById.e(key)) {
                        tagsById.l(key, new ArrayList<>());
                     }
                  }
                  // Rewinds to before the first row. Without this, the second loop would start
                  // past the end and return an empty list.
                  cursor.moveToPosition(-1);
                  dao.loadTags(tagsById);
                  list = new ArrayList<>(cursor.getCount());
                  while (cursor.moveToNext()) {
                     EvmeNiaEntity entity = new EvmeNiaEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getFloat(ratingIndex), cursor.getString(avatarUrlIndex), cursor.getString(professionIndex), cursor.getString(schedulingPageUrlIndex), cursor.getString(availabilityIndex), cursor.getInt(positionIndex));
                     // Every id got a list in the first pass, so a recommendation without tags
                     // gets an empty list, not null.
                     ArrayList<EvmeNiaTagEntity> tags = tagsById.f(cursor.getLong(idIndex));
                     list.add(new EvmeNiaWithTags(entity, tags));
                  }
                  // p() is reached only once every row has been built. The cursor and query are
                  // released before k() in all cases.
                  db.p();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               db.k();
            }
            return list;
         }
      };
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object getMeasurementById(long id, ai.d_2<? super EvmeNiaWithTags> continuation) {
      TreeMap<Integer, u2.y_2> queryPool = u2.y_2.u;
      u2.y_2 query = u2.y_2.a_2.a(1, "SELECT * from professional_recommendations WHERE id = ? LIMIT 1");
      // The id is bound here, before the callable runs, and the callable uses the already bound
      // query.
      query.T(1, id);
      CancellationSignal signal = new CancellationSignal();
      Callable callable = new Callable() {
         @Override
         public final Object call() {
            EvmeNiaDao dao = EvmeNiaDao.this;
            u2.u_2 db = dao.database;
            db.c();
            EvmeNiaWithTags result;
            try {
               Cursor cursor = y2.b_2.b(db, query, true);
               try {
                  int idIndex = y2.a_2.b(cursor, "id");
                  int nameIndex = y2.a_2.b(cursor, "name");
                  int ratingIndex = y2.a_2.b(cursor, "rating");
                  int avatarUrlIndex = y2.a_2.b(cursor, "avatar_url");
                  int professionIndex = y2.a_2.b(cursor, "profession");
                  int schedulingPageUrlIndex = y2.a_2.b(cursor, "scheduling_page_url");
                  int availabilityIndex = y2.a_2.b(cursor, "availability_string");
                  int positionIndex = y2.a_2.b(cursor, "position");
                  r.q_2<ArrayList<EvmeNiaTagEntity>> tagsById = new r.q_2<>();
                  while (cursor.moveToNext()) {
                     long key = cursor.getLong(idIndex);
                     if (!tagsById.e(key)) {
                        tagsById.l(key, new ArrayList<>());
                     }
                  }
                  cursor.moveToPosition(-1);
                  dao.loadTags(tagsById);
                  // moveToFirst repositions the cursor itself, so this read does not depend on the
                  // rewind above.
                  if (cursor.moveToFirst()) {
                     EvmeNiaEntity entity = new EvmeNiaEntity(cursor.getLong(idIndex), cursor.getString(nameIndex), cursor.getFloat(ratingIndex), cursor.getString(avatarUrlIndex), cursor.getString(professionIndex), cursor.getString(schedulingPageUrlIndex), cursor.getString(availabilityIndex), cursor.getInt(positionIndex));
                     ArrayList<EvmeNiaTagEntity> tags = tagsById.f(cursor.getLong(idIndex));
                     result = new EvmeNiaWithTags(entity, tags);
                  } else {
                     result = null;
                  }
                  db.p();
               } finally {
                  cursor.close();
                  query.release();
               }
            } finally {
               db.k();
            }
            return result;
         }
      };
      return androidx.room.CoroutinesRoom.execute(this.database, true, signal, callable, continuation);
   }

   @Override
   public final Object upsert(Object[] entities, ai.d_2 continuation) {
      EvmeNiaEntity[] recommendations = (EvmeNiaEntity[]) entities;
      EvmeNiaUpsertTask task = new EvmeNiaUpsertTask(this, recommendations);
      return androidx.room.CoroutinesRoom.execute(this.database, true, task, continuation);
   }

   public static final class DeleteAllStatement extends androidx.room.SharedSQLiteStatement {
      public DeleteAllStatement(u2.u_2 database) {
         super(database);
      }

      @Override
      public final String createQuery() {
         return "DELETE FROM professional_recommendations";
      }
   }

   public static final class InsertAdapter extends u2.h {
      public InsertAdapter(u2.u_2 database) {
         super(database, 0);
      }

      @Override
      public final String b() {
         // The placeholder order must match bind positions 1 to 8 in d().
         return "INSERT INTO `PROFESSIONAL_RECOMMENDATIONS` (`id`,`name`,`rating`,`avatar_url`,`profession`,`scheduling_page_url`,`availability_string`,`position`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void d(A2.f_2 statement, Object item) {
         EvmeNiaEntity entity = (EvmeNiaEntity) item;
         statement.T(1, entity.id);
         statement.t(2, entity.name);
         statement.D(3, entity.rating);
         statement.t(4, entity.avatarUrl);
         statement.t(5, entity.profession);
         statement.t(6, entity.schedulingPageUrl);
         statement.t(7, entity.availability);
         statement.T(8, entity.position);
      }
   }

   public static final class UpdateAdapter extends u2.g_2 {
      public UpdateAdapter(u2.u_2 database) {
         super(database, 0);
      }

      @Override
      public final String b() {
         // id is both set and matched. Position 9 rebinds the entity's own id, so this update
         // cannot move a row to a different id.
         return "UPDATE `PROFESSIONAL_RECOMMENDATIONS` SET `id` = ?,`name` = ?,`rating` = ?,`avatar_url` = ?,`profession` = ?,`scheduling_page_url` = ?,`availability_string` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public final void d(A2.f_2 statement, Object item) {
         EvmeNiaEntity entity = (EvmeNiaEntity) item;
         statement.T(1, entity.id);
         statement.t(2, entity.name);
         statement.D(3, entity.rating);
         statement.t(4, entity.avatarUrl);
         statement.t(5, entity.profession);
         statement.t(6, entity.schedulingPageUrl);
         statement.t(7, entity.availability);
         statement.T(8, entity.position);
         statement.T(9, entity.id);
      }
   }
}
