/*
 * Holds the paused state of EventExporter.writeExport: r stores the received value, marks the
 * label and re-enters writeExport with itself.
 */
package unnamed;

public final class SuspendingRequestState extends fd0 {
    public Object argument;
    public int label;
    public final EventExporter owner;

    public SuspendingRequestState(EventExporter eventExporter, fd0 completion) {
        super(completion);
        this.owner = eventExporter;
    }

    @Override
    public final Object r(Object obj) throws mx0 {
        this.argument = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes null plus this state object, from which writeExport is resumed.
        return this.owner.writeExport(null, this);
    }
}
