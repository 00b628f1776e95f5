// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// what a change did to a model.
package com.db.runtime;

/**
 * Only SAVE; the library's enum also has INSERT, UPDATE, DELETE and CHANGE.
 */
public enum ChangeAction {
    SAVE
}
