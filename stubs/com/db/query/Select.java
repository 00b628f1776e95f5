// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// the selected columns of a query.
package com.db.query;

import com.db.query.property.IProperty;

public final class Select {
    final IProperty[] properties;

    Select(IProperty[] properties) {
        this.properties = properties;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(this, table);
    }
}
