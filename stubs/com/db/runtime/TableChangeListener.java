// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a listener told which table a change touched.
package com.db.runtime;

public interface TableChangeListener {
    void onTableChanged(Class<?> table, ChangeAction action);
}
