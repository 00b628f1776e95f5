// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// where a query starts: select(columns).from(table).where(condition).
package com.db.query;

import com.db.query.property.IProperty;

public final class SQLite {
    /**
     * Selects the given columns, or every column when none is given.
     */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }
}
