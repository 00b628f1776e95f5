// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a cursor whose columns are read by name, a missing or NULL column giving the default.
package com.db.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public final class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private boolean isMissing(int index) {
        return index == -1 || isNull(index);
    }

    public long getLongOrDefault(String column) {
        int index = getColumnIndex(column);
        return isMissing(index) ? 0L : getLong(index);
    }

    public int getIntOrDefault(String column) {
        int index = getColumnIndex(column);
        return isMissing(index) ? 0 : getInt(index);
    }

    public String getStringOrDefault(String column, String defValue) {
        int index = getColumnIndex(column);
        return isMissing(index) ? defValue : getString(index);
    }
}
