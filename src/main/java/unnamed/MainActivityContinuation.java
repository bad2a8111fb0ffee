/*
 * Suspension state for MainActivity.initialize. On resume, it stores the result, sets the sign bit
 * of label and calls initialize again with itself, so the function continues from the saved label.
 */
package unnamed;

import com.torterix.medtimer.MainActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainActivity this$0;

    public MainActivityContinuation(MainActivity mainActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int propertiesBuilder = MainActivity.stability;
        return this.this$0.initialize(null, this);
    }
}
