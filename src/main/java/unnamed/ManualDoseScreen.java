package unnamed;

/**
 * Composable callback with three shapes, set by the constructor. 0 draws the screen body, 1
 * forwards with flags 9, and 2 reads the medicine from a flow.
 */
public final class ManualDoseScreen implements Function2 {

    public final byte kind;
    public final Object state;
    public final Object title;
    public final ContentLambda3 onIncrease;
    public final ContentLambda3 onDecrease;
    public final ContentLambda3 onReset;
    public final ContentLambda3 onSave;
    public final ContentLambda3 onClose;
    public final Collector2 onBack;
    public final Collector2 onCancel;

    /**
     * flags is not stored. Kind 1 always passes ChangedBits.update(9) instead.
     */
    public ManualDoseScreen(MedicineState state, String title, ContentLambda3 onIncrease, ContentLambda3 onDecrease, ContentLambda3 onReset, ContentLambda3 onSave, ContentLambda3 onClose, Collector2 onBack, Collector2 onCancel, int flags) {
        this.kind = 1;
        this.state = state;
        this.title = title;
        this.onIncrease = onIncrease;
        this.onDecrease = onDecrease;
        this.onReset = onReset;
        this.onSave = onSave;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onCancel = onCancel;
    }

    /**
     * Here title holds the progress flow, not a string. Kind 2 reads the medicine from it.
     */
    public ManualDoseScreen(IntakeEditViewModel state, ContentLambda3 onIncrease, ContentLambda3 onDecrease, ContentLambda3 onReset, ContentLambda3 onSave, ContentLambda3 onClose, Collector2 onBack, Collector2 onCancel, ProgressFlow title) {
        this.kind = 2;
        this.state = state;
        this.onIncrease = onIncrease;
        this.onDecrease = onDecrease;
        this.onReset = onReset;
        this.onSave = onSave;
        this.onClose = onClose;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.title = title;
    }

