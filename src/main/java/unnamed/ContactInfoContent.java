/*
 * Composable body that lays out one card. A full-width row holds a column of title, user symbol
 * and user name, then a canvas drawn from a remembered TrackProgress, then a column of three
 * weighted rows. Those rows show the comment amount with optional value and caption, the order
 * price, and the order quantity with optional footer and footer note. Every node follows one
 * sequence: build the measure policy, read keyHash and the current locals, materialize the
 * modifier, call startNode, create or reuse the node, then set policy, locals, key hash and
 * modifier. Each node and group opened must be matched by an endGroup, or the composer's structure
 * falls out of step.
 */
package unnamed;

/**
 * Captures every display value at construction in final fields, which invoke reads on each
 * composition pass.
 */
public final class ContactInfoContent implements BiAction {
    public final String $title;
    public final long $titleColor;
    public final ScreenRepository $user;
    public final long $valueColor;
    public final float $valueRank;
    public final Float $valueSize;
    public final long $valueFrequency;
    public final double $comment;
    public final String $value;
    public final String $caption;
    public final Order $deal;
    public final String $footer;
    public final String $footerNote;

    public ContactInfoContent(String str, long j, ScreenRepository screenRepository, long j2, float f, Float f2, long j3, double d, String str2, String str3, Order order, String str4, String str5) {
        this.$title = str;
        this.$titleColor = j;
        this.$user = screenRepository;
        this.$valueColor = j2;
        this.$valueRank = f;
        this.$valueSize = f2;
        this.$valueFrequency = j3;
        this.$comment = d;
        this.$value = str2;
        this.$caption = str3;
        this.$deal = order;
        this.$footer = str4;
        this.$footerNote = str5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer p1 = (UiComposer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Flags 2 give shouldExecute the arguments (0, false) and flags 3 give (1, true); a false
        // result skips the whole body.
        if (p1.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            UiModifier m = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f), 0.0f, 12.0f, 1);
            RowPolicy a = RowMeasurePolicies.create(Alignments.CENTER, Arrangements.START, p1, 0);
            int keyHash = p1.keyHash;
            LocalValueMap locals = p1.currentLocals();
            UiModifier materialized = UiHelpers.materializeModifier(p1, m);
            UiNode.Companion.getClass();
            NodeConstructor constructor = NodeOperations.constructor;
            p1.startNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused and just updated below.
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeSetter f = NodeOperations.setMeasurePolicy;
            NodeUpdates.set(p1, f, a);
            NodeSetter f2 = NodeOperations.setLocals;
            NodeUpdates.set(p1, f2, locals);
            NodeSetter f3 = NodeOperations.setKeyHash;
            // The key hash is written on insert or when the remembered value differs, so an
            // unchanged hash costs no node update.
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash)) {
                LayoutHelpers.applyKeyHash(keyHash, p1, keyHash, f3);
            }
            NodeSetter f4 = NodeOperations.setModifier;
            NodeUpdates.set(p1, f4, materialized);
            UiModifier m2 = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f);
            ColumnPolicy b = ColumnMeasurePolicies.create(Alignments.START, Arrangements.TOP, p1, 0);
            int keyHash2 = p1.keyHash;
            LocalValueMap locals2 = p1.currentLocals();
            UiModifier materialized2 = UiHelpers.materializeModifier(p1, m2);
            p1.startNode();
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeUpdates.set(p1, f, b);
            NodeUpdates.set(p1, f2, locals2);
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash2)) {
                LayoutHelpers.applyKeyHash(keyHash2, p1, keyHash2, f3);
            }
            NodeUpdates.set(p1, f4, materialized2);
            // The title, user symbol and user name each get the same weight(1.0f, true) modifier;
            // the title uses titleColor at 12 sp with emphasized weight.
            TextRenderer.renderText(this.$title, ScopeProvider.INSTANCE.weight(1.0f, true), this.$titleColor, TextUnits.sp(12), TextWeight.EMPHASIZED, null, null, 0, 0, null, p1, 27648, 0, 2016);
            TextRenderer.renderText(this.$user.strings.symbol, ScopeProvider.INSTANCE.weight(1.0f, true), ThemeColors.get(p1).onSurface, TextUnits.sp(12), null, null, new TextStyleBuilder(3), 0, 0, null, p1, 3072, 0, 1968);
            TextRenderer.renderText(this.$user.strings.name, ScopeProvider.INSTANCE.weight(1.0f, true), Palette.SECONDARY, TextUnits.sp(12), TextWeight.EMPHASIZED, null, new TextStyleBuilder(6), 0, 0, null, p1, 27648, 0, 1952);
            LayoutHelpers.closeWithSpacer(p1, true, defaultModifier, 8.0f, p1);
            // A fixed group key for the canvas section lets the composer match this section
            // between passes.
            p1.startGroup(2122651030);
            UiModifier c = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f), 16.0f);
            long j2 = this.$valueColor;
            long j3 = this.$titleColor;
            // Bitwise | rather than || makes every changed call run on every pass, so all five
            // TrackProgress inputs are recorded and checked each time.
            boolean z = p1.changed(j2) | p1.changed(j3);
            float f5 = this.$valueRank;
            boolean d = z | p1.changed(f5);
            Float f6 = this.$valueSize;
            boolean z2 = d | p1.changed(f6);
            long j4 = this.$valueFrequency;
            boolean z3 = z2 | p1.changed(j4);
            Object M = p1.rememberedValue();
            // TrackProgress is rebuilt only when an input changed or nothing has been remembered
            // yet (ComposerEmpty.VALUE); otherwise the stored instance is drawn again.
            if (z3 || M == ComposerEmpty.VALUE) {
                M = new TrackProgress(j2, j3, f5, f6, j4);
                p1.updateRememberedValue(M);
            }
            // The remembered TrackProgress serves as the draw action for the full-width canvas.
            UiHelpers.drawCanvas(c, (ActivityAction) M, p1, 6);
            LayoutHelpers.closeWithSpacer(p1, false, defaultModifier, 8.0f, p1);
            UiModifier m3 = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f);
            ColumnPolicy b2 = ColumnMeasurePolicies.create(Alignments.START, Arrangements.TOP, p1, 0);
            int keyHash3 = p1.keyHash;
            LocalValueMap locals3 = p1.currentLocals();
            UiModifier materialized3 = UiHelpers.materializeModifier(p1, m3);
            p1.startNode();
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeUpdates.set(p1, f, b2);
            NodeUpdates.set(p1, f2, locals3);
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash3)) {
                LayoutHelpers.applyKeyHash(keyHash3, p1, keyHash3, f3);
            }
            NodeUpdates.set(p1, f4, materialized3);
            // First weighted row: comment amount, then the optional value and caption.
            UiModifier m4 = ScopeProvider.INSTANCE.weight(1.0f, true);
            RowPolicy a3 = RowMeasurePolicies.create(Alignments.CENTER, Arrangements.START, p1, 0);
            int keyHash4 = p1.keyHash;
            LocalValueMap locals4 = p1.currentLocals();
            UiModifier materialized4 = UiHelpers.materializeModifier(p1, m4);
            p1.startNode();
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeUpdates.set(p1, f, a3);
            NodeUpdates.set(p1, f2, locals4);
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash4)) {
                LayoutHelpers.applyKeyHash(keyHash4, p1, keyHash4, f3);
            }
            NodeUpdates.set(p1, f4, materialized4);
            // $comment is a double, formatted by PriceFormatter, normalized and drawn in
            // titleColor at 13 sp.
            TextRenderer.renderText(TextFormatting.normalize(PriceFormatter.formatPrice(this.$comment)), null, j3, TextUnits.sp(13), TextWeight.EMPHASIZED, null, null, 0, 0, null, p1, 27648, 0, 2018);
            String str = this.$value;
            // Both branches open a group, with keys one apart, so a switch between a null and a
            // non-null value shows up as a different group rather than a changed one; the caption,
            // footer and footer note use the same pattern.
            if (str == null) {
                p1.startGroup(1080703074);
                p1.endGroup(false);
            } else {
                p1.startGroup(1080703075);
                TextRenderer.renderText(str, null, ThemeColors.get(p1).onSurface, TextUnits.sp(11), null, null, null, 0, 0, null, p1, 3072, 0, 2034);
                p1.endGroup(false);
            }
            String str2 = this.$caption;
            if (str2 == null) {
                p1.startGroup(1080805250);
                p1.endGroup(false);
            } else {
                p1.startGroup(1080805251);
                TextRenderer.renderText(str2, null, ThemeColors.get(p1).onSurface, TextUnits.sp(11), null, null, null, 0, 0, null, p1, 3072, 0, 2034);
                p1.endGroup(false);
            }
            // Closes the first weighted row.
            p1.endGroup(true);
            UiModifier m5 = ScopeProvider.INSTANCE.weight(1.0f, true);
            // The second row aligns its content to the end and shows the order price in the
            // theme's primary color.
            RowPolicy c2 = RowMeasurePolicies.create(Alignments.CENTER, Arrangements.END, p1, 48);
            int keyHash5 = p1.keyHash;
            LocalValueMap locals5 = p1.currentLocals();
            UiModifier materialized5 = UiHelpers.materializeModifier(p1, m5);
            p1.startNode();
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeUpdates.set(p1, f, c2);
            NodeUpdates.set(p1, f2, locals5);
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash5)) {
                LayoutHelpers.applyKeyHash(keyHash5, p1, keyHash5, f3);
            }
            NodeUpdates.set(p1, f4, materialized5);
            Order order = this.$deal;
            TextRenderer.renderText(TextFormatting.normalize(PriceFormatter.formatPrice(order.price)), null, ThemeColors.get(p1).primary, TextUnits.sp(13), TextWeight.EMPHASIZED, null, null, 0, 0, null, p1, 27648, 0, 2018);
            // Closes the price row.
            p1.endGroup(true);
            UiModifier m6 = ScopeProvider.INSTANCE.weight(1.0f, true);
            // The third row centers the order quantity in the secondary palette color, followed by
            // the optional footer lines at 11 sp.
            RowPolicy b3 = RowMeasurePolicies.create(Alignments.CENTER, Arrangements.CENTER, p1, 48);
            int keyHash6 = p1.keyHash;
            LocalValueMap locals6 = p1.currentLocals();
            UiModifier materialized6 = UiHelpers.materializeModifier(p1, m6);
            p1.startNode();
            if (p1.inserting) {
                p1.createNode(constructor);
            } else {
                p1.useNode();
            }
            NodeUpdates.set(p1, f, b3);
            NodeUpdates.set(p1, f2, locals6);
            if (p1.inserting || !Checks.isEqual(p1.rememberedValue(), keyHash6)) {
                LayoutHelpers.applyKeyHash(keyHash6, p1, keyHash6, f3);
            }
            NodeUpdates.set(p1, f4, materialized6);
            TextRenderer.renderText(TextFormatting.normalize(PriceFormatter.formatPrice(order.quantity)), null, Palette.SECONDARY, TextUnits.sp(13), TextWeight.EMPHASIZED, null, null, 0, 0, null, p1, 27648, 0, 2018);
            String str3 = this.$footer;
            if (str3 == null) {
                p1.startGroup(849805738);
                p1.endGroup(false);
            } else {
                p1.startGroup(849805739);
                TextRenderer.renderText(str3, null, ThemeColors.get(p1).onSurface, TextUnits.sp(11), null, null, null, 0, 0, null, p1, 3072, 0, 2034);
                p1.endGroup(false);
            }
            String str4 = this.$footerNote;
            if (str4 == null) {
                p1.startGroup(849909898);
                p1.endGroup(false);
            } else {
                p1.startGroup(849909899);
                TextRenderer.renderText(str4, null, ThemeColors.get(p1).onSurface, TextUnits.sp(11), null, null, null, 0, 0, null, p1, 3072, 0, 2034);
                p1.endGroup(false);
            }
            // This call closes the quantity row, the next closes the column built from m3, and the
            // last closes the remaining enclosing node.
            p1.endGroup(true);
            p1.endGroup(true);
            p1.endGroup(true);
        } else {
            // When the composer reports nothing to do, it skips past this content's group without
            // emitting anything.
            p1.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
