package c.c.j

import com.db.runtime.ChangeAction
import com.db.runtime.ModelNotifier
import com.db.runtime.TableChangeListener
import db.adapter.ModelAdapter

/**
 * Notifies registered listeners when a model is changed.
 * Listeners are kept per model class: model listeners receive the changed model
 * and the action, action listeners receive the model class and the action.
 */
class b private constructor() : ModelNotifier {

    private val a_4: MutableMap<Class<*>, MutableSet<c_2<*>>> =
        mutableMapOf()
    private val b_3: MutableMap<Class<*>, MutableSet<TableChangeListener>> =
        mutableMapOf()

    /**
     * Both maps are keyed by adapter.modelClass; a class with no registrations notifies nobody.
     */
    override fun <T : Any> notifyModelChanged(model: T, adapter: ModelAdapter<T>, action: ChangeAction) {
        a_4[adapter.modelClass]?.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as c_2<T>).a(model, action)
        }
        b_3[adapter.modelClass]?.forEach {
            it.onTableChanged(adapter.modelClass, action)
        }
    }

    /**
     * Registers a listener that is told of each change to a model of the table class.
     */
    fun <T> registerForModelChanges(table: Class<T>, listener: c_2<T>) {
        a_4.getOrPut(table) { mutableSetOf() }.add(listener)
    }

    /**
     * Registers a listener that is told which action changed the table class.
     */
    fun registerForTableChanges(table: Class<*>, listener: TableChangeListener) {
        b_3.getOrPut(table) { mutableSetOf() }.add(listener)
    }

    interface c_2<T> {
        fun a(model: T, action: ChangeAction)
    }

    companion object {
        private var c_4 = 0

        /**
         * There must be only one instance of this class.
         * Thus, the user cannot instantiate it but only use this property.
         */
        val notifier: b by lazy { b() }
    }

    /**
     * A second construction throws, so the lazy `notifier` must stay the only creation path.
     */
    init {
        if (c_4 > 0) {
            throw IllegalStateException("Cannot instantiate more than one DirectNotifier. Use DirectNotifier.get()")
        }
        ++c_4
    }
}
