// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// what queries and saves run on.
package com.db.database;

public interface DatabaseWrapper {
    DatabaseStatement compileStatement(String query);

    /**
     * Runs a query whose ? placeholders take args in order.
     */
    FlowCursor rawQuery(String query, String[] args);
}
