/*
 * Builds the Compose pieces of a trading-bot session screen: a footer row, a session card that can
 * open a sheet of recent log entries, a log entry card, a ticker chip, a horizontal strip of
 * recent entries, and a helper that formats price strings. Every composable here follows one
 * pattern. It opens a restart group, folds per-parameter change checks into dirty bits, skips its
 * body when the parameters report unchanged, and otherwise emits layout nodes and remembers
 * derived values keyed on their inputs. It then stores a rerun lambda on the restart scope.
 * SessionCard opens RecentSessions through a remembered boolean state, Footer calls SocialLink
 * four times, and SessionItem passes prices through formatAmount. On every branch, group starts
 * and ends must stay paired in the same order, or the composer's recorded structure no longer
 * lines up with what was emitted before.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ktximt.app.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

/**
 * Holds only static members (composables, a pattern and a formatter), so the class is never
 * instantiated.
 */
public abstract class RideComponentsKt {
    /**
     * Matches started-session messages only at the start of the text and captures three
     * whitespace-free tokens: exchange, market and level. For "Started on abc spot, level assist",
     * group 1 is "abc", group 2 is "spot" (the greedy token backs off to leave the comma for the
     * literal) and group 3 is "assist". SessionItem turns these groups into a subtitle.
     */
    public static final RegexMatcher STARTED_PATTERN = new RegexMatcher("^Started on (\\S+) (\\S+), level (\\S+)");

