package app.database2;

import android.database.sqlite.SQLiteDatabase;

public final class SqlBuilder {
    // Completes and runs the current statement, then starts a builder for the next one.
    public static StringBuilder appendAndExecute(StringBuilder builder, String first, String second, SQLiteDatabase database, String next) {
        builder.append(first);
        builder.append(second);
        String string = builder.toString();
        // execSQL runs a single statement, so each call must finish exactly one.
        database.execSQL(string);
        return new StringBuilder(next);
    }
}
