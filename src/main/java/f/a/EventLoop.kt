package f.a

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base dispatcher that counts its uses and holds a queue of tasks.
 */
abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Two unconfined uses and three shared ones make 2 * 4294967296 + 3.
     */
    var useCount = 0L
    /**
     * The first non-unconfined increment sets this, and nothing here clears it. Without it, a
     * count reaching zero shuts nothing down.
     */
    private var shared = false
    private var unconfinedQueue: f.a.a.ArrayQueue<DispatchedTask<*>>? = null
    /**
     * Indices wrap with `and (size - 1)`, so the array length must stay a power of two; doubling
     * keeps it so.
     */
    fun dispatchUnconfined(task: DispatchedTask<*>) {
        val queue = unconfinedQueue
            ?: f.a.a.ArrayQueue<DispatchedTask<*>>().also { unconfinedQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The index wraps with the mask: with 16 slots, a tail of 15 becomes 0.
        queue.tail = (tail + 1) and (elements.size - 1)
        // Only a write can make tail reach head, so equal indices here mean full. Elsewhere they
        // mean empty.
        if (queue.tail == queue.head) {
            // the ring buffer is full: double it and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = queue.head)
            // Growing size 8 with head 3 puts slots 3..7 at 0..4 and slots 0..2 at 5..7; tail
            // becomes 8.
            queue.elements.copyInto(grown, queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = grown
            queue.head = 0
            // After the copy, the old size is both the task count and the next free slot.
            queue.tail = size
        }
    }

    fun processUnconfinedEvent(): Boolean {
        // No queue means nothing was ever dispatched unconfined.
        val queue = unconfinedQueue ?: return false
        val head = queue.head
        var nextTask: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // The slot is cleared so the queue no longer references a taken task.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            nextTask = element as DispatchedTask<*>
        }
        return if (nextTask == null) {
            false
        } else {
            // The head moves before the task runs, so tasks that this one dispatches queue behind
            // it.
            nextTask.run()
            true
        }
    }

    open fun shutdown() {
    }

    /**
     * Decrements the use count, and shuts down the event loop if the use
     * count reaches zero and shutdown has been requested.
     */
    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        // Any remaining use, shared or unconfined, keeps the loop running.
        if (useCount > 0) return
        if (shared) shutdown()
    }

    /**
     * Unconfined uses count in units of 2^32, so one Long holds both counts.
     */
    fun delta(unconfined: Boolean) =
        if (unconfined) 4294967296L else 1L

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        if (!unconfined) {
            shared = true
        }
    }

    /**
     * True once at least one unconfined use is counted.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)
}