    /**
     * Draws the bottom row: a two-colored title that takes all spare width, four SocialLink
     * buttons, a divider box, and a history button whose modifier chain receives sessionCallback.
     * While sessionData.hasNewEntries is true, the button also shows a small dot. Only sessionData
     * and sessionCallback feed the dirty check; any bits the caller already knows arrive in
     * changedFlags.
     */
    public static final void Footer(SessionData sessionData, SessionCallback sessionCallback, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(633666091);
        // Each parameter has its own bit field, where 4 means changed and 2 means unchanged.
        // sessionData uses bits 1 to 2 and sessionCallback bits 4 to 5, so two unchanged
        // parameters add up to 2 + 16.
        int dirty = changedFlags | (composer.changedInstance(sessionData) ? 4 : 2) | (composer.changedInstance(sessionCallback) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the two "unchanged" bits. The body is treated as skippable
        // only when the result equals 18, meaning both parameters are unchanged and bit 0 is
        // clear; any changed parameter sends 4 or 32 instead and forces the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Localized labels for the social links and the history icon come from the current
            // composition.
            ScreenRepository strings = StringsProvider.strings(composer);
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            // The row lays out children from the start and centers them vertically; this policy is
            // written to the node just below.
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            // Hash, locals and the materialized modifier are captured before the node starts,
            // because all three are written into the node right after it is created or reused.
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            UiNode.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            // A new node is created only while the composer is inserting at this position;
            // otherwise the existing node is reused. Measure policy, locals, key hash and modifier
            // are then written in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            NodeSetter setHash = NodeOps.setCompositeKeyHash;
            // The key hash is rewritten only on insertion or when the remembered value differs, so
            // an unchanged hash causes no write on recomposition.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposeHelpers.applyHash(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            Updater.set(composer, setModifier, materialized);

            // The styled title is assembled inside its own replace group, which is closed again
            // before the text is emitted.
            composer.startReplaceGroup(-647454733);
            SpannedBuilder spannedBuilder = new SpannedBuilder();
            StringBuilder sb = spannedBuilder.builder;
            // pushSpan returns the stack depth before the push, and popTo in the finally block
            // restores it even if append throws, keeping pushes and pops balanced. This first span
            // uses the theme's primary text color.
            int firstSpan = spannedBuilder.pushSpan(new SpanStyle(AppTheme.colors(composer).textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65534));
            StringBuilder builder;
            try {
                builder = sb.append("ACME ");
            } finally {
                spannedBuilder.popTo(firstSpan);
            }
            // accent is kept in a local because the history dot further down reuses the same
            // color.
            long accent = AppColors.accent;
            // The second span covers only the second word, drawn in the accent color, so the title
            // reads as one word in text color followed by one in accent.
            int secondSpan = spannedBuilder.pushSpan(new SpanStyle(accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65534));
            try {
                builder.append("BOT");
            } finally {
                spannedBuilder.popTo(secondSpan);
            }
            // build combines the appended text and both span ranges into one styled text value.
            StyledText title = spannedBuilder.build();
            composer.endGroup(false);
            TextStyleSpec headline = ((TypeScale) composer.consume(TypographyLocals.localTypography)).headline;
            FontFamilySpec brandFont = FontProvider.brandFont(composer);
            Weight bold = Weight.bold;
            // Copies the headline typography with 20 sp size, bold weight, the brand font family
            // and a 0.2 em value; the trailing mask tells copy which of the remaining fields to
            // keep from headline.
            TextStyleSpec titleStyle = TextStyleSpec.copy(headline, 0L, ComposeUtils.sp(20), bold, brandFont, ComposeUtils.em(0.2), null, 0L, null, 16777049);
            // LayoutWeightElement with weight 1 and fill true gives the title all width the other
            // row children leave over, which pushes the links, divider and button to the row's
            // end.
            TextViews.styledText(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, null, titleStyle,
                    composer, 0, 131068);
            // The last two arguments are the changed flags and the defaults mask. 384 sets both
            // bits of the url slot (128 and 256). Mask 8 tells SocialLink to ignore the passed
            // 0.0F and use its own default icon size of 18.
            SocialLink(R.drawable.ic_telegram, strings.telegramLabel, "https://t.me/ACMEBOT", 0.0F, composer, 384, 8);
            SocialLink(R.drawable.ic_instagram, strings.instagramLabel, "https://www.instagram.com/ACMEBOT", 0.0F, composer, 384, 8);
            // This call passes a defaults mask of 0, so its explicit 16.0F size is used. 3504 (16
            // + 32 + 128 + 256 + 1024 + 2048) flags the label, url and size slots at once.
            SocialLink(R.drawable.ic_x, "X", "https://x.com/acmebot", 16.0F, composer, 3504, 0);
            SocialLink(R.drawable.ic_youtube, "YouTube", "https://www.youtube.com/@acmebot", 0.0F, composer, 432, 8);

            Modifier dividerModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(androidx.compose.foundation.layout.a.o(defaultModifier,
                    8.0F, 0.0F, 4.0F, 0.0F, 10), 1.0F), 22.0F);
            // The divider box's modifier chain carries the theme outline color with a rectangle
            // shape.
            long outline = AppTheme.colors(composer).outline;
            ShapeSpec rectangle = Shapes.rectangle;
            BoxLayout.box(androidx.compose.foundation.a.b(dividerModifier, outline, rectangle), composer, 0);

            Modifier buttonSize = androidx.compose.foundation.layout.c.j(defaultModifier, 40.0F);
            RoundedShape circle = RoundedShapes.circle;
            // sessionCallback is handed to the button's modifier chain together with the circle
            // clip; the same circle shape is reused for the dot below.
            Modifier buttonModifier = androidx.compose.foundation.a.f(ModifierUtils.clip(buttonSize, circle), false, null, sessionCallback, 7);
            // The box centers its only child, the history icon.
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int buttonHash = composer.compoundKeyHash;
            LocalMap buttonLocals = composer.currentLocalMap();
            Modifier buttonMaterialized = ModifierUtils.materialize(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The same node-writing sequence as the row above, reusing the factory and setters
            // fetched there.
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, buttonLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), buttonHash)) {
                ComposeHelpers.applyHash(buttonHash, composer, buttonHash, setHash);
            }
            Updater.set(composer, setModifier, buttonMaterialized);
            // The icon is tinted with the primary text color and takes the localized history label
            // as its second argument.
            VectorIcon historyIcon = AssetIcons.historyIcon();
            String historyLabel = strings.historyLabel;
            long iconTint = AppTheme.colors(composer).textPrimary;
            IconView.icon(historyIcon, historyLabel, androidx.compose.foundation.layout.c.j(defaultModifier, 23.0F), iconTint, composer, 384, 0);
            // small dot over the history button
            if (sessionData.hasNewEntries) {
                // Both branches open a replace group with a distinct key and share the endGroup
                // after the if, so the dot can appear or vanish between recompositions without
                // disturbing the groups around it. The dot stacks a top-end alignment, a circle
                // clip, the accent color and a 1.5-wide border in the background color.
                composer.startReplaceGroup(-1556575440);
                BoxAlign topEnd = Alignments.topEnd;
                BoxLayout.box(ModifierExtras.border(androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.b.a.a(defaultModifier,
                        topEnd), 0.0F, 9.0F, 10.0F, 0.0F, 9), 8.0F), circle), accent, rectangle), 1.5F, AppTheme.colors(composer).background, circle), composer, 0);
            } else {
                composer.startReplaceGroup(-1564948106);
            }
            // Closes, in reverse order of opening, the dot's replace group, then the button box
            // node, then the row node.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // Nothing changed, so the previously emitted nodes are kept as they are.
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda capturing the same arguments and changedFlags, so this
        // function alone can be run again later; with a null scope nothing is stored.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairArgLambda(sessionData, sessionCallback, changedFlags, (byte) 1);
        }
    }

    /**
     * Hosts the main lazy column and, while a remembered flag is true, the recent-sessions sheet.
     * A dirty bit field is computed for each of sessionData, sessionState and the three function
     * parameters only when the caller left that slot at zero; otherwise the caller's bits are used
     * as given.
     */
    public static final void SessionCard(SessionData sessionData, SessionState sessionState, SessionCallback sessionCallback, SessionCallback sessionCallback2, FloatFunction floatFunction, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-610625268);
        int dirty;
        if ((changedFlags & 6) == 0) {
            // For sessionData, bit 3 of changedFlags selects changedInstance instead of changed
            // when deciding between 4 and 2.
            dirty = (((changedFlags & 8) == 0 ? composer.changed(sessionData) : composer.changedInstance(sessionData)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(sessionState) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(sessionCallback) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(sessionCallback2) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInstance(floatFunction) ? 16384 : 8192;
        }
        // 0x2493 is 9363, which is bit 0 plus the "unchanged" bit of each of the five slots.
        // Equality with 9362 (2 + 16 + 128 + 1024 + 8192) means all five reported unchanged, the
        // only case passed to shouldExecute as skippable.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The defaults section is skipped when bit 0 of changedFlags is set and the composer
            // says the defaults are still valid. No default values are computed in it, so the
            // group stays empty either way.
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            // The first run creates a mutable Boolean holding false and remembers it at this
            // position. It survives recomposition and is shared by the dismiss lambda and the list
            // content, which both receive this same state.
            if (remembered == empty) {
                remembered = ComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            // While the flag is true, RecentSessions gets sessionData.logEntries and a dismiss
            // lambda over the same state. The lambda is remembered once, so its identity stays
            // stable across runs.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(-1950513164);
                List entries = sessionData.logEntries;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateLambda(mutableState, (byte) 17);
                    composer.updateRememberedValue(dismiss);
                }
                // 48 sets bits 4 and 5 of RecentSessions' callback slot, so that function's skip
                // check never needs to compare the callback itself.
                RecentSessions(entries, (SessionCallback) dismiss, composer, 48);
            } else {
                composer.startReplaceGroup(-1955822410);
            }
            composer.endGroup(false);
            WeakHashMap insetsByView = InsetsHolder.insetsByView;
            // Top padding is the status bar inset plus 12; a status bar inset of 24 gives 36.
            float topPadding = InsetPadding.asPadding(LayoutHelpers.windowInsets(composer).statusBars, composer).top() + 12.0F;
            AppTheme.colors(composer);
            Modifier listModifier = ModifierExtras.screenModifier(composer, androidx.compose.foundation.layout.c.c);
            // Bottom padding is sessionState.bottomInset() plus 16, so an inset of 56 gives 72.
            // Horizontal padding is 16 on each side, and items are spaced 10 apart.
            float bottomPadding = sessionState.bottomInset() + 16.0F;
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(16.0F, topPadding, 16.0F, bottomPadding);
            Spacing spacing = new Spacing(10.0F);
            // Nonzero when any input captured by the content lambda changed. sessionData's field
            // counts as unchanged at 2 or 6 and as changed at 4; when the field is 0 or has bit 3
            // set, changedInstance decides. Each function parameter counts as changed when its
            // field equals exactly 256, 2048 or 16384. sessionState is not part of this key
            // because it only feeds the padding above.
            int invalid = ((dirty & 0xe ^ 6) > 4 && composer.changedInstance(sessionData) || (dirty & 6) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (invalid != 0 || content == empty) {
                // The content lambda captures the data, both callbacks, the sheet flag and
                // floatFunction. It is rebuilt only on the first run or when invalid is set, so
                // the lazy column sees the same content otherwise.
                content = new FiveArgLambda(sessionData, sessionCallback, mutableState, sessionCallback2, floatFunction, (byte) 2);
                composer.updateRememberedValue(content);
            }
            // The lazy column gets the screen modifier, the padding and spacing computed above,
            // and the remembered content.
            UiFactory.lazyColumn(listModifier, null, paddingValuesImpl, spacing, null, null, false, null, (FloatFunction) content, composer, 24576, 490);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SixArgLambda(sessionData, sessionState, sessionCallback, sessionCallback2, floatFunction, changedFlags, (byte) 0);
        }
    }

    /**
     * Renders one log entry as a card row holding a status icon, a text column with an optional
     * badge and, for error statuses, a profit chip. The entry is parsed once into a LogStatus,
     * which is a LogStatusOk, a LogStatusError or null. Each later choice of color, icon, title,
     * subtitle and badge branches on that result in the same order.
     */
    public static final void SessionItem(BotLogEntry botLogEntry, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1042962884);
        // There is one slot, where 4 means changed and 2 means unchanged; the body is skipped only
        // when composer.changed reports the entry as unchanged and bit 0 is clear.
        int dirty = changedFlags | (composer.changed(botLogEntry) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScreenRepository strings = StringsProvider.strings(composer);
            int id = botLogEntry.id;
            String type = botLogEntry.type;
            String status = botLogEntry.status;
            String message = botLogEntry.message;
            // Parsing is keyed on id and message only. An entry whose other fields change while
            // its id and message stay the same keeps its previous parse.
            boolean statusChanged = composer.changedInt(id) | composer.changed(message);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            if (statusChanged || remembered == empty) {
                remembered = LogStatusParser.parse(botLogEntry);
                composer.updateRememberedValue(remembered);
            }
            LogStatus logStatus = (LogStatus) remembered;
            String markerSuffix;
            if (botLogEntry.marked) {
                // Marked entries get " · " plus the marker label appended to every subtitle
                // variant below; unmarked entries append nothing.
                markerSuffix = " \u00b7 ".concat(strings.markerLabel);
            } else {
                markerSuffix = "";
            }
            long timestamp = botLogEntry.timestamp;
            Locale locale = Locale.US;
            // Formats the time as 24-hour hours and minutes in the device's default time zone, so
            // a timestamp at 2:05 pm local time gives "14:05".
            String time = new SimpleDateFormat("HH:mm", locale).format(new Date(timestamp));
            boolean isOk = logStatus instanceof LogStatusOk;
            ColorValue accentColor;
            // Accent rules: a LogStatusOk takes the positive color for side "LONG" and the
            // negative color for any other side. A LogStatusError takes positive when profit is at
            // least 0 (zero included) and negative otherwise. With no status, type "error" gives
            // the error color, and anything else gives no accent at all.
            if (isOk) {
                long color = Equality.areEqual(((LogStatusOk) logStatus).side, "LONG") ? AppColors.positive : AppColors.negative;
                accentColor = new ColorValue(color);
            } else if (logStatus instanceof LogStatusError) {
                long color = ((LogStatusError) logStatus).profit >= 0.0 ? AppColors.positive : AppColors.negative;
                accentColor = new ColorValue(color);
            } else {
                // A non-null status of any other class goes to Unreachable.fail and leaves the
                // function.
                if (logStatus != null) {
                    Unreachable.fail();
                    return;
                }
                if (type.equals("error")) {
                    long errorColor = AppColors.error;
                    accentColor = new ColorValue(errorColor);
                } else {
                    accentColor = null;
                }
            }
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            Modifier cardClip = ModifierUtils.clip(androidx.compose.foundation.layout.c.c(defaultModifier, 1.0F), RoundedShapes.rounded(14.0F));
            long surface = AppTheme.colors(composer).surface;
            ShapeSpec rectangle = Shapes.rectangle;
            Modifier cardBackground = androidx.compose.foundation.a.b(cardClip, surface, rectangle);
            // The accent lambda is rebuilt only when accentColor changes; a null accent is
            // captured the same way as a real color.
            boolean colorChanged = composer.changed(accentColor);
            Object drawAccent = composer.rememberedValue();
            if (colorChanged || drawAccent == empty) {
                drawAccent = new ObjectLambda(accentColor, (byte) 6);
                composer.updateRememberedValue(drawAccent);
            }
            // The remembered accent lambda is how the accent color enters the card's modifier
            // chain, after the rounded-14 clip and the surface color.
            Modifier cardModifier = androidx.compose.foundation.layout.a.l(androidx.compose.ui.draw.a.a(cardBackground, (FloatFunction) drawAccent), 12.0F, 10.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            // The card row centers its children vertically and starts them at the left edge.
            RowPolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, cardModifier);
            UiNode.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            NodeSetter setHash = NodeOps.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposeHelpers.applyHash(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            Updater.set(composer, setModifier, materialized);
            // Parsed statuses show the coin icon for their symbol at size 36. Each branch opens
            // and closes a replace group under its own key.
            if (isOk) {
                composer.startReplaceGroup(250352361);
                AssetIcons.coinIcon(((LogStatusOk) logStatus).symbol, 36.0F, null, composer, 48);
                composer.endGroup(false);
            } else if (logStatus instanceof LogStatusError) {
                composer.startReplaceGroup(250355081);
                AssetIcons.coinIcon(((LogStatusError) logStatus).symbol, 36.0F, null, composer, 48);
                composer.endGroup(false);
            } else {
                // The group is opened and closed before the fail call, so the group structure
                // stays paired even on this branch.
                if (logStatus != null) {
                    composer.startReplaceGroup(250351807);
                    composer.endGroup(false);
                    Unreachable.fail();
                    return;
                }
                // Unparsed entries pick an icon, tint and background, checked in this order: type
                // "error", then status "stopped", then status "started", then the history icon.
                // Type is tested first, so an error entry with status "started" still gets the
                // error icon.
                composer.startReplaceGroup(-828832839);
                Trio iconStyle;
                if (type.equals("error")) {
                    composer.startReplaceGroup(250360225);
                    composer.endGroup(false);
                    VectorIcon errorIcon = ErrorIconHolder.errorOutline;
                    // The vector is built on first use from fixed path commands on a 24 by 24
                    // viewport and stored in a static holder, so later cards reuse the same
                    // instance.
                    if (errorIcon == null) {
                        IconVectorBuilder vectorBuilder = new IconVectorBuilder("Outlined.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFill.defaultType;
                        long black = ColorValue.BLACK;
                        SolidBrush brush = new SolidBrush(black);
                        IconPathBuilder path = new IconPathBuilder((byte) 1);
                        path.moveTo(11.0F, 15.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.close();
                        path.moveTo(11.0F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 7.0F);
                        path.close();
                        path.moveTo(11.99F, 2.0F);
                        path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
                        path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                        path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
                        path.close();
                        IconVectorBuilder.addPath(vectorBuilder, path.nodes, brush);
                        errorIcon = vectorBuilder.build();
                        ErrorIconHolder.errorOutline = errorIcon;
                    }
                    long errorColor = AppColors.error;
                    ColorValue errorTint = new ColorValue(errorColor);
                    // The tint is the full error color and the background is the same color at 14%
                    // alpha.
                    long errorBackground = ColorValue.withAlpha(0.14F, errorColor);
                    ColorValue errorBackgroundColor = new ColorValue(errorBackground);
                    iconStyle = new Trio(errorIcon, errorTint, errorBackgroundColor);
                } else if (status.equals("stopped")) {
                    composer.startReplaceGroup(250363971);
                    // Same lazy build-and-store scheme as the error icon, with its own static
                    // holder.
                    VectorIcon stopIcon = StopIconHolder.stopCircle;
                    if (stopIcon == null) {
                        IconVectorBuilder vectorBuilder = new IconVectorBuilder("Outlined.StopCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFill.defaultType;
                        long black = ColorValue.BLACK;
                        SolidBrush brush = new SolidBrush(black);
                        IconPathBuilder path = ComposeHelpers.pathFrom(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.curveToRelative(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.curveTo(22.0F, 6.48F, 17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
                        path.reflectiveCurveTo(16.42F, 20.0F, 12.0F, 20.0F);
                        path.close();
                        path.moveTo(16.0F, 16.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineTo(8.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.verticalLineTo(16.0F);
                        path.close();
                        IconVectorBuilder.addPath(vectorBuilder, path.nodes, brush);
                        stopIcon = vectorBuilder.build();
                        StopIconHolder.stopCircle = stopIcon;
                    }
                    // Stopped entries use the muted text color as tint and the muted surface color
                    // as background.
                    long mutedTint = AppTheme.colors(composer).textMuted;
                    ColorValue stopTint = new ColorValue(mutedTint);
                    long mutedBackground = AppTheme.colors(composer).surfaceMuted;
                    ColorValue stopBackground = new ColorValue(mutedBackground);
                    iconStyle = new Trio(stopIcon, stopTint, stopBackground);
                    composer.endGroup(false);
                } else if (status.equals("started")) {
                    composer.startReplaceGroup(250367783);
                    composer.endGroup(false);
                    // Same build-once scheme; the built vector is stored in a static field on
                    // LayoutHelpers.
                    VectorIcon playIcon = LayoutHelpers.playCircle;
                    if (playIcon == null) {
                        IconVectorBuilder vectorBuilder = new IconVectorBuilder("Outlined.PlayCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathFill.defaultType;
                        long black = ColorValue.BLACK;
                        SolidBrush brush = new SolidBrush(black);
                        IconPathBuilder path = ComposeHelpers.pathFrom(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                        path.reflectiveCurveTo(16.41F, 20.0F, 12.0F, 20.0F);
                        path.close();
                        path.moveTo(9.5F, 16.5F);
                        path.lineToRelative(7.0F, -4.5F);
                        path.lineToRelative(-7.0F, -4.5F);
                        path.verticalLineTo(16.5F);
                        path.close();
                        IconVectorBuilder.addPath(vectorBuilder, path.nodes, brush);
                        playIcon = vectorBuilder.build();
                        LayoutHelpers.playCircle = playIcon;
                    }
                    // Started entries use the positive color as tint and the same color at 14%
                    // alpha as background.
                    long positive = AppColors.positive;
                    ColorValue playTint = new ColorValue(positive);
                    long playBackground = ColorValue.withAlpha(0.14F, positive);
                    ColorValue playBackgroundColor = new ColorValue(playBackground);
                    iconStyle = new Trio(playIcon, playTint, playBackgroundColor);
                } else {
                    composer.startReplaceGroup(250371238);
                    // Every other status falls back to the history icon with the muted tint and
                    // background.
                    VectorIcon defaultIcon = AssetIcons.historyIcon();
                    long mutedTint = AppTheme.colors(composer).textMuted;
                    ColorValue defaultTint = new ColorValue(mutedTint);
                    long mutedBackground = AppTheme.colors(composer).surfaceMuted;
                    ColorValue defaultBackground = new ColorValue(mutedBackground);
                    iconStyle = new Trio(defaultIcon, defaultTint, defaultBackground);
                    composer.endGroup(false);
                }
                // The Trio is read as icon first, tint second and background color third.
                VectorIcon icon = (VectorIcon) iconStyle.first;
                long tint = ((ColorValue) iconStyle.second).value;
                long iconBackground = ((ColorValue) iconStyle.third).value;
                // The icon sits in a 36 circle filled with the chosen background. Inside, it is
                // drawn at 18 with the tint and a null description.
                Modifier iconModifier = androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.j(defaultModifier, 36.0F),
                        RoundedShapes.circle), iconBackground, rectangle);
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                int iconHash = composer.compoundKeyHash;
                LocalMap iconLocals = composer.currentLocalMap();
                Modifier iconMaterialized = ModifierUtils.materialize(composer, iconModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, boxPolicy);
                Updater.set(composer, setLocalMap, iconLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), iconHash)) {
                    ComposeHelpers.applyHash(iconHash, composer, iconHash, setHash);
                }
                Updater.set(composer, setModifier, iconMaterialized);
                IconView.icon(icon, null, androidx.compose.foundation.layout.c.j(defaultModifier, 18.0F), tint, composer, 432, 0);
                // Closes the icon box node, then the replace group opened for unparsed entries.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // A 12 gap separates the icon from the text column.
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 12.0F));
            // Weight 1 lets the text column take whatever width remains, so the profit chip stays
            // at its natural size at the row's end.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, element);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeHelpers.applyHash(columnHash, composer, columnHash, setHash);
            }
            Updater.set(composer, setModifier, columnMaterialized);
            // The Pair holds the title first and the subtitle second. The branches mirror the
            // status checks above.
            Pair texts;
            if (isOk) {
                LogStatusOk logStatusOk = (LogStatusOk) logStatus;
                String symbol = logStatusOk.symbol;
                // Trade subtitle: the trade label, the amount, "@", the price through
                // formatAmount, the time and the marker. A price "0.05" comes out as "0.0500",
                // because values below 1 get four decimals.
                String details = ComposeHelpers.builder(strings.botStrings.tradeLabel, " \u00b7 ", logStatusOk.amount, " @ ", formatAmount(logStatusOk.price)).append(" \u00b7 ").append(time).append(markerSuffix)
                        .toString();
                texts = new Pair(symbol, details);
            } else if (logStatus instanceof LogStatusError) {
                LogStatusError logStatusError = (LogStatusError) logStatus;
                String symbol = logStatusError.symbol;
                // Error subtitle: the formatted price, the time and the marker, with the symbol as
                // title.
                String price = formatAmount(logStatusError.price);
                String details = new StringBuilder(price).append(" \u00b7 ").append(time).append(markerSuffix).toString();
                texts = new Pair(symbol, details);
            } else {
                if (logStatus != null) {
                    Unreachable.fail();
                    return;
                }
                // A stopped entry whose message TextMatch.matchesText accepts against "Stopped by
                // you" replaces the raw message with the localized stopped-by-user text.
                if (status.equals("stopped") && TextMatch.matchesText(message, "Stopped by you", false)) {
                    LogStrings logStrings = strings.botStrings.logStrings;
                    String stoppedTitle = logStrings.stoppedTitle;
                    String stoppedByUser = logStrings.stoppedByUserText;
                    String details = new StringBuilder(stoppedByUser).append(" \u00b7 ").append(time).append(markerSuffix).toString();
                    texts = new Pair(stoppedTitle, details);
                } else if (status.equals("stopped")) {
                    String stoppedTitle = strings.botStrings.logStrings.stoppedTitle;
                    String details = new StringBuilder(message).append(" \u00b7 ").append(time).append(markerSuffix).toString();
                    texts = new Pair(stoppedTitle, details);
                } else if (status.equals("started")) {
                    String startedTitle = strings.botStrings.logStrings.startedTitle;
                    // Tries STARTED_PATTERN on the message. find(0) searches from index 0, and the
                    // pattern's start anchor still requires the match to begin there.
                    Matcher matcher = STARTED_PATTERN.pattern.matcher(message);
                    RegexMatch match;
                    if (!matcher.find(0)) {
                        match = null;
                    } else {
                        match = new RegexMatch(matcher, message);
                    }
                    // Without a match the subtitle is just the time and the marker.
                    if (match != null) {
                        String exchange = (String) ((GroupValues) match.groupValues()).get(1);
                        String market = (String) ((GroupValues) match.groupValues()).get(2);
                        String level = (String) ((GroupValues) match.groupValues()).get(3);
                        // Level "assist" maps to assistLevel, "autonomous" to autonomousLevel, and
                        // any other level to defaultLevel. Market "spot" maps to spotLabel and any
                        // other market to otherMarketLabel.
                        String levelLabel = Equality.areEqual(level, "assist") ? strings.assistLevel : Equality.areEqual(level, "autonomous") ? strings.autonomousLevel : strings.defaultLevel;
                        String marketLabel = Equality.areEqual(market, "spot") ? strings.spotLabel : strings.otherMarketLabel;
                        // capitalize the first letter
                        if (exchange.length() > 0) {
                            // Uppercases the first character with Locale.ROOT so the result does
                            // not depend on the device language: "abc" becomes "Abc".
                            String first = String.valueOf(exchange.charAt(0));
                            String upper = first.toUpperCase(Locale.ROOT);
                            exchange = upper + exchange.substring(1);
                        }
                        // time is reassigned so that it holds the exchange, market label and level
                        // label, joined through ComposeHelpers, with the original time after them;
                        // the marker is appended next.
                        time = ComposeHelpers.finish(ComposeHelpers.builder(exchange, " ", marketLabel, " \u00b7 ", levelLabel), " \u00b7 ", time);
                    }
                    String details = time.concat(markerSuffix);
                    texts = new Pair(startedTitle, details);
                } else {
                    // Any other status shows the raw message as the title, with the time and the
                    // marker as the subtitle.
                    String details = time.concat(markerSuffix);
                    texts = new Pair(message, details);
                }
            }
            String title = (String) texts.first;
            String subtitle = (String) texts.second;
            // The title row holds the title text and, when there is one, the badge beside it.
            RowPolicy titleRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int titleHash = composer.compoundKeyHash;
            LocalMap titleLocals = composer.currentLocalMap();
            Modifier titleMaterialized = ModifierUtils.materialize(composer, defaultModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, titleRowPolicy);
            Updater.set(composer, setLocalMap, titleLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), titleHash)) {
                ComposeHelpers.applyHash(titleHash, composer, titleHash, setHash);
            }
            Updater.set(composer, setModifier, titleMaterialized);
            long titleColor = AppTheme.colors(composer).textPrimary;
            Weight semiBold = Weight.semiBold;
            CompositionLocalKey typographyLocal = TypographyLocals.localTypography;
            // Semi-bold label style in the primary color. One argument depends on whether a status
            // was parsed: it is 2 when none was and 1 otherwise.
            TextViews.text(title, null, titleColor, 0L, semiBold, null, 0L, null, 0L, 2, false, logStatus == null ? 2 : 1, 0, ((TypeScale) composer.consume(typographyLocal)).label, composer,
                    196608, 48, 55258);
            Pair badge;
            if (isOk) {
                composer.startReplaceGroup(936007094);
                composer.endGroup(false);
                // For LogStatusOk the badge text and color follow the side: "LONG" gives the long
                // label in the positive color, any other side gives the short label in the
                // negative color.
                if (Equality.areEqual(((LogStatusOk) logStatus).side, "LONG")) {
                    String longLabel = strings.longLabel;
                    long positive = AppColors.positive;
                    ColorValue longColor = new ColorValue(positive);
                    badge = new Pair(longLabel, longColor);
                } else {
                    String shortLabel = strings.shortLabel;
                    long negative = AppColors.negative;
                    ColorValue shortColor = new ColorValue(negative);
                    badge = new Pair(shortLabel, shortColor);
                }
            } else if (logStatus instanceof LogStatusError) {
                composer.startReplaceGroup(936011283);
                // LogLabels.reasonLabel maps the error kind to a Pair of label and color, read
                // below exactly like the trade badge.
                badge = LogLabels.reasonLabel(((LogStatusError) logStatus).kind, composer);
                composer.endGroup(false);
            } else {
                if (logStatus != null) {
                    composer.startReplaceGroup(936005413);
                    composer.endGroup(false);
                    Unreachable.fail();
                    return;
                }
                composer.startReplaceGroup(-1048372225);
                composer.endGroup(false);
                badge = null;
            }
            // The badge sits 6 after the title, in 11 sp semi-bold text of its own color, on a
            // rounded-6 background of the same color at 14% alpha.
            if (badge != null) {
                Object badgeColor = badge.second;
                composer.startReplaceGroup(-1048297452);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 6.0F));
                String badgeText = (String) badge.first;
                long badgeTextColor = ((ColorValue) badgeColor).value;
                long badgeFontSize = ComposeUtils.sp(11);
                TextViews.text(badgeText,
                        androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(ModifierUtils.clip(defaultModifier, RoundedShapes.rounded(6.0F)),
                        ColorValue.withAlpha(0.14F, ((ColorValue) badgeColor).value), rectangle), 6.0F, 1.0F), badgeTextColor, badgeFontSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0,
                        null, composer, 199680, 3072, 122832);
            } else {
                composer.startReplaceGroup(-1065292892);
            }
            composer.endGroup(false);
            // ComposeHelpers.endAndSpace runs between the title row's content and the subtitle,
            // with true and a 2.0F value.
            ComposeHelpers.endAndSpace(composer, true, defaultModifier, 2.0F, composer);
            // The subtitle uses the secondary text color and the small style.
            TextViews.text(subtitle, null, AppTheme.colors(composer).textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((TypeScale) composer.consume(typographyLocal)).small, composer, 0, 3120,
                    55290);
            // Closes the text column node.
            composer.endGroup(true);
            // The profit chip appears only for LogStatusError, 8 after the text column. Its sign
            // comes from profit >= 0, followed by the absolute value to two decimals in US format:
            // a profit of -12.3 shows "−$12.30" in the negative color, and 0 shows "+$0.00" in the
            // positive color.
            if (logStatus instanceof LogStatusError) {
                composer.startReplaceGroup(-824992621);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 8.0F));
                double profit = ((LogStatusError) logStatus).profit;
                long profitColor;
                String sign;
                if (profit >= 0.0) {
                    profitColor = AppColors.positive;
                    sign = "+$";
                } else {
                    profitColor = AppColors.negative;
                    // This branch uses the Unicode minus sign, not an ASCII hyphen, ahead of the
                    // dollar sign.
                    sign = "\u2212$";
                }
                String profitText = sign.concat(String.format(locale, "%.2f",
                        Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(profit))}, 1)));
                Weight bold = Weight.bold;
                TextStyleSpec labelStyle = ((TypeScale) composer.consume(typographyLocal)).label;
                // The chip text is bold in the profit color, on a rounded-8 background of the same
                // color at 14% alpha.
                TextViews.text(profitText,
                        androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(ModifierUtils.clip(defaultModifier, RoundedShapes.rounded(8.0F)),
                        ColorValue.withAlpha(0.14F, profitColor), rectangle), 8.0F, 3.0F), profitColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196608,
                        0, 65496);
            } else {
                composer.startReplaceGroup(-842923734);
            }
            composer.endGroup(false);
            // Closes the card row node opened near the top of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ValueIntLambda(botLogEntry, changedFlags, (byte) 1);
        }
    }

    /**
     * Shows a sheet with the entries from the last 24 hours. The filtered list is remembered and
     * recomputed only when composer.changed reports a new list. Because the cutoff is read from
     * the clock at that moment, an entry that ages past 24 hours stays listed until the list
     * changes again.
     */
    public static final void RecentSessions(List<BotLogEntry> list, SessionCallback sessionCallback, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1271988794);
        // Only the list gets a bit field here. The callback slot relies on caller flags, and
        // SessionCard passes 48, which already contains bit 4 for the comparison below.
        int dirty = changedFlags | (composer.changedInstance(list) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScreenRepository strings = StringsProvider.strings(composer);
            boolean listChanged = composer.changed(list);
            Object remembered = composer.rememberedValue();
            if (listChanged || remembered == Remembered.EMPTY) {
                ArrayList recent = new ArrayList<>();
                remembered = recent;
                // keep only entries from the last 24 hours
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    // 86,400,000 ms is 24 hours, and an entry exactly at the cutoff is kept
                    // because the test is >=. With the clock at 100,000,000, the cutoff is
                    // 13,600,000.
                    if (((BotLogEntry) entry).timestamp >= System.currentTimeMillis() - 86400000L) {
                        recent.add(entry);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List recentEntries = (List) remembered;
            // The sheet takes sessionCallback as its first argument and the theme sheet color. Its
            // content is a composition holder under key 389285245, wrapping the strings and the
            // filtered entries.
            SheetView.sheet(sessionCallback, null, null, 0.0F, null, AppTheme.colors(composer).sheet, 0L, 0L, null, null, null,
                    UiComponentsKt.rememberCompositionHolder(389285245, new StringsListLambda(strings, recentEntries, (byte) 3), composer), composer, 6, 4062);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListCallbackLambda((byte) 5, changedFlags, list, sessionCallback);
        }
    }

    /**
     * Draws a rounded 34-area button with a drawable icon. A remembered lambda built from the
     * context and url is attached to the button's modifier chain. Bit 3 of defaultFlags means the
     * caller left iconSize to its default of 18.
     */
    public static final void SocialLink(int iconRes, String label, String url, float iconSize, UiComposer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-1854491510);
        // iconRes always gets its bit field computed; label and size are checked only when the
        // caller left their slots at zero.
        int dirty = (composer.changedInt(iconRes) ? 4 : 2) | changedFlags;
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        int sizeDefault = defaultFlags & 8;
        if (sizeDefault != 0) {
            // A defaulted size gets both of its bits (0xc00), so the passed iconSize never affects
            // the dirty check.
            dirty |= 0xc00;
        } else if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedFloat(iconSize) ? 2048 : 1024;
        }
        // 0x493 is 1171, which is bit 0 plus the "unchanged" bits of iconRes (2), label (16), url
        // (128) and size (1024). Equality with 1170 makes the body skippable; the url bit comes
        // only from the caller's flags.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (sizeDefault != 0) {
                // The default is applied inside the body, so the restart lambda below stores the
                // resolved 18 together with the same defaultFlags.
                iconSize = 18.0F;
            }
            // The Android context comes from the composition locals and is captured by the link
            // lambda.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            // Both the clip and ModifierExtras.surfaceBackground use a rounded-10 shape, so the
            // background follows the clipped corners.
            Modifier buttonModifier = ModifierExtras.surfaceBackground(ModifierUtils.clip(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.a.o(defaultModifier, 6.0F,
                    0.0F, 0.0F, 0.0F, 14), 34.0F), RoundedShapes.rounded(10.0F)), RoundedShapes.rounded(10.0F), composer);
            boolean contextChanged = composer.changedInstance(context);
            Object openLink = composer.rememberedValue();
            // The link lambda is rebuilt when the context instance changes, and on first use.
            if (contextChanged || openLink == Remembered.EMPTY) {
                openLink = new ContextStringLambda(context, url, (byte) 5);
                composer.updateRememberedValue(openLink);
            }
            Modifier clickableModifier = androidx.compose.foundation.a.f(buttonModifier, false, null, (SessionCallback) openLink, 7);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, clickableModifier);
            UiNode.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeOps.setMeasurePolicy, boxPolicy);
            Updater.set(composer, NodeOps.setLocalMap, localMap);
            NodeSetter setHash = NodeOps.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposeHelpers.applyHash(hash, composer, hash, setHash);
            }
            Updater.set(composer, NodeOps.setModifier, materialized);
            // dirty & 0xe forwards iconRes's own change bits to the painter lookup.
            PainterRef painter = UiFactory.painter(iconRes, composer, dirty & 0xe);
            Modifier iconModifier = androidx.compose.foundation.layout.c.j(defaultModifier, iconSize);
            // The icon is tinted with the primary text color at 88% alpha through a
            // ColorFilterSpec, and the label is passed as its description. dirty & 0x70 forwards
            // the label's bits.
            long tint = ColorValue.withAlpha(0.88F, AppTheme.colors(composer).textPrimary);
            ImageComposable.image(painter, label, iconModifier, null, null, 0.0F, new ColorFilterSpec(5, tint), composer, dirty & 0x70, 56);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SocialLinkRestart(iconRes, label, url, iconSize, changedFlags, defaultFlags);
        }
    }

    /**
     * Draws a ticker chip: a remote coin image, the symbol, the price and the signed percent
     * change, inside a gradient border whose colors follow the direction of change. The image
     * request and the price text are each remembered against the fields they read.
     */
    public static final void RideStats(TickerItem tickerItem, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1699027693);
        int dirty = changedFlags | (composer.changed(tickerItem) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            double changePercent = tickerItem.changePercent;
            String symbol = tickerItem.symbol;
            double price = tickerItem.price;
            String priceText = tickerItem.priceText;
            String iconUrl = tickerItem.iconUrl;
            // A change of exactly 0 counts as rising.
            boolean rising = changePercent >= 0.0;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // The image request is rebuilt only when iconUrl or symbol changes; the context is not
            // part of the key.
            boolean requestChanged = composer.changed(iconUrl) | composer.changed(symbol);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            if (requestChanged || remembered == empty) {
                ImageLoadRequestBuilder requestBuilder = new ImageLoadRequestBuilder(context);
                // A blank iconUrl falls back to AssetIcons.logoUrl(symbol).
                requestBuilder.data = TextChecks.isBlank(iconUrl) ? AssetIcons.logoUrl(symbol) : iconUrl;
                requestBuilder.setting = DefaultSetting.INSTANCE;
                // The request uses a fixed size of 44 by 44 pixels, has no lifecycle, and enables
                // both memory and disk caching.
                PixelSize size = new PixelSize(new PixelDimension(44), new PixelDimension(44));
                requestBuilder.sizeResolver = new FixedSize(size);
                requestBuilder.lifecycle = null;
                requestBuilder.resolvedSize = null;
                requestBuilder.resolvedScale = null;
                requestBuilder.memoryCachePolicy = CacheMode.ENABLED;
                requestBuilder.diskCachePolicy = CacheMode.ENABLED;
                remembered = requestBuilder.build();
                composer.updateRememberedValue(remembered);
            }
            ImageLoadRequest request = (ImageLoadRequest) remembered;

            // The text is rebuilt when either priceText or price changes. A non-blank priceText is
            // used as given.
            boolean priceChanged = composer.changed(priceText) | composer.changedDouble(price);
            Object rememberedPrice = composer.rememberedValue();
            if (priceChanged || rememberedPrice == empty) {
                // A blank priceText is replaced by price, formatted in US locale with exactly two
                // decimals and grouping: 1234.5 gives "1,234.50" and 0.004 gives "0.00".
                if (TextChecks.isBlank(priceText)) {
                    NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
                    numberInstance.setMinimumFractionDigits(2);
                    numberInstance.setMaximumFractionDigits(2);
                    priceText = numberInstance.format(price);
                }
                composer.updateRememberedValue(priceText);
                rememberedPrice = priceText;
            }
            String displayPrice = (String) rememberedPrice;

            long trendColor;
            if (rising) {
                // Rising uses the accent color and falling uses the negative color; both the
                // border and the percent text follow this choice.
                trendColor = AppColors.accent;
            } else {
                trendColor = AppColors.negative;
            }
            RoundedShape cardShape = RoundedShapes.rounded(14.0F);
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            // The card background is ComposeSupport.color of a fixed constant, on a rounded-14
            // shape that the border reuses.
            Modifier cardModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(defaultModifier, 40.0F),
                    ComposeSupport.color(4279111954L), cardShape);
            // Four gradient stops at offsets 0, 0.35, 0.75 and 1.0. Their colors are the trend
            // color at full, 70% and 12% alpha, then the outline color at 35%.
            Pair[] stops = new Pair[4];
            Float firstOffset = 0.0F;
            ColorValue firstColor = new ColorValue(trendColor);
            stops[0] = new Pair(firstOffset, firstColor);
            Float secondOffset = 0.35F;
            long secondValue = ColorValue.withAlpha(0.7F, trendColor);
            ColorValue secondColor = new ColorValue(secondValue);
            stops[1] = new Pair(secondOffset, secondColor);
            Float thirdOffset = 0.75F;
            long thirdValue = ColorValue.withAlpha(0.12F, trendColor);
            ColorValue thirdColor = new ColorValue(thirdValue);
            stops[2] = new Pair(thirdOffset, thirdColor);
            Float lastOffset = 1.0F;
            long lastValue = ColorValue.withAlpha(0.35F, AppTheme.colors(composer).outline);
            ColorValue lastColor = new ColorValue(lastValue);
            stops[3] = new Pair(lastOffset, lastColor);
            Pair[] gradientStops = Arrays.copyOf(stops, 4);
            int length = gradientStops.length;
            // The stops are split into parallel color and offset lists of the same length and
            // order, which is the form GradientBrush takes.
            ArrayList colors = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                ColorValue stopColor = (ColorValue) gradientStops[index].second;
                long stopValue = stopColor.value;
                colors.add(stopColor);
            }
            int offsetCount = gradientStops.length;
            ArrayList offsets = new ArrayList<>(offsetCount);
            for (int index = 0; index < offsetCount; index++) {
                offsets.add(Float.valueOf(((Number) gradientStops[index].first).floatValue()));
            }
            // The 1.3-wide border draws the gradient on the same rounded shape as the background.
            Modifier borderedModifier = androidx.compose.foundation.layout.a.o(ModifierExtras.brushBorder(cardModifier, 1.3F,
                    new GradientBrush(colors, offsets, 0L, 9187343239835811840L), cardShape), 7.0F, 0.0F, 13.0F, 0.0F, 10);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, borderedModifier);
            UiNode.companion.getClass();
            NodeFactory factory = NodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
            Updater.set(composer, NodeOps.setLocalMap, localMap);
            NodeSetter setHash = NodeOps.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                ComposeHelpers.applyHash(hash, composer, hash, setHash);
            }
            Updater.set(composer, NodeOps.setModifier, materialized);
            // The description is the display name, or the symbol when the display name is blank.
            String displayName = tickerItem.displayName;
            // The coin image is drawn in a 24 circle on the surface color.
            RemoteImage.image(request, TextChecks.isBlank(displayName) ? symbol : displayName,
                    androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.j(defaultModifier, 24.0F), RoundedShapes.circle),
                    AppTheme.colors(composer).surface, Shapes.rectangle), composer);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 8.0F));
            long symbolFontSize = ComposeUtils.sp(14);
            Weight semiBold = Weight.semiBold;
            // The symbol uses 14 sp semi-bold in the primary color, one line.
            TextViews.text(symbol, null, AppTheme.colors(composer).textPrimary, symbolFontSize, semiBold, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122834);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 9.0F));
            // The price passes through NumberText.wrap, as does the percent text below.
            String priceLabel = NumberText.wrap(displayPrice);
            long priceFontSize = ComposeUtils.sp(12);
            TextViews.text(priceLabel, null, AppTheme.colors(composer).textSecondary, priceFontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(defaultModifier, 9.0F));
            // The sign comes from changePercent >= 0 and is followed by the absolute value to two
            // decimals: -2.5 shows "-2.50%" and 0 shows "+0.00%".
            String sign = rising ? "+" : "-";
            String percent = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(tickerItem.changePercent))}, 1));
            TextViews.text(NumberText.wrap(new StringBuilder(sign).append(percent).append("%").toString()), null, trendColor, ComposeUtils.sp(12), Weight.medium, null, 0L,
                    null, 0L, 0, false, 1, 0, null, composer, 199680, 3072, 122834);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ValueIntLambda(tickerItem, changedFlags, (byte) 2);
        }
    }

    /**
     * Shows a horizontal strip of the entries returned by ListUtils.take(list, 10). When that
     * result is empty, three placeholder pills fill the row instead. In the list case, a launched
     * effect keyed on the list state and the item count runs a remembered suspend block over that
     * state.
     */
    public static final void SessionList(List<BotLogEntry> list, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1543052159);
        int dirty = (composer.changedInstance(list) ? 4 : 2) | changedFlags;
        RestartScope scope;
        ListIntLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The take is repeated on every run of the body; only the content lambda and the
            // effect are keyed.
            List latest = ListUtils.take(list, 10);
            boolean noEntries = latest.isEmpty();
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            // The placeholder branch returns early, so it must close its own groups and the
            // restart group and store its own rerun lambda.
            if (noEntries) {
                composer.startReplaceGroup(-31745361);
                Modifier rowModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0F);
                // The row spaces its children 8 apart and aligns them to the top.
                RowPolicy rowPolicy = RowLayout.measurePolicy(new Spacing(8.0F), Alignments.top, composer, 6);
                int hash = composer.compoundKeyHash;
                LocalMap localMap = composer.currentLocalMap();
                Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
                UiNode.companion.getClass();
                NodeFactory factory = NodeOps.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                Updater.set(composer, NodeOps.setLocalMap, localMap);
                NodeSetter setHash = NodeOps.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                    ComposeHelpers.applyHash(hash, composer, hash, setHash);
                }
                Updater.set(composer, NodeOps.setModifier, materialized);
                // placeholders while there are no entries
                composer.startReplaceGroup(1761220524);
                for (int index = 0; index < 3; index++) {
                    // Each placeholder gets weight 1, so the three share the row width equally,
                    // and a 999 corner radius on both the clip and the surface background.
                    BoxLayout.box(ModifierExtras.surfaceBackground(ModifierUtils.clip(androidx.compose.foundation.layout.c.e(new LayoutWeightElement(1.0F, true), 36.0F),
                            RoundedShapes.rounded(999.0F)), RoundedShapes.rounded(999.0F), composer), composer, 0);
                }
                // Closes, in reverse order of opening, the loop's replace group, the row node and
                // the placeholder replace group.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // Captures the original list and flags under tag 1, distinct from tag 2 used
                    // for the list branch.
                    restart = new ListIntLambda(list, changedFlags, (byte) 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // This empty group gives the list branch its own replace-group key, mirroring the
            // placeholder branch.
            composer.startReplaceGroup(-50447103);
            composer.endGroup(false);
            // The list state is remembered across recompositions and shared by the effect and the
            // lazy row.
            LazyListState lazyListState = ListStates.remember(composer);
            Integer count = latest.size();
            boolean stateChanged = composer.changed(lazyListState);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            // The suspend block is rebuilt when the list state object changes.
            if (stateChanged || remembered == empty) {
                remembered = new StateSuspendLambda(lazyListState, null, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            // The effect restarts whenever the state or the count changes, for example when the
            // count grows from 3 to 4.
            ComposeSupport.launchedEffect(lazyListState, count, (SuspendBlock) remembered, composer);
            Modifier listModifier = androidx.compose.foundation.layout.c.c(defaultModifier, 1.0F);
            Spacing spacing = new Spacing(8.0F);
            // The row content is keyed on the instance of the trimmed list, and items are spaced 8
            // apart.
            boolean itemsChanged = composer.changedInstance(latest);
            Object content = composer.rememberedValue();
            if (itemsChanged || content == empty) {
                content = new ObjectLambda(latest, (byte) 5);
                composer.updateRememberedValue(content);
            }
            UiFactory.lazyRow(listModifier, lazyListState, null, spacing, null, null, false, null, (FloatFunction) content, composer, 24582);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ListIntLambda(list, changedFlags, (byte) 2);
        scope.block = restart;
    }

    /**
     * Formats a numeric string with US grouping and a number of decimals that grows as the value
     * shrinks. A string NumberParser cannot parse is returned unchanged.
     */
    public static final String formatAmount(String amountStr) {
        Double parsed = NumberParser.toDoubleOrNull(amountStr);
        if (parsed != null) {
            double value = parsed;
            // smaller values get more decimal places
            int decimals = !(value >= 1000.0) && !(value >= 1.0) ? value >= 0.01 ? 4 : 6 : 2;
            // The pattern becomes "%,.Nf" with N decimals, for example "%,.4f"; the comma flag
            // adds US thousands separators.
            amountStr = String.format(Locale.US, TextConcat.concat("%,.", decimals, "f"), Arrays.copyOf(new Object[]{parsed}, 1));
        }
        return amountStr;
    }
}
