/*
 * Composable body that draws a padded full-width box with a title-styled label, a toggle track and
 * two state labels, with the layout chosen by the checked flag. The constructor captures the
 * colors, texts and alpha, and invoke reads them and emits nodes through the Composer. Each layout
 * node follows the same sequence: build a measure policy, read the compound key hash and current
 * local map, materialize the modifier, start or reuse a node, then push those four values through
 * the setters. Every started node and the replace group must be closed with endGroup before
 * returning.
 */
package unnamed;

public final class LabelledToggleContent implements Function3 {
    public final boolean checked;
    public final String label;
    public final String offText;
    public final String onText;
    public final float alpha;
    public final long inactiveThumbColor;
    public final long inactiveTrackColor;
    public final long activeThumbColor;
    public final long activeTrackColor;

    public LabelledToggleContent(String label, boolean checked, long activeTrackColor, long activeThumbColor, long inactiveTrackColor, long inactiveThumbColor, float alpha, String onText, String offText) {
        this.label = label;
        this.checked = checked;
        this.activeTrackColor = activeTrackColor;
        this.activeThumbColor = activeThumbColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.inactiveThumbColor = inactiveThumbColor;
        this.alpha = alpha;
        this.onText = onText;
        this.offText = offText;
    }

    @Override
    public final Object invoke(Object columnReceiver, Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int flags2 = ((Integer) flags).intValue();
        // shouldExecute gets bit 0 of flags and whether bits 0 and 4 together are anything but
        // exactly 16, so flags=16 gives 0 and false while flags=17 gives 1 and true. When it
        // refuses, skipToGroupEnd jumps past this content and nothing is emitted.
        if(!composer2.shouldExecute(flags2 & 1, (flags2 & 17)!=16)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        ModifierChain fillWrapper = Modifiers.fillWidth(Dispatchers.INSTANCE, 1.0f);
        ModifierChain wrapped = Sizes.padding(fillWrapper, 8.0f);
        Color2 surfaceColor = IconSlot.centerHorizontally;

        Transform newShape = new Transform((byte) 14);
        Shape transformedShape = new Shape(8.0f, newShape);

        // Measure policy for the outer box, built from the shape made with 8.0 and horizontal
        // centering.
        Layout2 boxLayout = Stack.measurePolicy(transformedShape, surfaceColor, composer2, 54);

        int modifierHashCode = Long.hashCode(composer2.compoundKeyHash);
        PersistentMap density = composer2.currentLocalMap();

        ModifierChain modifiers = FlowBuilderKt.materialize(composer2, wrapped);

        // A new node is created from the factory only while the composer is inserting; on
        // recomposition the existing node is reused.
        composer2.startNode();
        if(composer2.inserting) {
            composer2.createNode(CompositionLocal.nodeFactory);
        } else {
            composer2.useNode();
        }

        // The measure policy, local map and key hash are pushed before commit, and the
        // materialized modifier after it.
        ComposeSetter.set(BidiContext.measurePolicySetter, composer2, boxLayout);
        ComposeSetter.set(BidiContext.localMapSetter, composer2, density);
        ComposeSetter.set(BidiContext.keyHashSetter, composer2, modifierHashCode);
        ComposeSetter.commit(composer2);
        ComposeSetter.set(BidiContext.modifierSetter, composer2, modifiers);

        // The theme is read twice, once for the title typography and once for the text color.
        Theme theme = (Theme)(composer2.consume(ThemeProviders.localTheme));
        Slot titleTypography = theme.typography.title;

        Theme theme2 = (Theme)(composer2.consume(ThemeProviders.localTheme));
        long textColor = theme2.colors.text;

        ModifierChain fillWeight = Modifiers.fillWidth(Dispatchers.INSTANCE, 1.0f);
        TextAlignment textAlign = new TextAlignment(3);

        // The title label spans the full width and uses the theme's title typography, its text
        // color and alignment value 3.
        TextFunctions.Text(this.label, fillWeight, textColor, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, titleTypography, composer2, 48, 0, 130040);
        long activeTrack = this.activeTrackColor;
        long activeThumb = this.activeThumbColor;
        long inactiveTrack = this.inactiveTrackColor;
        long inactiveThumb = this.inactiveThumbColor;
        float alpha = this.alpha;
        String onText = this.onText;
        String offText = this.offText;

        // When checked, the track and labels sit inside a weighted column; when unchecked, the
        // track and a label column sit directly in the outer box. Each branch opens a replace
        // group under its own key, so the two layouts are treated as separate groups when checked
        // flips.
        if(this.checked) {
            composer2.startReplaceGroup(-1037566213);
            ModifierChain fillWeight2 = Modifiers.fillWidth(Dispatchers.INSTANCE, 1.0f);
            // The weight must be positive and is capped at the largest float; with the constant
            // 1.0 the check passes and the weight stays 1.0, with fill set to true.
            if(!(1.0f > 0.0)) {
                Preconditions.require("invalid weight; must be greater than zero");
            }

            float actualWeight = 1.0f > 3.4028235E+38f ? 3.4028235E+38f : 1.0f;
            WeightNode activeTrackWeight = new WeightNode(actualWeight, true);
            ModifierChain fillWeight2Final = fillWeight2.then(activeTrackWeight);

            Alignment startAlignment = IconSlot.centerVertically;
            // A column with the default arrangement and vertical centering holds the track and the
            // label box; it is the second open node.
            ColumnLayout columnLayout1 = Column.measurePolicy(Sizes.defaultArrangement, startAlignment, composer2, 48);
            int columnHashCode1 = Long.hashCode(composer2.compoundKeyHash);
            PersistentMap density2 = composer2.currentLocalMap();
            ModifierChain fillWeight2Wrapped = FlowBuilderKt.materialize(composer2, fillWeight2Final);

            composer2.startNode();
            if(composer2.inserting) {
                composer2.createNode(CompositionLocal.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposeSetter.set(BidiContext.measurePolicySetter, composer2, columnLayout1);
            ComposeSetter.set(BidiContext.localMapSetter, composer2, density2);
            KeyHashSetter.set(columnHashCode1, composer2, BidiContext.keyHashSetter, composer2);
            ComposeSetter.set(BidiContext.modifierSetter, composer2, fillWeight2Wrapped);

            // The track takes its own weight of 1.0 at full width and is drawn with the four
            // stored colors.
            AppLocaleHelper.toggleTrack(activeTrack, activeThumb, inactiveTrack, inactiveThumb, Modifiers.fullWidth.then(new WeightNode(1.0f, true)), composer2, 0);
            ModifierChain outerTransform = Sizes.paddingEdges(Dispatchers.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14);
            // The label box is padded by 12 in the first edge argument only and faded by the
            // stored alpha.
            ModifierChain textTransform = DrawableLoader.alpha(outerTransform, alpha);

            Transform tr = new Transform((byte) 14);
            Shape labelShape = new Shape(8.0f, tr);

            Layout2 labelBox = Stack.measurePolicy(labelShape, IconSlot.startHorizontally, composer2, 6);
            int labelHashCode = Long.hashCode(composer2.compoundKeyHash);
            PersistentMap labelDensity = composer2.currentLocalMap();
            ModifierChain labelModifiers = FlowBuilderKt.materialize(composer2, textTransform);

            composer2.startNode();
            if(composer2.inserting) {
                composer2.createNode(CompositionLocal.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposeSetter.set(BidiContext.measurePolicySetter, composer2, labelBox);
            ComposeSetter.set(BidiContext.localMapSetter, composer2, labelDensity);
            KeyHashSetter.set(labelHashCode, composer2, BidiContext.keyHashSetter, composer2);
            ComposeSetter.set(BidiContext.modifierSetter, composer2, labelModifiers);

            // Both labels are always shown: the on text in the inactive track color and the off
            // text in the inactive thumb color.
            AppLocaleHelper.stateLabel(inactiveTrack, onText, composer2, 0);
            AppLocaleHelper.stateLabel(inactiveThumb, offText, composer2, 0);

            // Groups close in reverse order of opening: the label box node, the column node, the
            // replace group (passed false) and then the outer box node. A missing or extra close
            // would leave the composer's groups unbalanced.
            composer2.endGroup(true);
            composer2.endGroup(true);
            composer2.endGroup(false);
            composer2.endGroup(true);
            return Unit.INSTANCE;
        }
        else {
            // In the unchecked layout the weighted track goes straight into the outer box,
            // followed by a faded column of labels.
            composer2.startReplaceGroup(-1036886073);
            ModifierChain fillWeight4 = Modifiers.fillWidth(Dispatchers.INSTANCE, 1.0f);
            if(!(1.0f > 0.0)) {
                Preconditions.require("invalid weight; must be greater than zero");
            }

            float actualWeight2 = 1.0f > 3.4028235E+38f ? 3.4028235E+38f : 1.0f;
            WeightNode activeTrackWeight2 = new WeightNode(actualWeight2, true);
            ModifierChain fillWeight4Final = fillWeight4.then(activeTrackWeight2);

            AppLocaleHelper.toggleTrack(activeTrack, activeThumb, inactiveTrack, inactiveThumb, fillWeight4Final, composer2, 0);
            ModifierChain weightResult = Modifiers.fillWidth(Dispatchers.INSTANCE, 1.0f);
            ModifierChain positioned = DrawableLoader.alpha(weightResult, this.alpha);

            Transform stackTransform = new Transform((byte) 13);
            Shape labelShapeAlt = new Shape(12.0f, stackTransform);

            // The label column uses the shape built with 12.0 and top alignment, so this branch
            // opens only one nested node.
            ColumnLayout columnExpanded = Column.measurePolicy(labelShapeAlt, IconSlot.topVertically, composer2, 6);
            int stackHashCodeAlt = Long.hashCode(composer2.compoundKeyHash);
            PersistentMap stackDensityAlt = composer2.currentLocalMap();
            ModifierChain stackModifiers2 = FlowBuilderKt.materialize(composer2, positioned);

            composer2.startNode();
            if(composer2.inserting) {
                composer2.createNode(CompositionLocal.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposeSetter.set(BidiContext.measurePolicySetter, composer2, columnExpanded);
            ComposeSetter.set(BidiContext.localMapSetter, composer2, stackDensityAlt);
            KeyHashSetter.set(stackHashCodeAlt, composer2, BidiContext.keyHashSetter, composer2);
            ComposeSetter.set(BidiContext.modifierSetter, composer2, stackModifiers2);

            AppLocaleHelper.stateLabel(inactiveTrack, onText, composer2, 0);
            AppLocaleHelper.stateLabel(inactiveThumb, offText, composer2, 0);

            // This closes the label column node, then the replace group, then the outer box node.
            composer2.endGroup(true);
            composer2.endGroup(false);
            composer2.endGroup(true);
            return Unit.INSTANCE;
        }
    }
}
