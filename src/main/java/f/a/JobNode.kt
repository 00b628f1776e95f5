package f.a

import kotlinx.coroutines.DisposableHandle

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : LockFreeLinkedListNode(), DisposableHandle, Incomplete {

    /**
     * A node that stands alone as the job's state is active and has no list.
     */
    override fun isActive(): Boolean = true
    override fun list(): NodeList? = null

    /**
     * Replaces this node in the job's state with EMPTY_ACTIVE only while the state is still this
     * node; a failed CAS retries.
     */
    override fun dispose() {
        val job = job as JobSupport
        while (true) { // lock-free loop on the job's state
            val state = job.state
            if (state !is JobNode<*>) {
                // When the state holds a list, this node leaves that list instead of the state
                // changing.
                if (state is Incomplete && state.list() != null) remove()
                return // nothing to do
            }
            if (state !== this) return
            if (JobSupport.stateUpdater.compareAndSet(job, state, EMPTY_ACTIVE)) return
        }
    }
}
