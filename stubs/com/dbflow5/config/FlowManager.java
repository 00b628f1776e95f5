// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// holds the app's database definition and hands it to the tables' callers.
package com.dbflow5.config;

import android.content.Context;

import com.db.config.DatabaseDefinition;
import com.db.config.FlowConfig;

public final class FlowManager {
    private static final FlowConfig config = new FlowConfig();

    private static DatabaseDefinition database;

    /**
     * Opens the definition's database, creating its tables, and makes it the one that tables
     * are looked up in.
     */
    public static void init(Context context, DatabaseDefinition definition) {
        definition.open(context);
        database = definition;
    }

    public static FlowConfig getConfig() {
        return config;
    }

    /**
     * Ignores the table and gives what init set, or null; the library looks the table up and
     * throws when none holds it.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return database;
    }
}
