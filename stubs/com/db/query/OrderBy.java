// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// one column of an ORDER BY clause, ascending unless set descending.
package com.db.query;

public final class OrderBy {
    public final NameAlias column;

    public boolean ascending = true;

    public OrderBy(NameAlias column) {
        this.column = column;
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public String getQuery() {
        return column.getNameQuery() + (ascending ? " ASC" : " DESC");
    }
}
