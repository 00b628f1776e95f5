// Stand-in, in stubs/, for the coroutine library internals that c0.kt and r0.kt extend, which
// the served kotlinx-coroutines does not expose under these names: only what those files use.
package f.a

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A dispatcher: the base of c0. */
abstract class q

/** A task that c0's queue holds and runs. */
abstract class y<in T> : Runnable

/** A node of a doubly linked list; m() takes it out of its list. */
open class m {
    @JvmField var next: m = this
    @JvmField var prev: m = this

    fun m(): Boolean {
        if (next === this) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        return true
    }
}

/** The list of nodes that a job's state may hold. */
class w0 : m()

/** A handle whose c() lets go of what it holds. */
interface a0 {
    fun c()
}

/** A state of a job that has not completed: a() tells if it is active, b() its node list. */
interface k0 {
    fun a(): Boolean
    fun b(): w0?
}

/** A job. */
interface o0

/** A job whose state t() is swapped atomically through e. */
open class s0 : o0 {
    @Volatile @JvmField var state: Any? = t0.g

    fun t(): Any? = state

    companion object {
        @JvmField val e: AtomicReferenceFieldUpdater<s0, Any> =
            AtomicReferenceFieldUpdater.newUpdater(s0::class.java, Any::class.java, "state")
    }
}

object t0 {
    /** The state of an active job that holds no node. */
    @JvmField val g: k0 = object : k0 {
        override fun a() = true
        override fun b(): w0? = null
    }
}
