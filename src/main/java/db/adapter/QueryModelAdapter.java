package db.adapter;

import com.db.database.DatabaseWrapper;

public abstract class QueryModelAdapter<T> extends BaseModelAdapter<T> {

    /**
     * @return The defining Query
     */
    public abstract String getQuery(DatabaseWrapper databaseWrapper);

    /**
     * @return The default query
     */
    public abstract String getDefaultQuery();

    /**
     * Query adapters pass no database definition to the base constructor.
     */
    protected QueryModelAdapter() {
        super(null);
    }
}
