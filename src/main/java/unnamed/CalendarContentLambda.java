/*
 * Packs the arguments of three composable bodies into one Function2 and runs the body that stateId
 * selects. invoke takes a Composer and a boxed int change mask. Case 0 hands the captured values
 * to Coroutines.x. Case 1 builds one node whose content receives a color chosen by showHeader. The
 * default case builds a column holding a row with one node per DayHolder. Both building cases use
 * the same node setup sequence, and they call only composer.U() when composer.R returns false.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CalendarContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends 2 to its default branch.
     */
    public final byte stateId;

    /**
     * Holds a Flow for stateId 0, a ColorScheme for 1 and a DateState for 2. weekData and colors
     * likewise hold a different type per stateId, and invoke casts each field back by that
     * mapping.
     */
    public final Object dateState;
    public final boolean showHeader;
    public final Object weekData;
    public final ContentSlot modifier;
    public final boolean enabled;
    public final Object colors;

    // stateId 1 constructor
    public CalendarContentLambda(ColorScheme colorScheme, boolean showHeader, ModifierState modifierState,
                                  ContentSlot modifier, boolean enabled, ContentSlot colors) {
        this.stateId = 1;
        this.dateState = colorScheme;
        this.showHeader = showHeader;
        this.weekData = modifierState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
    }

    // stateId 2 constructor
    public CalendarContentLambda(boolean showHeader, boolean enabled, DateState dateState,
                                  WeekData weekData, ColorsHolder colors, ContentSlot modifier) {
        this.stateId = 2;
        this.showHeader = showHeader;
        this.enabled = enabled;
        this.dateState = dateState;
        this.weekData = weekData;
        this.colors = colors;
        this.modifier = modifier;
    }

    // stateId 0 constructor
    public CalendarContentLambda(Flow flow, WeekDataSource weekDataSource, boolean showHeader, boolean enabled,
                                  ColorsSource colorsSource, ContentSlot contentSlot, int ignored) {
        this.stateId = 0;
        this.dateState = flow;
        this.weekData = weekDataSource;
        this.showHeader = showHeader;
        this.enabled = enabled;
        this.colors = colorsSource;
        this.modifier = contentSlot;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte sid = this.stateId;
        // Compared by identity with composer.M() results; on a match a new object is built and
        // passed to j0.
        EmptyMarker empty = ComposerCompanion.a;
        Subscription nodeFactory = LayoutNodes.Z;
        // Base modifier for case 1's node when it has no listener, for the row, and for days when
        // there is no header.
        Flow emptyFlow = FlowCompanion.a;
        Composer composer;
        int changed;
        switch (sid) {
            case 0:
                Flow flow = (Flow) this.dateState;
                WeekDataSource weekDataSource = (WeekDataSource) this.weekData;
                ColorsSource colorsSource = (ColorsSource) this.colors;
                composer = (Composer) o1;
                ((Integer) o2).getClass();
                int recomposeInput0 = ChangedBits.U(1572865);
                Coroutines.x(flow, weekDataSource, this.showHeader, this.enabled,
                        colorsSource, this.modifier, composer, recomposeInput0);
                return Unit.a;

            case 1:
                ColorScheme colorScheme = (ColorScheme) this.dateState;
                ModifierState modifierState = (ModifierState) this.weekData;
                ContentSlot contentSlot = (ContentSlot) this.colors;
                composer = (Composer) o1;
                changed = ((Integer) o2).intValue();
                // The body runs when composer.R returns true, given the mask's low bit and whether
                // its low two bits differ from 2; changed = 2 gives 0 and false. Otherwise only
                // composer.U() is called. The default case uses the same gate.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Flow boxFlow = emptyFlow;
                    // With showHeader the color is colorScheme.primary, otherwise background; the
                    // returned state is read with getValue when the content is emitted.
                    StateProvider colorState = RememberHelper.a(this.showHeader ? colorScheme.primary : colorScheme.background, modifierState, null, composer, 0, 12);
                    // No listener is attached when modifier is null, or when enabled and
                    // showHeader are both false; a set modifier with only showHeader true still
                    // takes the else branch. Each branch opens with its own a0 key, and the single
                    // r(false) below follows either one.
                    if (this.modifier == null || (!this.enabled && !this.showHeader)) {
                        composer.a0(453016797);
                    } else {
                        composer.a0(453015884);
                        // A stored object other than the marker is reused as the listener.
                        Object remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new ListenerFactory((byte) 23);
                            composer.j0(remembered);
                        }
                        ContentLambda3 listener = (ContentLambda3) remembered;
                        AtomicInteger atomicInteger = IdCounters.a;
                        boxFlow = new ScrollableModifier(listener);
                    }
                    composer.r(false);
                    ProviderKey boxPolicy = ColorScheme2.c(IconSlot.i, false);
                    // Long.hashCode XORs the upper and lower 32 bits of composer.T.
                    int hashCode = Long.hashCode(composer.T);
                    PersistentMap m = composer.m();
                    Flow builtFlow = FlowBuilderKt.C(composer, boxFlow);
                    ComposeUiNode.d.getClass();
                    composer.d0();
                    // composer.S picks between l(nodeFactory) and m0(). The ComposeSetter calls
                    // that follow store the policy, map, hash and built flow under BidiContext p,
                    // o, q and n, in that order. The default case repeats this setup three times
                    // and passes the hash through ComposeSetter.h instead.
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, boxPolicy);
                    ComposeSetter.q(BidiContext.o, composer, m);
                    ComposeSetter.q(BidiContext.q, composer, Integer.valueOf(hashCode));
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, builtFlow);
                    ProvidedKey providedKey = ColorConstants.a;
                    ColorValue colorValue = (ColorValue) colorState.getValue();
                    long colorBits = colorValue.a;
                    Coroutines.l(providedKey.a(colorValue), contentSlot, composer, 8);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;

            default:
                DateState dateState = (DateState) this.dateState;
                WeekData weekData = (WeekData) this.weekData;
                ColorsHolder colorsHolder = (ColorsHolder) this.colors;
                composer = (Composer) o1;
                changed = ((Integer) o2).intValue();
                Integer itemChanged = 6;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    Flow columnFlow;
                    // showHeader with enabled gives Modifiers.c(emptyFlow, 1.0f), and showHeader
                    // alone gives DateState.b(dateState). Without showHeader, enabled is ignored
                    // and ThemeColors.C(emptyFlow) is used.
                    if (this.showHeader) {
                        if (this.enabled) {
                            columnFlow = Modifiers.c(emptyFlow, 1.0f);
                        } else {
                            columnFlow = DateState.b(dateState);
                        }
                    } else {
                        columnFlow = ThemeColors.C(emptyFlow);
                    }
                    // The outer node gets Stack.a's result and columnFlow; the row inside it gets
                    // RowStack.a's result and emptyFlow.
                    Layout2 layout2 = Stack.a(Sizes.h, IconSlot.u, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    PersistentMap m = composer.m();
                    Flow builtFlow = FlowBuilderKt.C(composer, columnFlow);
                    ComposeUiNode.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, layout2);
                    ComposeSetter.q(BidiContext.o, composer, m);
                    ComposeSetter.h(composer, hashCode);
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, builtFlow);
                    composer.a0(-982756660);
                    composer.r(false);
                    RowLayout rowLayout = RowStack.a(Sizes.f, IconSlot.r, composer, 0);
                    int rowHashCode = Long.hashCode(composer.T);
                    PersistentMap rowMap = composer.m();
                    Flow rowFlow = FlowBuilderKt.C(composer, emptyFlow);
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, rowLayout);
                    ComposeSetter.q(BidiContext.o, composer, rowMap);
                    ComposeSetter.h(composer, rowHashCode);
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, rowFlow);
                    composer.a0(-140154097);
                    // One node is emitted per element of weekData.h, in iteration order; an empty
                    // list leaves the row with no day nodes.
                    Iterator it = weekData.h.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        int i = index + 1;
                        DayHolder dayHolder = (DayHolder) it.next();
                        // Each day starts from a WeightFlow of 1.0 when showHeader is set, else
                        // from emptyFlow, before ColorSpaceConversions.v is applied.
                        Flow dayBase = this.showHeader
                                ? new WeightFlow(1.0f, true)
                                : emptyFlow;
                        Flow dayFlow = ColorSpaceConversions.v(dayBase);
                        // The ActionHandler bound to colorsHolder's onFirstDayPlaced is rebuilt
                        // when composer.g reports colorsHolder as changed or when the marker comes
                        // back. This check runs for every day, though only index 0 attaches the
                        // handler.
                        boolean changed2 = composer.g(colorsHolder);
                        Object lambdaRef = composer.M();
                        if (changed2 || lambdaRef == empty) {
                            lambdaRef = new ActionHandler(1, colorsHolder, ColorsHolder.class, "onFirstDayPlaced", "onFirstDayPlaced(Landroidx/compose/ui/layout/LayoutCoordinates;)V", 0, (byte) 27);
                            composer.j0(lambdaRef);
                        }
                        ContentLambda3 onPlaced = (ContentLambda3) (LambdaRef) lambdaRef;
                        // only the first day reports its placement
                        if (index == 0) {
                            dayFlow = FlowExt.z(dayFlow, onPlaced);
                        }
                        ProviderKey boxPolicy = ColorScheme2.c(IconSlot.i, false);
                        int hashCode2 = Long.hashCode(composer.T);
                        PersistentMap m2 = composer.m();
                        Flow dayBuiltFlow = FlowBuilderKt.C(composer, dayFlow);
                        ComposeUiNode.d.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        ComposeSetter.q(BidiContext.p, composer, boxPolicy);
                        ComposeSetter.q(BidiContext.o, composer, m2);
                        ComposeSetter.h(composer, hashCode2);
                        ComposeSetter.m(composer);
                        ComposeSetter.q(BidiContext.n, composer, dayBuiltFlow);
                        // Each DayHolder goes to the slot's o together with Alignment.a and the
                        // constant 6; a null modifier throws NullPointerException here.
                        this.modifier.o(Alignment.a, dayHolder, composer, itemChanged);
                        composer.r(true);
                        index = i;
                    }
                    // After the loop, the two r(true) calls match in number the column and row
                    // nodes set up before it.
                    composer.r(false);
                    composer.r(true);
                    composer.a0(-982062260);
                    composer.r(false);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;
        }
    }
}