    public ManualDoseScreen(MedicineState state, Collector2 onBack, String title, ContentLambda3 onIncrease, ContentLambda3 onDecrease, ContentLambda3 onReset, ContentLambda3 onSave, ContentLambda3 onClose, Collector2 onCancel) {
        this.kind = 0;
        this.state = state;
        this.onBack = onBack;
        this.title = title;
        this.onIncrease = onIncrease;
        this.onDecrease = onDecrease;
        this.onReset = onReset;
        this.onSave = onSave;
        this.onClose = onClose;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte kind = this.kind;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object title = this.title;
        Object state = this.state;
        switch(kind) {
            case 0: {
                MedicineState medicine = (MedicineState)state;
                String string = (String)title;
                Composer composer = (Composer)o;
                int integer = (Integer)o2;
                // When composer.R returns false, the whole body is skipped through composer.U().
                if (composer.R(integer & 1, (integer & 3) != 2)) {
                    p72 base = p72.a;
                    s72 flow = Sizes.paddingWithDefaults(base, 0.0f, 12.0f, 0.0f, 12.0f, 5);
                    om arrangement = Sizes.columnArrangement;
                    Color2 color = IconSlot.columnAlignment;
                    Layout2 layout = h70.a(arrangement, color, composer, 0);
                    int key = Long.hashCode(composer.T);
                    bs2 map = composer.m();
                    s72 flow2 = FlowBuilderKt.materialize(composer, flow);
                    o90.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(do1.Z);
                    } else {
                        composer.m0();
                    }
                    ProvidedKey lp = BidiContext.measurePolicySetter;
                    ComposeSetter.set(lp, composer, layout);
                    ProvidedKey lp2 = BidiContext.localMapSetter;
                    ComposeSetter.set(lp2, composer, map);
                    ProvidedKey lp3 = BidiContext.keyHashSetter;
                    ComposeSetter.set(lp3, composer, key);
                    ComposeSetter.markUpdated(composer);
                    ProvidedKey lp4 = BidiContext.modifierSetter;
                    ComposeSetter.set(lp4, composer, flow2);
                    s72 flow3 = Sizes.symmetricPaddingWithDefaults(base, 24.0f, 0.0f, 2);
                    Collector2 clickHandler = this.onBack;
                    // onBack is the header's click handler, and it also drives the back button
                    // further down.
                    CursorUtils.header(medicine, flow3, clickHandler, composer, 56);

                    s72 flow4 = Sizes.paddingWithDefaults(base, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    ProviderKey localTheme = ThemeProviders.localTheme;
                    ResourceUtils.divider(flow4, 0.0f, ((Theme)composer.k(localTheme)).scheme.dividerColor, composer, 6, 2);
                    s72 flow5 = Modifiers.fillWidth(base, 1.0f);
                    // With a weight of 1.0, the check always passes and the Float.MAX_VALUE clamp
                    // never applies. Both only matter if the constant changes.
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero");
                    }
                    s72 weighted = flow5.d(new WeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true));
                    DoseKind doseKind = medicine.doseKind;
                    DoseKind medicineKind = DoseKind.MEDICINE;
                    s72 scrolled;
                    // Only medicine doses get a scrollable editor, and the other kinds keep the
                    // bare modifier. Each branch uses its own group key, so the two layouts stay
                    // distinct.
                    if (doseKind == medicineKind) {
                        composer.a0(402885109);
                        scrolled = ThemeColors.scrollable(base, ThemeColors.rememberScroll(composer), true);
                        composer.r(false);
                    } else {
                        composer.a0(402991067);
                        composer.r(false);
                        scrolled = base;
                    }
                    // Padding of 24 horizontally and 20 vertically is applied after the weight and
                    // the scroll.
                    s72 flow6 = Sizes.symmetricPadding(weighted.d(scrolled), 24.0f, 20.0f);
                    // The editor column spaces its children 12 apart.
                    Layout2 layout2 = h70.a(new qm(12.0f, new Transform((byte)14)), color, composer, 6);
                    int key2 = Long.hashCode(composer.T);
                    bs2 map2 = composer.m();
                    s72 flow7 = FlowBuilderKt.materialize(composer, flow6);
                    composer.d0();
                    if (composer.S) {
                        composer.l(do1.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.set(lp, composer, layout2);
                    ComposeSetter.set(lp2, composer, map2);
                    ComposeHelper.setKeyHash(key2, composer, lp3, composer);
                    ComposeSetter.set(lp4, composer, flow7);
                    CursorUtils.doseEditor(medicine, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, composer, 70);
                    composer.r(true);
                    ResourceUtils.divider(null, 0.0f, ((Theme)composer.k(localTheme)).scheme.dividerColor, composer, 0, 3);
                    s72 flow8 = Sizes.paddingWithDefaults(Modifiers.fillWidth(base, 1.0f), 16.0f, 8.0f, 16.0f, 0.0f, 8);
                    za3 row = ya3.a(Sizes.rowArrangement, IconSlot.rowAlignment, composer, 54);
                    int key3 = Long.hashCode(composer.T);
                    bs2 map3 = composer.m();
                    s72 flow9 = FlowBuilderKt.materialize(composer, flow8);
                    composer.d0();
                    if (composer.S) {
                        composer.l(do1.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.set(lp, composer, row);
                    ComposeSetter.set(lp2, composer, map3);
                    ComposeHelper.setKeyHash(key3, composer, lp3, composer);
                    ComposeSetter.set(lp4, composer, flow9);
                    // Lookups by tag match these strings exactly, so changing them changes what
                    // those lookups find.
                    s72 cancelTagged = DrawableLoader.withTag(base, "manual_dose_cancel");
                    ContentSlot slot = DrawableLoader.cancelText;
                    ActionButton.plain(this.onCancel, cancelTagged, false, null, null, null, slot, composer, 805306416, 508);
                    // Mirrors the scroll choice above. Medicine screens scroll and get no back
                    // button, and every other kind gets one.
                    if (medicine.doseKind != medicineKind) {
                        composer.a0(-1011826502);
                        ActionButton.bordered(clickHandler, DrawableLoader.withTag(base, "manual_dose_back"), false, null, null, null, null, DrawableLoader.backText, composer, 805306416, 508);
                        composer.r(false);
                    } else {
                        composer.a0(-1011552617);
                        composer.r(false);
                    }
                    composer.r(true);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                MedicineState medicine = (MedicineState)state;
                String string = (String)title;
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                int integer = ChangedBits.update(9);
                CursorUtils.manualDose(medicine, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, this.onBack, this.onCancel, composer, integer);
                return unit;
            }
            default: {
                IntakeEditViewModel viewModel = (IntakeEditViewModel)state;
                // The flow's value has to be a MedicineState or the cast below throws. The name
                // comes from viewModel.nameState, not from the flow.
                StateProvider provider = (ProgressFlow)title;
                Composer composer = (Composer)o;
                int integer = (Integer)o2;
                if (composer.R(integer & 1, (integer & 3) != 2 ? true : defaultFlag)) {
                    Object obj = provider.getValue();
                    String string = (String)viewModel.nameState.getValue();
                    CursorUtils.manualDose((MedicineState)obj, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, this.onBack, this.onCancel, composer, 8);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
