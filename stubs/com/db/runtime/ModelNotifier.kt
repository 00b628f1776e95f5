// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// what is told of each model that a save changes.
package com.db.runtime

import db.adapter.ModelAdapter

interface ModelNotifier {
    fun <T : Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction)
}
