package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for compose-ui's ComposedModifier (package-private, so Java can't name it): a modifier
 * element made by Modifier.composed, whose factory builds the real modifier in composition.
 * ComposeLambda2 kind 11 (the materialize fold) expands it.
 */
public class ModifierBuilder implements Modifier.Element {
    public final Function3 factory;

    public ModifierBuilder(Function3 factory) {
        this.factory = factory;
    }
}
