package unnamed;

import com.db.transaction.Transaction;

public final class ResumeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    // Kind 0 hands the value to the success callback, kind 1 hands it as a Throwable to the error callback; both then call finish().
    @Override
    public final void run() {
        // Both kinds give target and value to a callback first and only then call finish(); any kind
        // other than 0 or 1 throws a NullPointerException.
        switch (this.kind) {
            case 0:
                ((Transaction) this.target).success.onSuccess((Transaction) this.target, value);
                ((Transaction) this.target).finish();
                return;

            case 1:
                ((Transaction) this.target).error.onError((Transaction) this.target, (Throwable) value);
                ((Transaction) this.target).finish();
                return;

            default:
                // Reached only when kind was not 0 or 1 at construction.
                throw null;
        }
    }

    public ResumeRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
