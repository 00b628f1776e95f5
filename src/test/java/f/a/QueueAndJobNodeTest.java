package f.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class QueueAndJobNodeTest {
    private final List<Integer> ran = new ArrayList<>();
    private int shutdowns;

    private final c0 loop = new c0() {
        @Override
        public void shutdown() {
            shutdowns++;
        }
    };

    private y<Object> task(int number) {
        return new y<Object>() {
            @Override
            public void run() {
                ran.add(number);
            }
        };
    }

    @Test
    public void queueKeepsItsOrderWhileItGrowsWithTheHeadMoved() {
        assertFalse(loop.z());
        for (int i = 0; i < 5; i++) {
            loop.w(task(i));
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(loop.z());
        }
        for (int i = 5; i < 40; i++) {
            loop.w(task(i));
        }
        while (loop.z()) {
        }
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            expected.add(i);
        }
        assertEquals(expected, ran);
    }

    @Test
    public void useCountsKeepUnconfinedApartAndShutDownAtZero() {
        loop.x(true);
        assertTrue(loop.y());
        loop.u(true);
        assertFalse(loop.y());
        assertEquals(0, shutdowns);

        loop.x(false);
        loop.x(true);
        loop.u(true);
        assertFalse(loop.y());
        assertEquals(0, shutdowns);
        loop.u(false);
        assertEquals(1, shutdowns);
    }

    @Test
    public void disposeSwapsTheJobStateOnlyWhileItIsThisNode() {
        s0 job = new s0();
        r0<s0> node = new r0<s0>(job) { };
        r0<s0> other = new r0<s0>(job) { };

        job.state = other;
        node.c();
        assertSame(other, job.state);

        job.state = node;
        node.c();
        assertSame(t0.g, job.state);

        w0 list = new w0();
        list.next = node;
        list.prev = node;
        node.next = list;
        node.prev = list;
        job.state = new k0() {
            public boolean a() { return true; }
            public w0 b() { return list; }
        };
        node.c();
        assertSame(list, list.next);
    }
}
