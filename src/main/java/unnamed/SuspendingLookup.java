/*
 * Holds the paused state of ExportTask.exportToFile and resumes it: r stores the value it
 * receives, marks the label and calls exportToFile again with itself.
 */
package unnamed;

public final class SuspendingLookup extends fd0 {
    public Object argument;
    public int label;
    public vy2 target;
    public final ExportTask owner;

    public SuspendingLookup(ExportTask exportTask, fd0 completion) {
        super(completion);
        this.owner = exportTask;
    }

    @Override
    public final Object r(Object obj) throws mx0 {
        this.argument = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The null first argument goes with this state object, from which exportToFile resumes.
        return this.owner.exportToFile(null, this);
    }
}
