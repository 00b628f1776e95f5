// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a query on one table, its condition and order, run into the table's models.
package com.db.query;

import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;
import com.db.query.property.IProperty;
import com.dbflow5.config.FlowManager;

import db.adapter.ModelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Where<T> {
    private final Select select;
    private final Class<T> table;
    private Operator condition;

    public final List<OrderBy> orderByList = new ArrayList<>();

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(Operator condition) {
        this.condition = condition;
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        OrderBy orderBy = new OrderBy(property.getNameAlias());
        orderByList.add(ascending ? orderBy : orderBy.descending());
        return this;
    }

    private String getQuery(ModelAdapter<T> adapter) {
        StringBuilder query = new StringBuilder("SELECT ");
        if (select.properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < select.properties.length; i++) {
            query.append(i > 0 ? "," : "").append(select.properties[i].getNameAlias().getFullQuery());
        }
        query.append(" FROM ").append(adapter.getTableName());
        if (condition != null) {
            query.append(" WHERE ").append(condition.query);
        }
        for (int i = 0; i < orderByList.size(); i++) {
            query.append(i > 0 ? "," : " ORDER BY ").append(orderByList.get(i).getQuery());
        }
        return query.toString();
    }

    public List<T> queryList(DatabaseWrapper database) {
        return query(database, "");
    }

    /**
     * @return the first model that the query finds, or null
     */
    public T querySingle(DatabaseWrapper database) {
        List<T> models = query(database, " LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    private List<T> query(DatabaseWrapper database, String limit) {
        ModelAdapter<T> adapter = FlowManager.getDatabaseForTable(table).getModelAdapterForTable(table);
        List<String> args = condition != null ? condition.args : Collections.emptyList();
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(getQuery(adapter) + limit, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                models.add(adapter.loadFromCursor(cursor, database));
            }
        }
        return models;
    }
}
