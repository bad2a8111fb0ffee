/*
 * Renders the manual dose screen through one of three composable entry points, and each
 * constructor fixes its own kind. Kind 1 forwards everything to CursorUtils.manualDose. Kind 2
 * reads the current ManualDoseUiState and the view model's name, then also calls manualDose. Kind
 * 0 builds the screen itself: an outer column with a header, a divider, a weighted editor column,
 * a second divider and a button row. The callbacks are passed through unchanged, and onBack is
 * used by both the header and the back button.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManualDoseScreen implements Function2 {

    public final byte kind;
    /**
     * For kinds 0 and 1, state is a ManualDoseUiState and title a String. For kind 2 they are an
     * IntakeEditViewModel and a State, so each branch casts them differently.
     */
    public final Object state;
    public final Object title;
    public final Function1 onIncrease;
    public final Function1 onDecrease;
    public final Function1 onReset;
    public final Function1 onSave;
    public final Function1 onClose;
    public final Function0 onBack;
    public final Function0 onCancel;

    /**
     * Builds kind 1, which delegates to manualDose with fixed changed flags.
     */
    public ManualDoseScreen(ManualDoseUiState state, String title, Function1 onIncrease, Function1 onDecrease, Function1 onReset, Function1 onSave, Function1 onClose, Function0 onBack, Function0 onCancel, int flags) {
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
     * Builds kind 2, where title is the State read for the current UI state on every composition.
     */
    public ManualDoseScreen(IntakeEditViewModel state, Function1 onIncrease, Function1 onDecrease, Function1 onReset, Function1 onSave, Function1 onClose, Function0 onBack, Function0 onCancel, State title) {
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

    /**
     * Builds kind 0, which lays the screen out directly instead of delegating.
     */
    public ManualDoseScreen(ManualDoseUiState state, Function0 onBack, String title, Function1 onIncrease, Function1 onDecrease, Function1 onReset, Function1 onSave, Function1 onClose, Function0 onCancel) {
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
                ManualDoseUiState medicine = (ManualDoseUiState)state;
                String string = (String)title;
                Composer composer = (Composer)o;
                int integer = (Integer)o2;
                // The body is skipped only when the two low changed bits are 2 and the composer is
                // skipping. For example, flags 2 while skipping goes to skipToGroupEnd, and flags
                // 0 always renders.
                if (((integer & 3) != 2 || !composer.getSkipping())) {
                    Modifier base = Modifier.Companion;
                    // The outer column stacks its children from the top and aligns them to the
                    // start, with padding from Sizes.paddingWithDefaults.
                    Modifier flow = Sizes.paddingWithDefaults(base, 0.0f, 12.0f, 0.0f, 12.0f, 5);
                    Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal color = Alignment.Companion.getStart();
                    MeasurePolicy layout = ColumnKt.columnMeasurePolicy(arrangement, color, composer, 0);
                    int key = composer.getCompoundKeyHash();
                    CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                    Modifier flow2 = ComposedModifierKt.materializeModifier(composer, flow);
                    ComposeUiNode.Companion.getClass();
                    // Every layout node below follows the same order: start a reusable node,
                    // create it when inserting or reuse it otherwise, then set the measure policy,
                    // composition locals, key hash and modifier before emitting children. Each
                    // startReusableNode is matched by an endNode further down.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    Function2 lp = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeSetter.set(lp, composer, layout);
                    Function2 lp2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeSetter.set(lp2, composer, map);
                    Function2 lp3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeSetter.set(lp3, composer, key);
                    ComposeSetter.markUpdated(composer);
                    Function2 lp4 = ComposeUiNode.Companion.getSetModifier();
                    ComposeSetter.set(lp4, composer, flow2);
                    Modifier flow3 = Sizes.symmetricPaddingWithDefaults(base, 24.0f, 0.0f, 2);
                    // The header gets the same onBack callback that the back button uses later.
                    Function0 clickHandler = this.onBack;
                    CursorUtils.header(medicine, flow3, clickHandler, composer, 56);

                    Modifier flow4 = Sizes.paddingWithDefaults(base, 0.0f, 20.0f, 0.0f, 0.0f, 13);
                    CompositionLocal localTheme = ThemeLocals.localTheme;
                    // The divider color comes from the theme that ThemeLocals.localTheme supplies
                    // at this point in the composition.
                    ResourceUtils.divider(flow4, 0.0f, ((AppTheme) composer.consume(localTheme)).scheme.dividerColor, composer, 6, 2);
                    Modifier flow5 = SizeKt.fillMaxWidth(base, 1.0f);
                    // The weight is the constant 1, so this check does not throw and the clamp to
                    // Float.MAX_VALUE keeps 1. With fill set to true, the editor column takes the
                    // height left over in the outer column.
                    if (!(1.0f > 0.0)) {
                        Intrinsics.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier weighted = flow5.then(new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true));
                    DoseKind doseKind = medicine.doseKind;
                    DoseKind medicineKind = DoseKind.MEDICINE;
                    Modifier scrolled;
                    // Only medicine doses scroll vertically, and other kinds get the plain
                    // modifier. Each branch opens its own replace group with a distinct key, so
                    // the remembered scroll state stays tied to the medicine branch.
                    if (doseKind == medicineKind) {
                        composer.startReplaceGroup(402885109);
                        scrolled = ScrollKt.verticalScroll(base, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(402991067);
                        composer.endReplaceGroup();
                        scrolled = base;
                    }
                    Modifier flow6 = Sizes.padding(weighted.then(scrolled), 24.0f, 20.0f);
                    // The editor column spaces its children 12 apart and uses the same start
                    // alignment as the outer column.
                    MeasurePolicy layout2 = ColumnKt.columnMeasurePolicy(Sizes.spacedBy(12.0f), color, composer, 6);
                    int key2 = composer.getCompoundKeyHash();
                    CompositionLocalMap map2 = composer.getCurrentCompositionLocalMap();
                    Modifier flow7 = ComposedModifierKt.materializeModifier(composer, flow6);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(lp, composer, layout2);
                    ComposeSetter.set(lp2, composer, map2);
                    ComposeSetter.set(lp3, composer, key2);
                    ComposeSetter.set(lp4, composer, flow7);
                    CursorUtils.doseEditor(medicine, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, composer, 70);
                    composer.endNode();
                    // This divider is emitted after the editor column has closed, so it belongs to
                    // the outer column.
                    ResourceUtils.divider(null, 0.0f, ((AppTheme) composer.consume(localTheme)).scheme.dividerColor, composer, 0, 3);
                    Modifier flow8 = Sizes.paddingWithDefaults(SizeKt.fillMaxWidth(base, 1.0f), 16.0f, 8.0f, 16.0f, 0.0f, 8);
                    // The button row fills the width, pushes the buttons to the end and centers
                    // them vertically.
                    MeasurePolicy row = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int key3 = composer.getCompoundKeyHash();
                    CompositionLocalMap map3 = composer.getCurrentCompositionLocalMap();
                    Modifier flow9 = ComposedModifierKt.materializeModifier(composer, flow8);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(lp, composer, row);
                    ComposeSetter.set(lp2, composer, map3);
                    ComposeSetter.set(lp3, composer, key3);
                    ComposeSetter.set(lp4, composer, flow9);
                    Modifier cancelTagged = TestTagKt.testTag(base, "manual_dose_cancel");
                    Function2 slot = CursorUtils.cancelText;
                    // Cancel is always shown and is tagged manual_dose_cancel so tests can find
                    // it.
                    CursorUtils.textButton(this.onCancel, cancelTagged, false, null, null, null, slot, composer, 805306416, 508);
                    // The back button appears only for non-medicine doses, again inside its own
                    // replace group, so the group structure differs between the two cases.
                    if (medicine.doseKind != medicineKind) {
                        composer.startReplaceGroup(-1011826502);
                        CursorUtils.outlinedButton(clickHandler, TestTagKt.testTag(base, "manual_dose_back"), false, null, null, null, null, CursorUtils.backText, composer, 805306416, 508);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1011552617);
                        composer.endReplaceGroup();
                    }
                    // Closes the button row, then the outer column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ManualDoseUiState medicine = (ManualDoseUiState)state;
                String string = (String)title;
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // The changed flags are fixed by updateChangedFlags(9), and the incoming Integer
                // is only null-checked.
                int integer = RecomposeScopeImplKt.updateChangedFlags(9);
                CursorUtils.manualDose(medicine, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, this.onBack, this.onCancel, composer, integer);
                return unit;
            }
            default: {
                IntakeEditViewModel viewModel = (IntakeEditViewModel)state;
                State provider = (State)title;
                Composer composer = (Composer)o;
                int integer = (Integer)o2;
                // Same skip rule as kind 0. defaultFlag is always false, so it does not change the
                // outcome.
                if (((integer & 3) != 2 ? true : defaultFlag || !composer.getSkipping())) {
                    // provider's value is read during composition, so this content is tied to
                    // changes of that State.
                    Object obj = provider.getValue();
                    String string = (String)viewModel.nameState.getValue();
                    CursorUtils.manualDose((ManualDoseUiState)obj, string, this.onIncrease, this.onDecrease, this.onReset, this.onSave, this.onClose, this.onBack, this.onCancel, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
