package unnamed;

import c.c.m.g_2;

public final class ResumeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    // Kind 0 hands the value to callback d, kind 1 hands it as a Throwable to callback c_4; both then call a().
    @Override
    public final void run() {
        // Both kinds give target and value to a callback first and only then call a(); any kind
        // other than 0 or 1 throws a NullPointerException.
        switch (this.kind) {
            case 0:
                ((g_2) this.target).d.c((g_2) this.target, value);
                ((g_2) this.target).a();
                return;

            case 1:
                ((g_2) this.target).c_4.c((g_2) this.target, (Throwable) value);
                ((g_2) this.target).a();
                return;

            default:
                // Reached only when kind was not 0 or 1 at construction.
                throw null;
        }
    }

    public ResumeRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }
}
