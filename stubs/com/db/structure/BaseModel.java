// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// the base of the app's table models.
package com.db.structure;

import com.db.config.DatabaseDefinition;

import db.adapter.ModelAdapter;

public class BaseModel {
    /**
     * Saves this model through its table's adapter: a model with id 0 gets a new row and its id.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public boolean save(DatabaseDefinition database) {
        ModelAdapter adapter = database.getModelAdapterForTable(getClass());
        return adapter.save(this, database);
    }
}
