/*
 * Tests the event loop's unconfined queue and use counts through an anonymous loop whose dispatch
 * does nothing and whose shutdown is counted. It also tests how a job node's dispose changes its
 * job's state. Tasks record their number when run, so the order they ran in can be compared.
 */
package f.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class QueueAndJobNodeTest {
    /**
     * Task numbers in the order the loop ran them.
     */
    private final List<Integer> ran = new ArrayList<>();
    private int shutdowns;

    private final EventLoop loop = new EventLoop() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }
    };

    private DispatchedTask<Object> task(int number) {
        return new DispatchedTask<Object>() {
            @Override
            public void run() {
                ran.add(number);
            }
        };
    }

    /**
     * An empty queue reports that there is nothing to run.
     */
    @Test
    public void queueKeepsItsOrderWhileItGrowsWithTheHeadMoved() {
        assertFalse(loop.processUnconfinedEvent());
        for (int i = 0; i < 5; i++) {
            loop.dispatchUnconfined(task(i));
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(loop.processUnconfinedEvent());
        }
        // Three tasks have been taken from the front, so these 35 are added while the queue grows
        // with its head no longer at the start; draining must still run 0 to 39 in order.
        for (int i = 5; i < 40; i++) {
            loop.dispatchUnconfined(task(i));
        }
        while (loop.processUnconfinedEvent()) {
        }
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            expected.add(i);
        }
        assertEquals(expected, ran);
    }

    @Test
    public void useCountsKeepUnconfinedApartAndShutDownAtZero() {
        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfinedLoopActive());
        loop.decrementUseCount(true);
        assertFalse(loop.isUnconfinedLoopActive());
        assertEquals(0, shutdowns);

        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        loop.decrementUseCount(true);
        assertFalse(loop.isUnconfinedLoopActive());
        assertEquals(0, shutdowns);
        loop.decrementUseCount(false);
        assertEquals(1, shutdowns);
    }

    @Test
    public void disposeSwapsTheJobStateOnlyWhileItIsThisNode() {
        JobSupport job = new JobSupport();
        JobNode<JobSupport> node = new JobNode<JobSupport>(job) { };
        JobNode<JobSupport> other = new JobNode<JobSupport>(job) { };

        // While the job's state is a different node, dispose leaves it unchanged.
        job._state = other;
        node.dispose();
        assertSame(other, job._state);

        job._state = node;
        node.dispose();
        // When the state is this very node, dispose replaces it with the empty active state.
        assertSame(InternalsKt.EMPTY_ACTIVE, job._state);

        // The list and the node are linked into a two-element ring. Dispose unlinks the node,
        // leaving the list pointing to itself.
        NodeList list = new NodeList();
        list.next = node;
        list.prev = node;
        node.next = list;
        node.prev = list;
        job._state = new Incomplete() {
            public boolean isActive() { return true; }
            public NodeList list() { return list; }
        };
        node.dispose();
        assertSame(list, list.next);
    }
}
