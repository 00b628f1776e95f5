/*
 * Checks that the resume runnable passes its value to a transaction's success callback when its
 * kind is 0, and its error to the error callback when its kind is 1. In both cases it marks the
 * transaction finished and leaves the other callback untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.db.transaction.Transaction;

import org.junit.Test;

public class ResumeRunnableTest {
    private Object result;
    private Throwable error;

    /**
     * The success callback records the value and the error callback records the throwable, so each
     * test can see which one fired.
     */
    private final Transaction transaction = new Transaction((t, value) -> result = value, (t, e) -> error = e);

    @Test
    public void kindZeroHandsTheValueToSuccessThenFinishes() {
        new ResumeRunnable(0, transaction, "done").run();
        assertEquals("done", result);
        assertNull(error);
        assertTrue(transaction.finished);
    }

    @Test
    public void kindOneHandsTheErrorOnThenFinishes() {
        IllegalStateException failure = new IllegalStateException();
        new ResumeRunnable(1, transaction, failure).run();
        assertEquals(failure, error);
        assertNull(result);
        assertTrue(transaction.finished);
    }
}
