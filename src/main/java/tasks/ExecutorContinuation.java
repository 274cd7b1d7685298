package tasks;

import java.util.concurrent.Executor;

/**
 * Hands a finished task on to another continuation through an executor, completing the stored
 * source.
 */
public class ExecutorContinuation implements Continuation {

    public final Continuation continuation;
    public final Executor executor;
    public final TaskCompletionSource source;

    /**
     * The task argument is not kept; run receives the finished task instead.
     */
    public ExecutorContinuation(Task task, TaskCompletionSource source, Continuation continuation, Executor executor) {
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    // passes the finished task on to the continuation through the executor
    @Override
    public Object run(Task task) {
        Task.runContinuation(this.source, this.continuation, task, this.executor);
        return null;
    }
}
