// Stand-in for an outside services library that no registry serves: a binder interface
// that wraps an object, found from the binder that carries it.
package com.external.android.services.binder;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    final class Stub {
        public static final String DESCRIPTOR = "com.external.android.services.binder.ObjectWrapper";

        /**
         * The local object when the binder is in this process, else a proxy to the binder.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : () -> binder;
        }
    }
}
