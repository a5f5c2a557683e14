package i.zenrovia.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of ActivityUtils.createExecutor "pool-thread-1", "pool-thread-2" and so on.
 */
public class PoolThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet is atomic, so threads made at the same time still get distinct numbers,
        // starting at 1.
        return new Thread(r, "pool-thread-" + count.incrementAndGet());
    }
}
