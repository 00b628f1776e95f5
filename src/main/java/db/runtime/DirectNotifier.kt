package db.runtime

import com.db.runtime.ChangeAction
import com.db.runtime.ModelNotifier
import com.db.runtime.TableChangeListener
import db.adapter.ModelAdapter

/**
 * Notifies registered listeners when a model is changed.
 * Listeners are kept per model class: model listeners receive the changed model
 * and the action, action listeners receive the model class and the action.
 */
class DirectNotifier private constructor() : ModelNotifier {

    private val modelListeners: MutableMap<Class<*>, MutableSet<OnModelStateChangedListener<*>>> =
        mutableMapOf()
    private val tableListeners: MutableMap<Class<*>, MutableSet<TableChangeListener>> =
        mutableMapOf()

    /**
     * Both maps are keyed by adapter.modelClass; a class with no registrations notifies nobody.
     */
    override fun <T : Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction) {
        // Model listeners are told before table listeners. The test expects "Ann SAVE" before
        // "PlayerNames SAVE".
        modelListeners[adapter.modelClass]?.forEach {
            // The cast holds because registerForModelChanges only files a listener of T under
            // Class<T>.
            @Suppress("UNCHECKED_CAST")
            (it as OnModelStateChangedListener<T>).onModelChanged(model, action)
        }
        tableListeners[adapter.modelClass]?.forEach {
            it.onTableChanged(adapter.modelClass, action)
        }
    }

    /**
     * Registers a listener that is told of each change to a model of the table class.
     */
    fun <T> registerForModelChanges(table: Class<T>, listener: OnModelStateChangedListener<T>) {
        // Listeners are kept in sets, so adding an equal listener twice still notifies it once.
        modelListeners.getOrPut(table) { mutableSetOf() }.add(listener)
    }

    /**
     * Registers a listener that is told which action changed the table class.
     */
    fun registerForTableChanges(table: Class<*>, listener: TableChangeListener) {
        tableListeners.getOrPut(table) { mutableSetOf() }.add(listener)
    }

    interface OnModelStateChangedListener<T> {
        fun onModelChanged(model: T, action: ChangeAction)
    }

    companion object {
        /**
         * This counts constructions in this process, and the init block reads it.
         */
        private var instanceCount = 0

        /**
         * There must be only one instance of this class.
         * Thus, the user cannot instantiate it but only use this property.
         */
        val notifier: DirectNotifier by lazy { DirectNotifier() }
    }

    /**
     * A second construction throws, so the lazy `notifier` must stay the only creation path.
     */
    init {
        if (instanceCount > 0) {
            throw IllegalStateException("Cannot instantiate more than one DirectNotifier. Use DirectNotifier.get()")
        }
        ++instanceCount
    }
}
