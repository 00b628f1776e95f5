// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// saves one model through its adapter's insert statement.
package com.db.adapter.saveable;

import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;
import com.db.runtime.ChangeAction;

import db.adapter.ModelAdapter;
import db.runtime.DirectNotifier;

public class ModelSaver<T> {
    public ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    /**
     * Binds the model, inserts it, hands the new row id back to the model and tells the notifier.
     */
    public boolean save(T model, DatabaseStatement statement, DatabaseWrapper wrapper) {
        modelAdapter.bindToStatement(statement, model);
        long id = statement.executeInsert();
        // Always inserts; the library's save first updates a row that exists.
        if (id == -1) {
            return false;
        }
        modelAdapter.updateAutoIncrement(model, id);
        DirectNotifier.Companion.getNotifier().notifyModelChanged(model, modelAdapter, ChangeAction.SAVE);
        return true;
    }
}
