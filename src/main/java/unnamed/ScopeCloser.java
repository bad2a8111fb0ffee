/*
 * Wraps a TaskContext as a TaskScope that can also be closed, for example by try-with-resources;
 * closing passes the context to EditTextUtils.cancel.
 */
package unnamed;

public final class ScopeCloser implements AutoCloseable, TaskScope {
    public final TaskContext handle;

    public ScopeCloser(TaskContext handle) {
        this.handle = handle;
    }

    @Override
    public final void close() {
        EditTextUtils.cancel(handle, null);
    }

    @Override
    public final TaskContext getHandle() {
        return handle;
    }
}
