// Stand-in, in stubs/, for the coroutine library internals that EventLoop.kt and JobNode.kt
// extend, which the served kotlinx-coroutines keeps internal: only what those files use.
package f.a

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A task that EventLoop's queue holds and runs. */
abstract class DispatchedTask<in T> : Runnable

/** A node of a doubly linked list; remove() takes it out of its list. */
open class LockFreeLinkedListNode {
    @JvmField var next: LockFreeLinkedListNode = this
    @JvmField var prev: LockFreeLinkedListNode = this

    /**
     * Unlinks with plain writes, not atomically as in the coroutine library, so it suits one
     * thread at a time.
     */
    fun remove(): Boolean {
        if (next === this) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        return true
    }
}

/** The list of nodes that a job's state may hold. */
class NodeList : LockFreeLinkedListNode()

/** A state of a job that has not completed: isActive() tells if it is active, list() its node list. */
interface Incomplete {
    fun isActive(): Boolean
    fun list(): NodeList?
}

/** A job: the bound of JobNode, which this JobSupport meets. */
interface Job

/** A job whose state is swapped atomically through stateUpdater. */
open class JobSupport : Job {
    @Volatile @JvmField var _state: Any? = EMPTY_ACTIVE

    val state: Any? get() = _state

    companion object {
        @JvmField val stateUpdater: AtomicReferenceFieldUpdater<JobSupport, Any> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

/** The state of an active job that holds no node. */
@JvmField val EMPTY_ACTIVE: Incomplete = object : Incomplete {
    override fun isActive() = true
    override fun list(): NodeList? = null
}
