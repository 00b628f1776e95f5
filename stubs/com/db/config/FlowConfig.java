// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// the per-database settings, of which the app sets none.
package com.db.config;

import java.util.HashMap;
import java.util.Map;

public final class FlowConfig {
    public final Map<Class<?>, Object> databaseConfigMap = new HashMap<>();
}
