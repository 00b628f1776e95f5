// Stand-in for an outside services library that no registry serves: logs an error.
package com.external.android.services.common.logging;

import android.util.Log;

public final class ErrorLog {
    public static void log(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
