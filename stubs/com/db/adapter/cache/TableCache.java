// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a cache of a table's models, which the app leaves unset.
package com.db.adapter.cache;

public class TableCache<T> {
}
