/*
 * Fills a lazy list scope with one item per element of the captured list. Each index gets a key
 * function, a content-type function and a composable item body built from the list and the
 * delegate. kind chooses between two sets of helper lambdas and body variants. Both branches take
 * the item count from the list size at the moment invoke runs.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedContent implements Function1 {
    public final byte kind;
    public final List source;
    public final Function1 delegate;

    public SwitchedContent(List source, Function1 delegate, byte kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }


    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 delegate = this.delegate;
        List source = this.source;
        LazyListScope builder = (LazyListScope) p0;
        switch (kind) {
            case 0: {
                // getClass throws NullPointerException if the scope is null, before any item is
                // registered.
                builder.getClass();
                Lambda1 lambda1 = new Lambda1((byte) 29);
                int count = source.size();
                Lambda2 first = new Lambda2(lambda1, source);
                Lambda2 second = new Lambda2(source, (byte) 1);
                ManualDoseEntryContent content = new ManualDoseEntryContent(source, delegate, (byte) 0);
                // items takes the count, the key function, the content-type function and the item
                // body, in that order.
                builder.items(count, first, second, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return unit;
            }
            default: {
                builder.getClass();
                Lambda1 lambda1 = new Lambda1((byte) 28);
                int count = source.size();
                Lambda3 lambda3 = new Lambda3(lambda1, source, (byte) 8);
                Lambda2 first = new Lambda2(source, (byte) 2);
                ManualDoseEntryContent content = new ManualDoseEntryContent(source, delegate, (byte) 1);
                // Here the key function is a Lambda3 wrapping lambda1 and the list, and the
                // content type comes from the kind-2 Lambda2.
                builder.items(count, lambda3, first, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, content));
                return unit;
            }
        }
    }
}
