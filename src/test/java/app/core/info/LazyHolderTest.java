package app.core.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The lazy holder makes its instance once, for callers that meet at the lock too. */
public class LazyHolderTest {

    @Test
    public void aCallerThatWaitedAtTheLockGetsTheInstanceMadeMeanwhile() throws Exception {
        Object[] second = new Object[1];
        Thread[] other = new Thread[1];
        int[] created = {0};
        LazyHolder<Object> holder = new LazyHolder<Object>() {
            @Override
            public Object create() {
                if (created[0]++ == 0) { // a second caller arrives while the first instance is being made
                    other[0] = new Thread(() -> second[0] = getOrCreate());
                    other[0].start();
                    while (other[0].getState() != Thread.State.BLOCKED) Thread.yield();
                }
                return new Object();
            }
        };
        Object first = holder.getOrCreate();
        other[0].join();
        assertSame(first, second[0]);
        assertEquals(1, created[0]);
    }
}
