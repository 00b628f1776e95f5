// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a compiled statement whose values are bound by index.
package com.db.database;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public final class DatabaseStatement implements Closeable {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * @return the row id of the inserted row, or -1 on failure
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }
}
