package f.a

/**
 * Base dispatcher that counts its uses and holds a queue of tasks.
 */
abstract class c0 : q() {
    var f_4 = 0L
    private var g = false
    private var h: f.a.a.b<y<*>>? = null
    /**
     * Indices wrap with `and (size - 1)`, so the array length must stay a power of two; doubling
     * keeps it so.
     */
    fun w(task: y<*>) {
        val queue = h
            ?: f.a.a.b<y<*>>().also { h = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        queue.c = (tail + 1) and (elements.size - 1)
        if (queue.c == queue.b) {
            // the ring buffer is full: double it and move the head to index 0
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = queue.b)
            // Growing size 8 with head 3 puts slots 3..7 at 0..4 and slots 0..2 at 5..7; tail
            // becomes 8.
            queue.a.copyInto(grown, queue.a.size - queue.b, endIndex = queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun z(): Boolean {
        val queue = h ?: return false
        val head = queue.b
        var nextTask: y<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            // The slot is cleared so the queue no longer references a taken task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            nextTask = element as y<*>
        }
        return if (nextTask == null) {
            false
        } else {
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
    fun u(unconfined: Boolean = false) {
        f_4 -= v(unconfined)
        if (f_4 > 0) return
        if (g) shutdown()
    }

    /**
     * Unconfined uses count in units of 2^32, so one Long holds both counts.
     */
    fun v(unconfined: Boolean) =
        if (unconfined) 4294967296L else 1L

    fun x(unconfined: Boolean = false) {
        f_4 += v(unconfined)
        if (!unconfined) {
            g = true
        }
    }

    /**
     * True once at least one unconfined use is counted.
     */
    fun y(): Boolean = f_4 >= v(true)
}
