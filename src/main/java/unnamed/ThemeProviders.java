/*
 * Composition locals and composables that install an app theme. ThemedContent first makes sure the
 * DefaultColors flag is provided as true. It then resolves colors, motion, text styles and shapes,
 * falling back to the current Theme stored under DefaultTypography. ThemedSurface builds a new
 * Theme from those values and provides it, together with a ripple and selection colors, to the
 * content. Both composables register a restart block so the composer can rerun them with the same
 * arguments.
 */
package unnamed;

public abstract class ThemeProviders {
    public static final ProvidedKey DefaultColors;
    public static final ProvidedKey DefaultTypography;

    static {
        Subscription colorFactory = new Subscription((byte) 11);
        // Both keys are built from Subscription factories that differ only by kinds 11 and 12.
        DefaultColors = new ProvidedKey(colorFactory, (byte) 1);
        Subscription typographyFactory = new Subscription((byte) 12);
        DefaultTypography = new ProvidedKey(typographyFactory, (byte) 1);
    }

    public static final void ThemedContent(ThemeColors signUpState, ContentSlot content, Composer composer, int changed) {
        composer.startRestartGroup(1317329884);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // Dirty uses two bits per argument: 4 marks signUpState as changed and 2 as unchanged.
            // Content sits at 16384 and 8192, and 0xdb0 fills the three slots in between with
            // fixed bits.
            dirty = changed | (composer.changed(signUpState) ? 4 : 2);
        }

        dirty |= 0xdb0;

        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }

        // The second check is false only when dirty has 2, 16, 128, 1024 and 8192 set and bit 0
        // clear. Since 0xdb0 always supplies 16, 128 and 1024, this means signUpState and content
        // are both unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if ((Boolean) composer.consume(DefaultColors)) {
                composer.startReplaceGroup(1458663246);
                ThemeColors colors;
                // A null signUpState means the current theme's colors are reused.
                if (signUpState == null) {
                    composer.startReplaceGroup(-1061323065);
                    colors = ((Theme)composer.consume(DefaultTypography)).colors;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1061323964);
                    composer.endGroup(false);
                    colors = signUpState;
                }

                composer.startReplaceGroup(-1061320824);
                MotionSpec motion = ((Theme)composer.consume(DefaultTypography)).motion;
                composer.endGroup(false);
                composer.startReplaceGroup(-1061318682);
                TextStyles textStyles = ((Theme)composer.consume(DefaultTypography)).textStyles;
                composer.endGroup(false);
                composer.startReplaceGroup(-1061316862);
                ShapeSet shapes = ((Theme)composer.consume(DefaultTypography)).shapes;
                composer.endGroup(false);
                // Only content's change bits, dirty & 0xe000, are passed on.
                ThemedSurface(colors, motion, shapes, textStyles, content, composer, dirty & 0xe000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1458990389);
                // When the flag is not yet true, the content is composed under a provider that
                // sets DefaultColors to true, through a lambda built from signUpState and content.
                Coroutines.provide(DefaultColors.provides(true), EditTextUtils.composableLambda(1535649272, new CoroutineSupplier(signUpState, content, (byte) 16), composer), composer, 56);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartAction((byte)7, changed, signUpState, content);
        }

    }

    public static final void ThemedSurface(ThemeColors signUpState, MotionSpec motion, ShapeSet shapes, TextStyles textStyles, ContentSlot content, Composer composer, int changed) {
        composer.startRestartGroup(904511636);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(signUpState) ? 4 : 2);
        }

        if ((changed & 48) == 0) {
            dirty |= composer.changed(motion) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changed(shapes) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composer.changed(textStyles) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            // On a restart whose defaults are still valid, default computation is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }

            composer.endDefaults();
            Theme theme = new Theme(signUpState, textStyles, shapes, motion);
            RippleIndication ripple = Ripples.createRipple(false, null, 255);
            long primary = signUpState.primary;
            boolean primaryChanged = composer.changedLong(primary);
            Object selectionColors = composer.rememberedValue();
            // Selection colors are remembered and rebuilt only when primary changes or nothing is
            // stored yet, e.g. primary P yields SelectionColors(P, P at alpha 0.4).
            if (primaryChanged || selectionColors == RememberSentinel.EMPTY) {
                SelectionColors created = new SelectionColors(primary, ColorLongs.withAlpha(0.4F, primary));
                composer.updateRememberedValue(created);
                selectionColors = created;
            }

            // The new Theme is provided under DefaultTypography, the same key ThemedContent reads
            // motion, text styles and shapes from.
            ProvidedEntry[] provided = new ProvidedEntry[]{DefaultTypography.provides(theme), RippleLocals.current.provides(ripple), SelectionColorLocals.current.provides((SelectionColors)selectionColors)};
            Coroutines.provideAll(provided, EditTextUtils.composableLambda(-1750539308, new ThemedContentLambda(textStyles, content, (byte)0), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCallback(signUpState, motion, shapes, textStyles, content, changed, (byte)2);
        }

    }
}
