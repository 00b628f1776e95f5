// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a column of a table, and the conditions on it.
package com.db.query.property;

import com.db.query.NameAlias;
import com.db.query.Operator;

import java.util.Collections;

public class Property<T> implements IProperty {
    public final Class<?> table;

    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this(table, new NameAlias.Builder(columnName).build());
    }

    public Property(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    /**
     * The column equals value, which is bound as a parameter.
     */
    public Operator eq(T value) {
        return new Operator(nameAlias.getNameQuery() + "=?", Collections.singletonList(String.valueOf(value)));
    }
}
