package unnamed;

import java.util.List;

/**
 * Row content for a list. kind 0 shows string amounts from entries, and any other kind shows
 * ManualDoseMedicineEntry rows. Each row's click action wraps callback and its item.
 */
public final class ManualDoseEntryContent implements MapFunction {
    public final byte kind;
    public final List entries;
    public final ContentLambda3 callback;

    public ManualDoseEntryContent(List list, ContentLambda3 contentLambda3, byte b) {
        this.kind = b;
        this.entries = list;
        this.callback = contentLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
            ItemScope item = (ItemScope) obj;
            int intValue = ((Number) obj2).intValue();
            ComposerHandle composer = (ComposerHandle) obj3;
            int intValue2 = ((Number) obj4).intValue();
            // Mask 6 holds the item's change state. If the caller left it 0, the composer decides:
            // 4 means changed, 2 means unchanged.
            if ((intValue2 & 6) == 0) {
                intValue2 |= composer.changed(item) ? 4 : 2;
            }
            // The index works the same way under mask 48: 32 means changed, 16 means unchanged.
            if ((intValue2 & 48) == 0) {
                intValue2 |= composer.changedInt(intValue) ? 32 : 16;
            }
            // Mask 147 is 128+16+2+1. Only the value 146 (item and index unchanged, bit 1 clear)
            // lets this row skip.
            if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                // List.get throws if the index lies outside entries.
                String str = (String) this.entries.get(intValue);
                composer.startReplaceGroup(725746690);
                // Every row carries the same test tag.
                UiModifier modifier = ModifierUtils.testTag(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), "manual_dose_amount_entry");
                // The click action is rebuilt when callback or the entry changes, or when nothing
                // is remembered yet. Otherwise the stored one is reused.
                boolean changed = composer.changed(this.callback) | composer.changed(str);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == EmptyMarker2.EMPTY) {
                    remembered = new ItemClickAction(this.callback, str, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                UiFeature.listItem(ModifierUtils.clickable(modifier, false, null, null, (Collector2) remembered, 15), null, null, null, null, UiFeature.composableLambda(-1950816169, new ProgressBarUiColor(str, (byte) 1), composer), composer, 196608);
                composer.endGroup(false);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
            default:
            ItemScope item2 = (ItemScope) obj;
            int intValue3 = ((Number) obj2).intValue();
            ComposerHandle composer2 = (ComposerHandle) obj3;
            int intValue4 = ((Number) obj4).intValue();
            if ((intValue4 & 6) == 0) {
                intValue4 |= composer2.changed(item2) ? 4 : 2;
            }
            if ((intValue4 & 48) == 0) {
                intValue4 |= composer2.changedInt(intValue3) ? 32 : 16;
            }
            if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 147) != 146)) {
                ManualDoseMedicineEntry manualDoseMedicineEntry = (ManualDoseMedicineEntry) this.entries.get(intValue3);
                composer2.startReplaceGroup(1589101192);
                UiModifier modifier2 = ModifierUtils.testTag(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), "manual_dose_medicine_entry");
                // The medicine entry is compared as an instance.
                boolean changed2 = composer2.changed(this.callback) | composer2.changedInstance(manualDoseMedicineEntry);
                Object remembered2 = composer2.rememberedValue();
                if (changed2 || remembered2 == EmptyMarker2.EMPTY) {
                    remembered2 = new ItemClickAction(this.callback, manualDoseMedicineEntry, (byte) 2);
                    composer2.updateRememberedValue(remembered2);
                }
                UiFeature.listItem(ModifierUtils.clickable(modifier2, false, null, null, (Collector2) remembered2, 15), null, null, null, null, UiFeature.composableLambda(1110036265, new ProgressBarUiColor(manualDoseMedicineEntry, (byte) 2), composer2), composer2, 196608);
                composer2.endGroup(false);
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
