/*
 * Picks, for a change between transition phases, which modifier or animation spec an enter or exit
 * transition should use. The kind byte set at construction selects one of two lookups in invoke:
 * kind 0 reads modifierState from the transition data, and any other kind reads the animation spec
 * from the slide parameters. Both read the enter data for a PreEnter to Visible change and the
 * exit data for a Visible to PostExit change. Every other case gets a default, so invoke never
 * returns null.
 */
package unnamed;

public final class ActiveTransitionProvider extends LambdaBase implements ListenerKey {
    public final TransitionState transitionState;
    public final byte kind;

    public ActiveTransitionProvider(TransitionState transitionState, byte kind) {
        super(1);
        this.kind = kind;
        this.transitionState = transitionState;
    }

    @Override
    // unnamed.ListenerKey
    public final Object invoke(Object it) {
        byte switching_field = this.kind;
        TransitionPhase transitionPhase = TransitionPhase.PostExit;
        TransitionPhase transitionPhase2 = TransitionPhase.Visible;
        TransitionPhase transitionPhase3 = TransitionPhase.PreEnter;
        TransitionState transitionState = this.transitionState;
        switch (switching_field) {
            case 0:
                Pair previousToTarget = (Pair) it;
                ModifierState modifierState = ModifierDefaults.none;
                // A PreEnter to Visible pair takes the enter side and a Visible to PostExit pair
                // takes the exit side. Any other pair, such as Visible to Visible, keeps
                // ModifierDefaults.none.
                if (previousToTarget.matchesPair(transitionPhase3, transitionPhase2)) {
                    TransitionData transitionData = transitionState.enter.data.transitionData;
                    if (transitionData == null) {
                        modifierState = null;
                    } else {
                        modifierState = transitionData.modifierState;
                    }
                } else if (previousToTarget.matchesPair(transitionPhase2, transitionPhase)) {
                    TransitionData transitionData2 = transitionState.exit.data.transitionData;
                    if (transitionData2 == null) {
                        modifierState = null;
                    } else {
                        modifierState = transitionData2.modifierState;
                    }
                }
                // A missing transitionData leaves modifierState null, which becomes
                // ModifierDefaults.none here, and so does a data object whose modifierState is
                // null.
                return modifierState == null ? ModifierDefaults.none : modifierState;
            default:
                Pair previousToTarget2 = (Pair) it;
                ModifierState animationSpec;
                // In this branch a null slideParams or a null animationSpec falls through to
                // ModifierDefaults.fallback rather than none, so the two kinds differ in their
                // default.
                if (previousToTarget2.matchesPair(transitionPhase3, transitionPhase2)) {
                    SlideParams slideParams = transitionState.enter.data.slideParams;
                    if (slideParams != null) {
                        animationSpec = slideParams.animationSpec;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    animationSpec = ModifierDefaults.fallback;
                } else if (previousToTarget2.matchesPair(transitionPhase2, transitionPhase)) {
                    SlideParams slideParams = transitionState.exit.data.slideParams;
                    if (slideParams != null) {
                        animationSpec = slideParams.animationSpec;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    animationSpec = ModifierDefaults.fallback;
                } else {
                    animationSpec = ModifierDefaults.fallback;
                }
                return animationSpec;
        }
    }
}
