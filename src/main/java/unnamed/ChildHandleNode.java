/*
 * Job node tied to the JobSupport held in l: childCancelled passes the cause to l().J, getParent
 * returns l(), and n ignores its cause and calls l.F(l()).
 */
package unnamed;

public final class ChildHandleNode extends JobNode implements ChildHandle {
    public final JobSupport l;

    public ChildHandleNode(JobSupport childJob) {
        this.l = childJob;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.l().J(cause);
    }

    @Override
    public final void n(Throwable cause) {
        this.l.F(this.l());
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final Job getParent() {
        return this.l();
    }
}
