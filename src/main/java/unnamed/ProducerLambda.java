package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * viewModels() producers built on an owner producer. Kind 18 gives the creation extras: those of
 * the given extras producer, else the owner's default extras, else none. Any other kind gives the
 * owner (the value of the owner producer) as a ViewModelStoreOwner; the delegate keeps it in a lazy.
 */
public final class ProducerLambda implements Function0 {
    public final Function0 producer;
    public final Lazy owner;
    public final byte kind;

    public ProducerLambda(Function0 producer, byte kind) {
        this.producer = producer;
        this.owner = null;
        this.kind = kind;
    }

    public ProducerLambda(Function0 extrasProducer, Lazy owner, byte kind) {
        this.producer = extrasProducer;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 18) {
            CreationExtras extras = this.producer != null ? (CreationExtras) this.producer.invoke() : null;
            if (extras != null) {
                return extras;
            }
            Object storeOwner = this.owner.getValue();
            return storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
        }
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
