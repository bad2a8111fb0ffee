/*
 * Continuation state for MedicineExporter.writeEntries, with fields for a writer, an iterator,
 * JSON text, an encoder and value lists. On resume it stores the outcome, sets the sign bit of
 * label, and re-enters writeEntries with null arguments and itself.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;

public final class WriterContinuation extends BaseContinuation {
    public byte _$mode;
    public Object[] _$scratch;
    public Medicine encoder;
    public int label;
    public final MedicineExporter owner;
    public Object result;
    public Iterator tempIterator;
    public String tempJson;
    public OutputStreamWriter tempWriter;
    public List valueHolder;
    public Object[] valueHolderArray;

    public WriterContinuation(MedicineExporter medicineExporter, BaseContinuation completion) {
        super(completion);
        this.owner = medicineExporter;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeEntries(null, null, this);
    }
}
