package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for compose-ui's internal AndroidView holder (ViewFactoryHolder, which
 * requireViewFactoryHolder finds on its layout node), as the property setters of AndroidView
 * (ComposeLambda kinds 0-9) set it: the node given is the holder.
 */
public final class NodeViews {
    private NodeViews() {
    }

    public static Holder requireViewHolder(Object node) {
        if (!(node instanceof Holder)) {
            throw new IllegalStateException("Required value was null.");
        }
        return (Holder) node;
    }

    /** The holder's view with the properties that the setters give it. */
    public static class Holder extends FrameLayout {
        public Density density;
        public Modifier modifier;
        public Function1 updateBlock;
        public Function1 releaseBlock;
        public Function1 resetBlock;
        public SavedStateRegistryOwner savedStateRegistryOwner;
        public LifecycleOwner lifecycleOwner;

        public Holder(Context context) {
            super(context);
        }

        public void setDensity(Density density) {
            this.density = density;
        }

        public void setModifier(Modifier modifier) {
            this.modifier = modifier;
        }

        public void setUpdateBlock(Function1 block) {
            this.updateBlock = block;
        }

        public void setReleaseBlock(Function1 block) {
            this.releaseBlock = block;
        }

        public void setResetBlock(Function1 block) {
            this.resetBlock = block;
        }

        public void setSavedStateRegistryOwner(SavedStateRegistryOwner owner) {
            this.savedStateRegistryOwner = owner;
        }

        public void setLifecycleOwner(LifecycleOwner owner) {
            this.lifecycleOwner = owner;
        }
    }
}
