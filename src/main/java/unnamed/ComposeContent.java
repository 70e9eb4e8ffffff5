/*
 * Renders one of ten small Compose UI fragments through a single three-argument invoke that takes
 * a scope, a Composer and a changed-flags int, with the variant byte picking the branch. Each
 * branch casts the two stored payloads and the scope to its own types, then emits nodes and text
 * directly on the Composer. The fragments are button labels or spinners, a date header, a history
 * list grouped by day, a bottom sheet with logos and an action button, a submit label, and a
 * dollar amount field. Most branches first ask the Composer whether to execute and otherwise skip
 * the whole group, reusing earlier output. Every branch that builds nodes follows the same order:
 * start a reusable node, create or reuse it, set the measure policy, locals, key hash and
 * modifier, emit the children, then end the node.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;

import com.ktximt.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds two untyped payloads whose meaning depends on variant. A payload or scope of the wrong
 * type for the chosen variant fails with ClassCastException inside invoke.
 */
public final class ComposeContent implements Lambda2 {

    /**
     * Selects the branch in invoke: 0 through 8 each have their own case, and any other value runs
     * the default amount-field branch.
     */
    public final byte variant;

    /**
     * First payload, for example the screen state in variant 0 or the strings in variant 3.
     */
    public final Object first;

    /**
     * Second payload, for example the action item in variant 0 or the history entry list in
     * variant 3.
     */
    public final Object second;

