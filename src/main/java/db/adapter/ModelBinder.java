package db.adapter;

import com.db.database.DatabaseStatement;

/**
 * Bound indexes must follow the placeholder order of the adapter's insert query.
 */
public interface ModelBinder<TModel> {

    /**
     * Binds a model's properties to the statement.
     *
     * @param model      The model to get the data
     * @param statement  The statement to bind individual data points
     */
    void bindToStatement(DatabaseStatement statement, TModel model);

    /**
     * @return The table name
     */
    String getTableName();
}
