// Stand-in for androidx.arch.core.executor.ArchTaskExecutor's IO executor (shrunk): b is a small
// pool of daemon threads (Room runs its queries and transactions on it).
package b.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {
    public static final Executor b = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    });
}
