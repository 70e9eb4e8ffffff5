/*
 * Adapts a stored ComposableLambda to a three-argument content call whose handling depends on
 * variant. Variants 0 and 1 ignore the changed flags and invoke the content with 0. Any other
 * variant builds a full-width, vertically scrolling column node, skips the whole group when
 * shouldExecute says so, and otherwise hands the content to ComposeGroups.invokeAndEndNode.
 */
package unnamed;

public final class ContentLambda3 implements Lambda2 {
    /**
     * 0 and 1 run identical code; every other value takes the column branch.
     */
    public final byte variant;

    public final ComposableLambda content;

    public ContentLambda3(ComposableLambda content, byte variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boxScope.getClass();
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
            case 1:
                BoxScope boxScope2 = (BoxScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boxScope2.getClass();
                this.content.invoke(composer2, 0);
                return Unit.INSTANCE;
            default:
                ContainerScope containerScope = (ContainerScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                containerScope.getClass();
                if (composer3.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
                    float bottomPadding = 24;
                    // The scroll state is obtained through the Composer on each pass. The values
                    // 16 and bottomPadding (24) feed the padding calls around it.
                    Modifier scrollModifier = androidx.compose.foundation.layout.a.m(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0f), ScrollModifiers.rememberScrollState(composer3), true), 16, 0.0f, 2);
                    float noPadding = 0;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.o(scrollModifier, noPadding, noPadding, noPadding, bottomPadding, 7);
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer3, 0);
                    int keyHash = composer3.compoundKeyHash;
                    CompositionLocalMap locals = composer3.currentCompositionLocalMap();
                    Modifier materialized = Modifiers.materialize(composer3, paddedModifier);
                    NodeFactories.companion.getClass();
                    NodeFactory nodeFactory = NodeUpdaters.factory;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, NodeUpdaters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer3, NodeUpdaters.setLocals, locals);
                    NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                    // The key hash is boxed and compared with the remembered value, and it is
                    // rewritten only on insert or when the two differ.
                    if (composer3.inserting || !Equality.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeGroups.updateKeyHash(keyHash, composer3, keyHash, setKeyHash);
                    }
                    Updater.set(composer3, NodeUpdaters.setModifier, materialized);
                    // No end(true) follows the startReusableNode here; closing the column node is
                    // left to invokeAndEndNode, which receives the content and the Composer.
                    ComposeGroups.invokeAndEndNode(0, this.content, composer3, true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
