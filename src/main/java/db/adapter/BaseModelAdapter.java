package db.adapter;

import com.db.adapter.cache.ModelCache;
import com.db.adapter.cache.TableCache;
import com.db.config.DatabaseDefinition;
import com.db.config.FlowConfig;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;

import com.dbflow5.config.FlowManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseModelAdapter<T> {
    public ModelCache<T> modelCache;

    public TableCache<T> cache;

    /**
     * @return The table class that this interacts with.
     */
    public abstract Class<T> getModelClass();

    /**
     * Converts a {@link FlowCursor} row into a model.
     *
     * @param cursor   The cursor.
     * @return A new instance of {@link T} that has all its properties set from the Cursor
     */
    public abstract T loadFromCursor(FlowCursor cursor, DatabaseWrapper databaseWrapper);

    /**
     * A null definition, as generic and query adapters pass, has no settings. Where the database has
     * settings, the caches are set up and getModelClass is called from this constructor, so
     * overrides must not rely on subclass fields, which are not yet set.
     */
    public BaseModelAdapter(DatabaseDefinition databaseDefinition) {
        FlowConfig flowConfig = FlowManager.getConfig();
        Class dbClass = databaseDefinition != null ? (Class) databaseDefinition.getDatabaseClass() : null;
        if (flowConfig.databaseConfigMap.get(dbClass) != null) {
            Intrinsics.checkParameterIsNotNull(getModelClass(), "modelClass");
            modelCache = new ModelCache<>();
            cache = new TableCache<>();
        }
    }

}
