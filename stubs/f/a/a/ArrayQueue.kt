// Stand-in, in stubs/, for the coroutine library's array queue that c0.kt fills: the
// elements a, whose length stays a power of two, the head index b and the tail index c.
package f.a.a

class b<T : Any> {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
