/*
 * Exposes an in-memory list of rows through Android's Cursor interface. One position index,
 * starting at -1, drives every value read: the move methods update it, and each value getter reads
 * rows.get(position).values[columnIndex], so callers must move onto a real row first. The numeric
 * getters all go through getDouble, which parses the value's string form. Content observers are
 * accepted but not kept, while data-set observers, extras and the notification URI are only
 * stored.
 */
package app.cursor;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link android.database.Cursor} backed by a {@link List}.
 */
public final class ArrayCursor implements Cursor {

    /**
     * One row of data; values is indexed by column position in the same order as columnNames, and
     * getType maps each stored Java type to a Cursor field type.
     */
    public static final class Row {
        // internal representation of values should be: null | byte[] |
        // Byte | Short | Integer | Long | Float | Double | String
        public Object[] values;
    }

    public final String[] columnNames;
    /**
     * Every bounds check and getCount read this list's size, so adding or removing rows changes
     * what the move methods accept.
     */
    public final List<Row> rows = Collections.synchronizedList(new ArrayList<>());
    /**
     * Observers are only collected here; nothing in this class calls them.
     */
    public final ArrayList<DataSetObserver> dataSetObservers = new ArrayList<>();

    public final Bundle extras = new Bundle();

    /**
     * -1 is both the before-first position and the value close() resets to.
     */
    public int position = -1;
    public Uri notificationUri;
    /**
     * Set by close and never cleared, so isClosed stays true afterwards.
     */
    private boolean closed;

    public ArrayCursor(String[] columnNames) {
        this.columnNames = columnNames;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Emptying the rows makes getCount return 0 and every later move fail.
        rows.clear();
        position = -1;
        closed = true;
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return false;
    }

    @Override
    public boolean move(int offset) {
        // Example: position 2, offset 5, four rows gives newPos 7, so position becomes 4
        // (after-last) and the call returns false.
        int newPos = position + offset;
        // An out-of-range target moves to before-first or after-last and returns false.
        if (newPos < 0 || newPos >= rows.size()) {
            position = newPos < 0 ? -1 : rows.size();
            return false;
        }
        position = newPos;
        return true;
    }

    @Override
    public boolean moveToFirst() {
        // On an empty list the position is left unchanged.
        if (rows.size() == 0) return false;
        position = 0;
        return true;
    }

    @Override
    public boolean moveToLast() {
        int size = rows.size();
        if (size == 0) return false;
        position = size - 1;
        return true;
    }

    @Override
    public boolean moveToNext() {
        return move(1);
    }

    @Override
    public boolean moveToPosition(int position) {
        // A rejected position leaves the cursor where it was.
        if (position < 0 || position >= rows.size()) return false;
        this.position = position;
        return true;
    }

    @Override
    public boolean moveToPrevious() {
        return move(-1);
    }

    @Override
    public boolean isAfterLast() {
        return position >= rows.size();
    }

    @Override
    public boolean isBeforeFirst() {
        return position < 0;
    }

    @Override
    public boolean isFirst() {
        return position == 0;
    }

    @Override
    public boolean isLast() {
        return position == rows.size() - 1;
    }

    @Override
    public boolean isNull(int columnIndex) {
        return rows.get(position).values[columnIndex] == null;
    }

    @Override
    public double getDouble(int columnIndex) {
        // The value goes through String.valueOf and is then parsed, so Integer 7 becomes "7" and
        // then 7.0, and the String "3.5" also parses. A null value becomes "null", which makes
        // parseDouble throw NumberFormatException.
        return Double.parseDouble(String.valueOf(rows.get(position).values[columnIndex]));
    }

    @Override
    public float getFloat(int columnIndex) {
        return (float) getDouble(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        // The cast truncates toward zero, so a stored 3.9 reads as 3 and -3.9 as -3.
        return (int) getDouble(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return (long) getDouble(columnIndex);
    }

    @Override
    public short getShort(int columnIndex) {
        return (short) getDouble(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        // The null check comes first so a null cell yields null rather than the text "null".
        return isNull(columnIndex) ? null : String.valueOf(rows.get(position).values[columnIndex]);
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        // The buffer's own array is reused when it is long enough; otherwise it is replaced.
        // Either way, sizeCopied marks how many chars are valid.
        final Object value = rows.get(position).values[columnIndex];
        final char[] result;

        if (value == null) {
            buffer.sizeCopied = 0;
            return;
        } else if (value instanceof byte[]) {
            // Byte arrays are decoded with the platform default charset.
            result = new String((byte[]) value).toCharArray();
        } else {
            result = String.valueOf(value).toCharArray();
        }
       
        if (buffer.data.length >= result.length) {
            System.arraycopy(result, 0, buffer.data, 0, result.length);
        } else {
            buffer.data = result;
        }
        buffer.sizeCopied = result.length;
    }

    @Override
    public void deactivate() {
        // deactivate doesn't close the cursor
    }

    @Override
    public boolean requery() {
        return true;
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // ArrayList.add keeps duplicates, so one observer registered twice is stored twice.
        dataSetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservers.remove(observer);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        this.notificationUri = uri;
    }

    @Override
    public Uri getNotificationUri() {
        return notificationUri;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public Bundle respond(Bundle extras) {
        // The request bundle is returned unchanged.
        return extras;
    }

    @Override
    public void setExtras(Bundle extras) {
        // Merges into the existing bundle instead of replacing it; keys already present are
        // overwritten and other keys stay.
        this.extras.putAll(extras);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public byte[] getBlob(int idx) {
        // The value is cast directly, so a non-null cell that is not a byte[] throws
        // ClassCastException.
        return isNull(idx) ? null : (byte[]) rows.get(position).values[idx];
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getColumnIndex(String columnName) {
        int i = 0;
        for (String name : columnNames) {
            // Matching ignores case, and with duplicate names the first match wins.
            if (name.equalsIgnoreCase(columnName)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        final int index = getColumnIndex(columnName);
        // Throws without a message when no column matches.
        if (index == -1) throw new IllegalArgumentException();
        return index;
    }

    @Override
    public String getColumnName(int index) {
        return columnNames[index];
    }

    @Override
    public String[] getColumnNames() {
        // Returns the field array itself, so changes made by a caller show up in this cursor.
        return columnNames;
    }

    @Override
    public int getType(int columnIndex) {
        // Example: a Long maps to FIELD_TYPE_INTEGER, a Float to FIELD_TYPE_FLOAT, and a String or
        // any other object falls through to FIELD_TYPE_STRING.
        final Object value = rows.get(position).values[columnIndex];
        if (value == null) {
            return Cursor.FIELD_TYPE_NULL;
        } else if ((value instanceof Byte) ||
                (value instanceof Short) ||
                (value instanceof Integer) ||
                (value instanceof Long)) {
            return Cursor.FIELD_TYPE_INTEGER;
        } else if ((value instanceof Float) ||
                (value instanceof Double)) {
            return Cursor.FIELD_TYPE_FLOAT;
        } else if (value instanceof byte[]) {
            return Cursor.FIELD_TYPE_BLOB;
        } else {
            return Cursor.FIELD_TYPE_STRING;
        }
    }
}
