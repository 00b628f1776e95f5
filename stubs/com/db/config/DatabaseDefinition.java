// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a database, its tables' adapters, and the SQLite connection that queries and saves run on.
package com.db.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;

import db.adapter.ModelAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition implements DatabaseWrapper {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();

    private SQLiteDatabase database;

    protected void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public Class<?> getDatabaseClass() {
        return getClass();
    }

    /**
     * Opens the database file named after this class and creates each table that is missing.
     */
    public void open(Context context) {
        database = context.openOrCreateDatabase(getClass().getSimpleName() + ".db", Context.MODE_PRIVATE, null);
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    @Override
    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    @Override
    public FlowCursor rawQuery(String query, String[] args) {
        return new FlowCursor(database.rawQuery(query, args));
    }
}
