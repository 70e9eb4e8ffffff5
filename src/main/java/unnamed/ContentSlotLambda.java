/*
 * Composes a padded column holding an optional header, an optional subheader and a content slot,
 * in that order. Each optional slot is wrapped in a remembered composable lambda and styled
 * through provideContentStyle with its own colour and typography entry, while the content slot
 * sits in a box centred horizontally in the column. The column and box nodes are emitted by hand
 * in a fixed sequence: start a reusable node, create or reuse it, set measure policy, locals, key
 * hash and modifier, emit the children, then end the node group.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;

public final class ContentSlotLambda extends LambdaBase implements SuspendFunction {
    public final ComposableLambda header;
    public final ComposableLambda subheader;
    public final long headerColor;
    public final long subheaderColor;
    public final long contentColor;
    public final ComposableLambda content;

    public ContentSlotLambda(ComposableLambda header, ComposableLambda subheader, long color, long headerColor, long subheaderColor, long contentColor, ComposableLambda content) {
        super(2);
        this.header = header;
        this.subheader = subheader;
        this.headerColor = headerColor;
        this.subheaderColor = subheaderColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With a changed mask whose low two bits are exactly 2 (for example 6, since 6 & 3 = 2)
        // and a composer that allows skipping, the whole group is skipped and the previously
        // emitted UI stays as it is.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, Paddings.DIALOG);
            // The column stacks its children from the top and aligns them to the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = Modifiers.materialize(composer, padded);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            // startReusableNode opens the column node group that the last endGroup(true) closes;
            // on first composition (inserting) the node is created through the factory, on later
            // passes the existing node is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered value differs, so
            // recompositions with an unchanged hash skip the setter.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                InlineHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            Updater.set(composer, setModifier, columnModifier);
            composer.startReplaceGroup(-1924971291);
            composer.endGroup(false);
            // Each optional slot sits in its own replace group that is opened and closed whether
            // or not the slot is null, so the sibling groups keep the same positions across
            // compositions.
            composer.startReplaceGroup(-1924961479);
            ComposableLambda header = this.header;
            if (header != null) {
                // Header text uses typography entry 9 and the header colour; the slot lambda is
                // remembered under its own key so the same instance survives recompositions.
                TextStyle style = Typography.style(9, composer);
                ComposableLambda slot = ComposeSupport.rememberComposableLambda(434448772, new SlotContent(header, (byte) 0), composer);
                CommonHelpers.provideContentStyle(this.headerColor, style, slot, composer, 384);
            }
            composer.endGroup(false);
            composer.startReplaceGroup(-1924936431);
            ComposableLambda subheader = this.subheader;
            if (subheader != null) {
                // Same pattern as the header, with typography entry 2 and the subheader colour.
                TextStyle style = Typography.style(2, composer);
                ComposableLambda slot = ComposeSupport.rememberComposableLambda(-796843771, new SlotContent(subheader, (byte) 1), composer);
                CommonHelpers.provideContentStyle(this.subheaderColor, style, slot, composer, 384);
            }
            composer.endGroup(false);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The box itself is centred horizontally within the column, while anything inside the
            // box is placed at its top-start corner.
            HorizontalAlignElement alignElement = new HorizontalAlignElement(centerHorizontally);
            BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int boxKeyHash = composer.compoundKeyHash;
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxModifier = Modifiers.materialize(composer, alignElement);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocals, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                InlineHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, boxModifier);
            // Unlike the header and subheader, the content lambda is passed straight through
            // without a remembered wrapper, styled with typography entry 10 and the content
            // colour.
            TextStyle contentStyle = Typography.style(10, composer);
            CommonHelpers.provideContentStyle(this.contentColor, contentStyle, this.content, composer, 0);
            // The first endGroup(true) closes the box node and the second the column node;
            // dropping either leaves the composer's group stack unbalanced.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