    public ComposeContent(Object first, Object second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit.INSTANCE on every path, and all output goes to the Composer as a side effect.
     * changedArg is cast to Integer and unboxed, so it must be non-null in every branch except
     * variant 5, which never reads it.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // These constants are hoisted before the switch. minSize and centered are used only by
        // variant 7 and the default branch.
        IntrinsicSize minSize = IntrinsicSize.Min;
        HorizontalOrVerticalArrangement centered = Arrangements.center;
        DefaultModifier modifierRoot = DefaultModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    ScreenState state = (ScreenState) first;
                    ActionItem action = (ActionItem) second;
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Dereferences the scope so that a null scope fails with NullPointerException
                    // before anything is emitted. The scope is not otherwise used, and the same
                    // call recurs in the other branches.
                    scope.getClass();
                    // Example trace: changed = 16 gives (16 & 0x11) = 16, so false is passed as
                    // the second argument, while changed = 0 passes true. When shouldExecute
                    // returns false, the else branch skips the group.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // While submitting, a spinner replaces the label. Each branch opens a
                        // replace group with its own key, so the Composer does not reuse one
                        // branch's slots for the other, and the end(false) in each branch closes
                        // its group.
                        if (state.submitting) {
                            composer.startReplaceGroup(-997927329);
                            ProgressIndicators.circular(androidx.compose.foundation.layout.c.j(modifierRoot, 18.0F), AccentColors.foreground, 2.0F, 0L, 0, composer, 438, 24);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-997781195);
                            TextComponents.text(action.label, null, AccentColors.foreground, 0L, FontWeight.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0,
                                    131034);
                            composer.end(false);
                        }
                    } else {
                        // Reuses the content emitted earlier for this group without running either
                        // branch.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ScreenState state = (ScreenState) first;
                    String label = (String) second;
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The spinner shows only while loading and not yet loaded. Once loaded is
                        // true, the label and icon show even if loading stays true.
                        if (state.loading && !state.loaded) {
                            composer.startReplaceGroup(-2011382839);
                            ProgressIndicators.circular(androidx.compose.foundation.layout.c.j(modifierRoot, 20.0F), ColorValues.white, 2.0F, 0L, 0, composer, 438, 24);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2011137691);
                            FontWeight weight = FontWeight.semiBold;
                            // The label is emitted first, then an 8.0 spacer and the trailing
                            // icon, so the icon follows the text in the row.
                            TextComponents.text(label, null, 0L, TextUnits.sp(16), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                                    131030);
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifierRoot, 8.0F));
                            Icons.icon(CommonUtils.trailingIcon(), null, androidx.compose.foundation.layout.c.j(modifierRoot, 18.0F), 0L, composer, 432, 8);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    String dateKey = (String) first;
                    AppStrings strings = (AppStrings) second;
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // 'today' is a sentinel key that is swapped for the localized
                        // strings.today before display; any other key is shown as it is.
                        // Uppercasing with Locale.ROOT makes the result independent of the device
                        // locale, so casing rules such as Turkish dotted and dotless i do not
                        // apply.
                        String header = (Equality.areEqual(dateKey, "today") ? strings.today : dateKey).toUpperCase(Locale.ROOT);
                        // The color is read from the theme at composition time, so it follows
                        // theme changes on recomposition.
                        long color = Themes.colors(composer).textTertiary;
                        long fontSize = TextUnits.sp(11);
                        FontWeight weight = FontWeight.semiBold;
                        long letterSpacing = TextUnits.spFromDouble(0.6);
                        TextComponents.text(header, androidx.compose.foundation.layout.a.o(DefaultModifier.INSTANCE, 0.0F, 8.0F, 0.0F, 1.0F, 5), color, fontSize, weight,
                                null, letterSpacing, null, 0L, 0, false, 0, 0, null, composer, 12782640, 0, 130896);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Builds a column with the history title, an empty-state message when there
                    // are no entries, and a lazy list of entries grouped by day.
                    AppStrings strings = (AppStrings) first;
                    List entries = (List) second;
                    ContainerScope scope = (ContainerScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier modifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(modifierRoot,
                                1.0F), 20.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                        // The measure policy is computed before the node is started because the
                        // setters below apply it to the new or reused node.
                        ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, modifier);
                        NodeFactories.companion.getClass();
                        NodeFactory factory = NodeUpdaters.factory;
                        // On the first composition a new node is created. On recomposition the
                        // existing node at this position is reused and only its properties are
                        // updated.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeUpdaters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, NodeUpdaters.setLocals, locals);
                        NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                        // The key hash is written only when inserting or when it differs from the
                        // remembered one, so an unchanged key hash costs no node update.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, NodeUpdaters.setModifier, materialized);
                        String title = strings.historyTitle;
                        LocalKey typographyLocal = TypographyLocals.local;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).title;
                        FontWeight bold = FontWeight.bold;
                        TextComponents.text(title, null, Themes.colors(composer).textPrimary, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
                        // The non-empty branch opens an empty replace group so that the single
                        // end(false) below always has a group to close. The lazy list after it is
                        // composed in both cases, so an empty list still gets an empty lazy
                        // column.
                        if (entries.isEmpty()) {
                            composer.startReplaceGroup(-1014789343);
                            TextComponents.text(strings.historyEmpty, null, Themes.colors(composer).textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(typographyLocal)).body, composer, 0, 0, 65530);
                        } else {
                            composer.startReplaceGroup(-1025380369);
                        }
                        composer.end(false);
                        // The grouping map is cached in the Composer. It is rebuilt only when
                        // composer.changed reports a new entries list or when nothing is
                        // remembered yet.
                        boolean entriesChanged = composer.changed(entries);
                        Object grouped = composer.rememberedValue();
                        EmptyMarker empty = ComposerConstants.EMPTY;
                        if (entriesChanged || grouped == empty) {
                            // LinkedHashMap keeps groups in the order their first entry appears in
                            // the list, so the order of the list decides the order of the headers.
                            LinkedHashMap map = new LinkedHashMap<>();
                            grouped = map;
                            Iterator iterator = entries.iterator();
                            while (iterator.hasNext()) {
                                Object entry = iterator.next();
                                long timestamp = ((HistoryEntry) entry).timestamp;
                                // Both calendars come from Calendar.getInstance and so use the
                                // default time zone. The same timestamp can therefore fall on a
                                // different day, and into a different group, on devices in other
                                // zones.
                                Calendar now = Calendar.getInstance();
                                Calendar then = Calendar.getInstance();
                                then.setTimeInMillis(timestamp);
                                // Entries from the current day share the "today" group, older ones are grouped by date
                                String key;
                                // Both YEAR and DAY_OF_YEAR must match. A timestamp exactly one
                                // year old has the same DAY_OF_YEAR but a different YEAR, so it is
                                // not counted as today.
                                if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                                    key = "today";
                                } else {
                                    // The key holds only the abbreviated month and the day in US
                                    // English, with no year. Entries from the same month and day
                                    // in different years therefore share one group. A new
                                    // formatter is built for each such entry.
                                    key = new SimpleDateFormat("MMM d", Locale.US).format(new Date(timestamp));
                                }
                                // A group list is created on the first entry for its key, so no
                                // key ever maps to an empty list.
                                Object group = map.get(key);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    map.put(key, group);
                                }
                                ((List) group).add(entry);
                            }
                            // Storing the map lets later compositions with the same list reuse it
                            // instead of regrouping every entry.
                            composer.updateRememberedValue(grouped);
                        }
                        Map groups = (Map) grouped;
                        SpacedArrangement spacing = new SpacedArrangement(7.0F);
                        // The non-short-circuit | makes both changed checks run whatever the first
                        // one returns, so each check is made on every pass.
                        boolean contentChanged = composer.changedInstance(groups) | composer.changed(strings);
                        Object content = composer.rememberedValue();
                        if (contentChanged || content == empty) {
                            // The item-content lambda is rebuilt only when the grouped map
                            // instance or the strings change. The lazy list therefore receives the
                            // same lambda across unrelated recompositions.
                            content = new EntryListLambda(groups, strings, (byte) 4);
                            composer.updateRememberedValue(content);
                        }
                        ComposeFunctions.lazyColumn(null, null, null, spacing, null, null, false, null, (ListScopeBlock) content, composer, 24576, 495);
                        // end(true) pairs with the startReusableNode above and closes the column
                        // node, while end(false) closes replace groups.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ListItemModel item = (ListItemModel) first;
                    Callback onClick = (Callback) second;
                    LazyItemScope scope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // Delegates the whole row to ItemRows.itemRow, passing the item and the click
                    // callback through unchanged.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        ItemRows.itemRow(item, onClick, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Builds a bottom-sheet column containing a handle, a row with two logos and
                    // an arrow, a title, a message and a full-width button wired to onClick.
                    // Unlike most branches, it never checks shouldExecute or reads changedArg, so
                    // it runs in full every time invoke is called.
                    AppStrings strings = (AppStrings) first;
                    Callback onClick = (Callback) second;
                    BoxScope scope = (BoxScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    scope.getClass();
                    // The clip to the 28.0 rounded-top shape is applied first, and the sheet color
                    // is layered over the clipped modifier.
                    Modifier clipped = Modifiers.clip(androidx.compose.foundation.layout.c.c(modifierRoot, 1.0F), Shapes.roundedTop(28.0F, 28.0F));
                    long background = SheetColors.background;
                    Shape rectangle = ShapeDefaults.rectangle;
                    Modifier sheetModifier = androidx.compose.foundation.layout.a.n(InsetModifiers.navigationBarsPadding(androidx.compose.foundation.a.b(clipped, background, rectangle)),
                            24.0F, 12.0F, 24.0F, 24.0F);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, sheetModifier);
                    NodeFactories.companion.getClass();
                    NodeFactory factory = NodeUpdaters.factory;
                    // The sheet column is the outermost node. The row and the button box below are
                    // nested inside it, and each is closed by its own end(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeUpdaters.setLocals;
                    Updater.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeUpdaters.setModifier;
                    Updater.set(composer, setModifier, columnModifier);
                    // Drag handle
                    Boxes.box(androidx.compose.foundation.a.b(Modifiers.clip(androidx.compose.foundation.layout.c.k(modifierRoot, 40.0F, 4.0F),
                            Shapes.rounded(2.0F)), SheetColors.handle, rectangle), composer, 0);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 28.0F));
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // Row children are spaced 16.0 apart and centered vertically.
                    RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(16.0F), centerVertically, composer, 54);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(composer, modifierRoot);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, rowPolicy);
                    Updater.set(composer, setLocals, rowLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposeGroups.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, rowModifier);
                    // The first logo is drawn with the grayscale filter and alpha 0.35, clipped to
                    // a 16.0 rounded shape.
                    Painter logo = ComposeFunctions.painterResource(R.drawable.logo_ktx_trade, composer, 0);
                    // Grayscale color matrix (saturation 0)
                    float[] matrix = {0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
                    ColorMatrixFilter grayscale = new ColorMatrixFilter(new ColorMatrixColorFilter(matrix));
                    // The same array is kept on the wrapper and also passed to the platform
                    // filter.
                    grayscale.matrix = matrix;
                    Images.image(logo, null,
                            GraphicsModifiers.alpha(Modifiers.clip(androidx.compose.foundation.layout.c.j(modifierRoot, 56.0F), Shapes.rounded(16.0F)), 0.35F), null,
                            null, 0.0F, grayscale, composer, 48, 56);
                    VectorIcon arrow = CommonUtils.trailingIcon();
                    long secondary = SheetColors.secondary;
                    Icons.icon(arrow, null, androidx.compose.foundation.layout.c.j(modifierRoot, 22.0F), secondary, composer, 3504, 0);
                    // The second logo uses the same drawable with no filter and no alpha. The row
                    // thus shows a dimmed gray logo, then the arrow, then the full-color logo.
                    Images.image(ComposeFunctions.painterResource(R.drawable.logo_ktx_trade, composer, 0), null,
                            Modifiers.clip(androidx.compose.foundation.layout.c.j(modifierRoot, 56.0F), Shapes.rounded(16.0F)), null, null, 0.0F,
                            null, composer, 48, 120);
                    // Ends the row node only; the sheet column stays open for the text and the
                    // button.
                    composer.end(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 22.0F));
                    DialogStrings sheet = strings.tradeAppSheet;
                    String title = sheet.title;
                    long primary = SheetColors.primary;
                    FontWeight bold = FontWeight.bold;
                    Labels.label(title, null, primary, TextUnits.sp(20), bold, null, new TextAlignment(3), 0, 0, null, composer, 28032, 0, 1954);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
                    Labels.label(sheet.message, null, secondary, TextUnits.sp(14), null, null, new TextAlignment(3), 0, 0, null, composer, 3456, 0, 1970);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 24.0F));
                    // onClick goes into the outermost modifier call of the button, which wraps the
                    // clipped, primary-colored 54.0-high modifier.
                    Modifier buttonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(Modifiers.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(modifierRoot,
                            1.0F), 54.0F), Shapes.rounded(16.0F)), primary, rectangle), false, null, onClick, 7);
                    MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.center, false);
                    int boxKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier boxModifier = Modifiers.materialize(composer, buttonModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setMeasurePolicy, boxPolicy);
                    Updater.set(composer, setLocals, boxLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        ComposeGroups.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, boxModifier);
                    String action = sheet.action;
                    long white = ColorValues.white;
                    FontWeight semiBold = FontWeight.semiBold;
                    // The action label is white, drawn inside the primary-colored button box.
                    Labels.label(action, null, white, TextUnits.sp(16), semiBold, null, null, 0, 0, null, composer, 28032, 0, 2018);
                    // The first end(true) closes the button box and the next one closes the sheet
                    // column. Dropping either call would leave the Composer's node nesting
                    // unbalanced.
                    composer.end(true);
                    composer.end(true);
                    return unit;
                }
            case 6:
                {
                    FormStrings strings = (FormStrings) first;
                    StateValue busy = (MutableStateValue) second;
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Casting to Boolean and unboxing means a null state value throws
                        // NullPointerException. True shows a white spinner; false shows the submit
                        // label.
                        if ((Boolean) busy.getValue()) {
                            composer.startReplaceGroup(665601937);
                            long white = ColorValues.white;
                            ProgressIndicators.circular(androidx.compose.foundation.layout.c.j(modifierRoot, 20.0F), white, 2.0F, 0L, 0, composer, 438, 24);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1225451226);
                            Labels.label(strings.submitLabel, null, ColorValues.white, TextUnits.sp(15), FontWeight.semiBold, null, null, 0, 0, null, composer, 28032, 0, 2018);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Lays out a dollar sign next to a box that holds a '0' placeholder and the
                    // caller's text field, reading the amount from a state. The default branch
                    // does the same with a plain String.
                    AmountColors colors = (AmountColors) first;
                    StateValue amount = (MutableStateValue) second;
                    ComposableBlock innerField = (ComposableBlock) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    innerField.getClass();
                    // When bits 1 and 2 of changed are both clear, the caller has not said whether
                    // innerField changed, so the code asks the Composer and ORs in 4 if the
                    // instance changed or 2 if it did not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(innerField) ? 4 : 2;
                    }
                    // Example: changed = 16 with an unchanged innerField becomes 18, and 18 & 0x13
                    // = 18, so false is passed. A changed innerField gives 20, and 20 & 0x13 = 16,
                    // so true is passed.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The row uses the hoisted centered arrangement and centers its children
                        // vertically.
                        RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(centered, Alignments.centerVertically, composer, 54);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = Modifiers.materialize(composer, modifierRoot);
                        NodeFactories.companion.getClass();
                        NodeFactory factory = NodeUpdaters.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = NodeUpdaters.setLocals;
                        Updater.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeUpdaters.setModifier;
                        Updater.set(composer, setModifier, rowModifier);
                        long textColor = colors.textColor;
                        FontWeight bold = FontWeight.bold;
                        Labels.label("$", null, textColor, TextUnits.sp(42), bold, null, null, 0, 0, null, composer, 27654, 0, 2018);
                        Modifier fieldModifier = androidx.compose.foundation.layout.a.p(modifierRoot, minSize);
                        MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.centerStart, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        Modifier boxModifier = Modifiers.materialize(composer, fieldModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, boxLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            ComposeGroups.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, boxModifier);
                        // Placeholder shown while no amount has been entered
                        if (((String) amount.getValue()).length() == 0) {
                            composer.startReplaceGroup(-996863357);
                            // The placeholder copies the dollar sign's 42 sp bold style but uses
                            // half of the text color's alpha.
                            Labels.label("0", null, ColorValues.withAlpha(0.5F, colors.textColor), TextUnits.sp(42), bold, null, null, 0, 0, null, composer, 27654, 0, 2018);
                        } else {
                            // This empty group keeps the group structure the same in both
                            // branches, so the end(false) below always closes exactly one group.
                            composer.startReplaceGroup(-1028307525);
                        }
                        composer.end(false);
                        // The field is composed after the placeholder in the same box. Only bits 1
                        // to 3 of changed (mask 0xe) are forwarded; bit 0 and the higher bits are
                        // dropped.
                        innerField.invoke(composer, changed & 0xe);
                        // The first end(true) closes the box node and the second closes the row
                        // node.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    VectorIcon icon = (VectorIcon) first;
                    String text = (String) second;
                    RowScope scope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The icon comes before the text, with a 4.0 spacer between them. Both the
                        // icon and the label receive 0L as their color argument.
                        Icons.icon(icon, null, androidx.compose.foundation.layout.c.j(modifierRoot, 18.0F), 0L, composer, 432, 8);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifierRoot, 4.0F));
                        Labels.label(text, null, 0L, 0L, FontWeight.semiBold, null, null, 1, 0, null, composer, 12607488, 0, 1902);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Same layout as variant 7, but the amount is a String fixed at construction
                    // rather than a state. The placeholder therefore changes only when a new
                    // instance carrying a different amount is composed.
                    AmountColors colors = (AmountColors) first;
                    String amount = (String) second;
                    ComposableBlock innerField = (ComposableBlock) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    innerField.getClass();
                    // Applies the same change-detection rule as variant 7: when bits 1 and 2 are
                    // clear, it ORs in 4 if innerField changed and 2 if it did not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changedInstance(innerField) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(centered, Alignments.centerVertically, composer, 54);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = Modifiers.materialize(composer, modifierRoot);
                        NodeFactories.companion.getClass();
                        NodeFactory factory = NodeUpdaters.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeUpdaters.setMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = NodeUpdaters.setLocals;
                        Updater.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeUpdaters.setKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeGroups.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeUpdaters.setModifier;
                        Updater.set(composer, setModifier, rowModifier);
                        long textColor = colors.textColor;
                        FontWeight bold = FontWeight.bold;
                        Labels.label("$", null, textColor, TextUnits.sp(42), bold, null, null, 0, 0, null, composer, 27654, 0, 2018);
                        Modifier fieldModifier = androidx.compose.foundation.layout.a.p(modifierRoot, minSize);
                        MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.centerStart, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        Modifier boxModifier = Modifiers.materialize(composer, fieldModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, boxLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            ComposeGroups.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, boxModifier);
                        // Placeholder shown while no amount has been entered
                        if (amount.length() == 0) {
                            composer.startReplaceGroup(-1165616573);
                            Labels.label("0", null, ColorValues.withAlpha(0.5F, colors.textColor), TextUnits.sp(42), bold, null, null, 0, 0, null, composer, 27654, 0, 2018);
                        } else {
                            composer.startReplaceGroup(-1179868637);
                        }
                        // Closes whichever replace group the placeholder check opened.
                        composer.end(false);
                        // The field is composed last inside the box with changed & 0xe, so it sits
                        // after the placeholder, matching variant 7.
                        innerField.invoke(composer, changed & 0xe);
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
