// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a column's name, with its table, keyword and alias, and how each is quoted.
package com.db.query;

import db.sql.Backticks;

public final class NameAlias {
    public final String name;
    public final String aliasName;
    public final String tableName;
    public final String keyword;
    public final boolean shouldStripName;
    public final boolean shouldStripAlias;
    public final boolean shouldQuoteName;
    public final boolean shouldQuoteAlias;

    private NameAlias(Builder builder) {
        name = builder.shouldStripName ? Backticks.unquoteIdentifier(builder.name) : builder.name;
        aliasName = builder.shouldStripAlias ? Backticks.unquoteIdentifier(builder.aliasName) : builder.aliasName;
        tableName = builder.tableName;
        keyword = builder.keyword;
        shouldStripName = builder.shouldStripName;
        shouldStripAlias = builder.shouldStripAlias;
        shouldQuoteName = builder.shouldQuoteName;
        shouldQuoteAlias = builder.shouldQuoteAlias;
    }

    /**
     * The name as a condition or an order uses it: `table`.`name`.
     */
    public String getNameQuery() {
        String query = shouldQuoteName ? Backticks.quoteIdentifier(name) : name;
        return tableName != null ? Backticks.quoteIdentifier(tableName) + "." + query : query;
    }

    /**
     * The name as a selected column: keyword, name and alias, as in SUM(`score`) AS `score`.
     */
    public String getFullQuery() {
        String query = keyword != null ? keyword + " " + getNameQuery() : getNameQuery();
        if (aliasName == null) {
            return query;
        }
        return query + " AS " + (shouldQuoteAlias ? Backticks.quoteIdentifier(aliasName) : aliasName);
    }

    public static final class Builder {
        public final String name;
        public String aliasName;
        public String tableName;
        public String keyword;
        public boolean shouldStripName = true;
        public boolean shouldStripAlias = true;
        public boolean shouldQuoteName = true;
        public boolean shouldQuoteAlias = true;

        public Builder(String name) {
            this.name = name;
        }

        public NameAlias build() {
            return new NameAlias(this);
        }
    }
}
