/*
 * Item content for a lazy list, with two variants chosen by kind: kind 0 shows a string entry
 * tagged manual_dose_amount_entry, and any other kind shows a ManualDoseMedicineEntry tagged
 * manual_dose_medicine_entry. Both look up their entry by the item index and derive change bits
 * for the item and the index. They skip when nothing changed, and otherwise emit a full-width
 * clickable list item whose click action is remembered per callback and entry.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.jvm.functions.Function4;

public final class ManualDoseEntryContent implements Function4 {
    public final byte kind;
    /**
     * Indexed by lazy-list position; the element type must match kind, meaning String for kind 0
     * and ManualDoseMedicineEntry otherwise.
     */
    public final List entries;
    /**
     * Shared by every item, so replacing it makes each item rebuild its remembered click action.
     */
    public final Function1 callback;

    public ManualDoseEntryContent(List list, Function1 contentLambda3, byte b) {
        this.kind = b;
        this.entries = list;
        this.callback = contentLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
            LazyItemScope item = (LazyItemScope) obj;
            int intValue = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int intValue2 = ((Number) obj4).intValue();
            // When the caller left the item bits (mask 6) unset, they are computed here: 4 if the
            // scope changed, 2 if it did not.
            if ((intValue2 & 6) == 0) {
                intValue2 |= composer.changed(item) ? 4 : 2;
            }
            // The index bits (mask 48) work the same way: 32 if it changed, 16 if it did not.
            if ((intValue2 & 48) == 0) {
                intValue2 |= composer.changed(intValue) ? 32 : 16;
            }
            // The body is skipped only if the masked flags equal 146 and the composer allows
            // skipping; for example, flags 146 (both unchanged) can skip, while a changed index
            // sets 32 instead of 16 and forces the body to run.
            if (((intValue2 & 147) != 146 || !composer.getSkipping())) {
                // An index past the end of the list throws IndexOutOfBoundsException.
                String str = (String) this.entries.get(intValue);
                composer.startReplaceGroup(725746690);
                Modifier modifier = TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), "manual_dose_amount_entry");
                // The non-short-circuit | runs both changed calls every time, so the composer
                // records both the callback and the string.
                boolean changed = composer.changed(this.callback) | composer.changed(str);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ItemClickAction(this.callback, str, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                // The remembered action is the click handler, and the content lambda holds the
                // entry so the row can show it.
                UiFeature.listItem(ModifierUtils.clickable(modifier, false, null, null, (Function0) remembered, 15), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1950816169, true, new ProgressBarUiColor(str, (byte) 1), composer, 54), composer, 196608);
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
            // Same flow as kind 0, but for medicine entries.
            default:
            LazyItemScope item2 = (LazyItemScope) obj;
            int intValue3 = ((Number) obj2).intValue();
            Composer composer2 = (Composer) obj3;
            int intValue4 = ((Number) obj4).intValue();
            if ((intValue4 & 6) == 0) {
                intValue4 |= composer2.changed(item2) ? 4 : 2;
            }
            if ((intValue4 & 48) == 0) {
                intValue4 |= composer2.changed(intValue3) ? 32 : 16;
            }
            if (((intValue4 & 147) != 146 || !composer2.getSkipping())) {
                ManualDoseMedicineEntry manualDoseMedicineEntry = (ManualDoseMedicineEntry) this.entries.get(intValue3);
                composer2.startReplaceGroup(1589101192);
                Modifier modifier2 = TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), "manual_dose_medicine_entry");
                // changedInstance compares the entry by reference, so an equal but new entry
                // object still rebuilds the action.
                boolean changed2 = composer2.changed(this.callback) | composer2.changedInstance(manualDoseMedicineEntry);
                Object remembered2 = composer2.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new ItemClickAction(this.callback, manualDoseMedicineEntry, (byte) 2);
                    composer2.updateRememberedValue(remembered2);
                }
                UiFeature.listItem(ModifierUtils.clickable(modifier2, false, null, null, (Function0) remembered2, 15), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1110036265, true, new ProgressBarUiColor(manualDoseMedicineEntry, (byte) 2), composer2, 54), composer2, 196608);
                composer2.endReplaceGroup();
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
