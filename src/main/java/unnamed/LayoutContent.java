/*
 * Composable lambda that renders ManualDoseForm from a MedicineState, a label and five s71
 * actions, all passed through unchanged. The constructor's changed argument is not stored.
 */
package unnamed;

public final class LayoutContent implements g81 {
    public final MedicineState state;
    public final String label;
    public final s71 firstAction;
    public final s71 secondAction;
    public final s71 thirdAction;
    public final s71 fourthAction;
    public final s71 fifthAction;

    public LayoutContent(MedicineState state, String label, s71 firstAction, s71 secondAction, s71 thirdAction, s71 fourthAction, s71 fifthAction, int changed) {
        this.state = state;
        this.label = label;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
    }

    @Override
    public final Object b(Object object0, Object object1) {
        ((Integer)object1).intValue();
        // The preceding unboxing throws ClassCastException if the second argument is not an
        // Integer, and its value is otherwise ignored. The composer comes from the first argument,
        // and the flags come from sz1.U(71) rather than from the caller.
        ManualDoseForm.render(this.state, this.label, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, ((z81)object0), sz1.U(71));
        return h94.a;
    }
}
