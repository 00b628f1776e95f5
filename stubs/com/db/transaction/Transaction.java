// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a transaction's outcome, told to its success or error callback, then finished.
package com.db.transaction;

public final class Transaction {
    public interface Success {
        void onSuccess(Transaction transaction, Object result);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public final Success success;
    public final Error error;

    public boolean finished;

    public Transaction(Success success, Error error) {
        this.success = success;
        this.error = error;
    }

    public void finish() {
        finished = true;
    }
}
