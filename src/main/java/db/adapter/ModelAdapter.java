package db.adapter;

import com.db.adapter.saveable.ListModelSaver;
import com.db.adapter.saveable.ModelSaver;
import com.db.config.DatabaseDefinition;
import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Adapter for a table model that can be saved through its insert statement.
 */
public abstract class ModelAdapter<T> extends BaseModelAdapter<T> implements ModelBinder<T> {
    /**
     * Describes the lazily created listModelSaver property.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl listModelSaverProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModelAdapter.class),
                "listModelSaver", "getListModelSaver()Lcom/dbflow5/adapter/saveable/ListModelSaver;");
        properties[0] = listModelSaverProperty;
        delegatedProperties = properties;
    }

    /**
     * Saves the specified model into the DB via the insert statement.
     */
    public boolean save(T model, DatabaseWrapper databaseWrapper) {
        // The saver is created once, under the adapter's lock, on first use and then reused by save
        // and listModelSaver alike.
        ModelSaver<T> saver;
        synchronized (this) {
            saver = this.modelSaver;
            if (saver == null) {
                // Lazily create the model saver bound to this adapter.
                saver = new ModelSaver<>();
                saver.setModelAdapter(this);
                this.modelSaver = saver;
            }
        }
        // Saves through the same saver are serialized by locking on it.
        synchronized (saver) {
            ModelAdapter<T> adapter = saver.modelAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modelAdapter");
                throw null;
            }
            // A statement is compiled for each save and closed on both success and failure.
            DatabaseStatement statement = databaseWrapper.compileStatement(adapter.getInsertQuery());
            boolean saved;
            try {
                saved = saver.save(model, statement, databaseWrapper);
            } catch (Throwable error) {
                // The statement is closed before the error is rethrown unchanged.
                CloseableKt.closeFinally(statement, error);
                throw error;
            }
            CloseableKt.closeFinally(statement, null);
            return saved;
        }
    }

    /**
     * Sets the new auto-increment id on a model.
     *
     * @param model    The model to update
     * @param id       The new id.
     */
    public void updateAutoIncrement(T model, Number id) {

    }

    /**
     * @return The CREATE TABLE query
     */
    public abstract String getCreationQuery();

    /**
     * @return The INSERT INTO query
     */
    public abstract String getInsertQuery();

    public ModelSaver<T> modelSaver;
    /**
     * Built on first access and wraps the same modelSaver that save uses.
     */
    public final Lazy listModelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        final class SaverProvider extends Lambda<ListModelSaver<T>> implements Function0<ListModelSaver<T>> {
            @Override
            public ListModelSaver<T> invoke()  {
                ModelAdapter<T> adapter = ModelAdapter.this;
                synchronized (adapter) {
                    ModelSaver<T> saver = adapter.modelSaver;
                    if (saver == null) {
                        // Lazily create the model saver bound to this adapter.
                        saver = new ModelSaver<>();
                        saver.setModelAdapter(adapter);
                        adapter.modelSaver = saver;
                    }
                    return new ListModelSaver<>(saver);
                }
            }

            public SaverProvider() {
                super(0);
            }
        }

        listModelSaver = LazyKt.lazy(new SaverProvider());

    }
}
