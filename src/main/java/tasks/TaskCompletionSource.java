package tasks;

/**
 * Producer side of a task: each setter completes the wrapped task at most once, and throws if it
 * was already completed, cancelled or failed.
 */
public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();

    /**
     * @throws IllegalStateException In case of already completed task
     */
    public void cancel() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * @throws IllegalStateException In case of already completed task
     */
    public void setResult(TResult result) {
        if (!this.task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * @throws IllegalStateException In case of already completed task
     */
    public void setException(Exception error) {
        if (!this.task.trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
