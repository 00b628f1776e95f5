package f.a

abstract class r0<out J : o0>(
    @JvmField val h: J
) : m(), a0, k0 {

    override fun a(): Boolean = true
    override fun b(): w0? = null

    /**
     * Replaces this node in the job's state with t0.g only while the state is still this node; a
     * failed CAS retries.
     */
    override fun c() {
        val job = h as s0
        while (true) { // lock-free loop on the job's state
            val state = job.t()
            if (state !is r0<*>) {
                if (state is k0 && state.b() != null) m()
                return // nothing to do
            }
            if (state !== this) return
            if (s0.e.compareAndSet(job, state, t0.g)) return
        }
    }
}
