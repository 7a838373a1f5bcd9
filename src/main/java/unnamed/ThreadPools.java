/*
 * Builds ThreadPoolExecutor instances whose threads come from NamedThreadFactory. Both
 * newDefaultThreadPool overloads give a pool of i threads fed from a LinkedBlockingQueue, a new
 * unbounded one unless the caller passes one in. newFixedThreadPool starts with no threads, hands
 * each task straight to a thread through a SynchronousQueue, adds threads without limit and
 * retires each after 15 idle seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    public static ThreadPoolExecutor newDefaultThreadPool(int i, String str) {
        return ThreadPools.newDefaultThreadPool(i, new LinkedBlockingQueue(), str);
    }

    public static ThreadPoolExecutor newFixedThreadPool(String str) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(str));
    }

    public static ThreadPoolExecutor newDefaultThreadPool(int i, LinkedBlockingQueue<Runnable> linkedBlockingQueue, String str) {
        // With core and maximum both i, the pool never grows past i and extra tasks wait in the
        // queue; an i of 0 or less makes the constructor throw IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 15L, TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory(str));
        // Without this the i core threads would stay alive indefinitely; with it an idle pool
        // drops to zero threads after 15 seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    static class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group = Thread.currentThread().getThreadGroup();
        public final String namePrefix;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public static final AtomicInteger poolNumber = new AtomicInteger(1);

        public NamedThreadFactory(String str) {
            this.namePrefix = StringUtils.getThreadPoolName(str);
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            // Names are the prefix plus 1, 2, 3 and so on, counted per factory; stack size 0
            // leaves the platform default.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here: non-daemon, priority 5.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }
}
