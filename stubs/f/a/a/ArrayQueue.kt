// Stand-in, in stubs/, for the coroutine library's array queue that EventLoop.kt fills: the
// elements, whose length stays a power of two, the head index and the tail index.
package f.a.a

/**
 * Holds only the fields, without the queue methods of the coroutine library's class.
 */
class ArrayQueue<T : Any> {
    @JvmField var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
