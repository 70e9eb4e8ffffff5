/*
 * Builds the app's update screen with Jetpack Compose, written directly against the composer's
 * group, node and remembered-slot calls. showUpdateScreen remembers an update manager, a coroutine
 * scope and several snapshot states, and launches an effect keyed on the unit singleton. For a
 * forced update it blocks back navigation and overlays showUpdateContent. Otherwise it shows the
 * caller's content with an optional alert dialog. showUpdateContent dims the screen, draws
 * showLoadingLogo near the top and slides in a body panel, while showStepProgress and
 * showStatusLine render progress rows and version/status text. Every composable opens a restart
 * group, may skip its body when no parameter changed, and registers a block that re-calls it with
 * the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ktximt.app.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public abstract class LoaderComposablesKt {
    public static final int stability = 0;
    public static final long orbitColor = ComposeSupport.color(4279374354L);
    public static final long arcColor = ComposeSupport.color(4279384859L);
    public static final long trackColor = ComposeSupport.color(4279915046L);
    public static final long progressColor = ComposeSupport.color(4279908898L);

    /**
     * Draws two stacked animated canvases and a circular logo image inside two centered boxes. The
     * modifier's change bits are 4 for changed and 2 for equal. With changed = 0 and an equal
     * modifier, dirty is 2, so (dirty & 3) != 2 is false and the body is skipped through
     * skipToGroupEnd.
     */
    public static final void showLoadingLogo(UiModifier modifier, ComposeContext composer, int changed) {
        // The group opened here is closed by endRestartGroup on both the run path and the skip
        // path.
        composer.startRestartGroup(-973656358);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // One transition feeds both the orbit and arc animations, so they share a clock.
            // Remembered slots are matched by position, so these calls must run in the same order
            // on every composition.
            RepeatingTransition transition = RepeatingAnimations.rememberTransition("orbit", composer, 0);
            EasingCurve easing = Easings.SPIN;
            // The angle goes from 0 to 360 degrees over 24000 ms and repeats forever. The arc
            // below covers the same range in 1600 ms, so it makes fifteen turns per orbit turn.
            FloatAnimationState angle = RepeatingAnimations.animateFloat(transition, 0.0F, 360.0F,
                    ComposeHelpers.repeatForever(ComposeHelpers.tween(24000, 0, easing, 2), null, 0L, 6), "angle",
                    composer, 29112, 0);
            BoxAlignment center = Alignments.CENTER;
            LayoutPolicy outerPolicy = Boxes.boxPolicy(center, false);
            int outerKeyHash = composer.compoundKeyHash;
            LocalValues outerLocals = composer.currentLocals();
            UiModifier outerModifier = ComposeHelpers.materialize(composer, modifier);
            NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
            // Every node in this class is emitted the same way. A reusable node is opened, created
            // on first insertion or reused otherwise. Then the measure policy, composition locals,
            // key hash and modifier are written, and later one endGroup(true) closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeFactory.SET_MEASURE_POLICY;
            Updaters.set(composer, setMeasurePolicy, outerPolicy);
            NodeUpdater setLocals = UiNodeFactory.SET_LOCALS;
            Updaters.set(composer, setLocals, outerLocals);
            NodeUpdater setKeyHash = UiNodeFactory.SET_COMPOSITE_KEY_HASH;
            // The key hash is rewritten only when the node is new or the remembered hash differs,
            // which avoids an update on every recomposition.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), outerKeyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeFactory.SET_MODIFIER;
            Updaters.set(composer, setModifier, outerModifier);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            boolean angleChanged = composer.changed(angle);
            Object orbitDraw = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The draw block holds the animation state object, not a sampled angle. It is
            // therefore rebuilt only when that state instance changes, or on first composition
            // when the slot returns EMPTY.
            if (angleChanged || orbitDraw == empty) {
                orbitDraw = new AnimatedDrawBlock(angle, (byte) 2);
                composer.updateRememberedValue(orbitDraw);
            }
            ComposeHelpers.canvas(fillMaxSize, (FloatFunction) orbitDraw, composer, 6);

            FloatAnimationState arc = RepeatingAnimations.animateFloat(transition, 0.0F, 360.0F,
                    ComposeHelpers.repeatForever(ComposeHelpers.tween(1600, 0, easing, 2), null, 0L, 6), "arc",
                    composer, 29112, 0);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The inner box uses the same centered policy inside the outer one, so the arc canvas
            // and the logo stack over the orbit canvas.
            UiModifier innerSize = androidx.compose.foundation.layout.c.j(companion, 92.0F);
            LayoutPolicy innerPolicy = Boxes.boxPolicy(center, false);
            int innerKeyHash = composer.compoundKeyHash;
            LocalValues innerLocals = composer.currentLocals();
            UiModifier innerModifier = ComposeHelpers.materialize(composer, innerSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, innerPolicy);
            Updaters.set(composer, setLocals, innerLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), innerKeyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, innerModifier);
            boolean arcChanged = composer.changed(arc);
            Object arcDraw = composer.rememberedValue();
            // This is the same rebuild rule as the orbit block, applied to the faster arc
            // animation's state.
            if (arcChanged || arcDraw == empty) {
                arcDraw = new AnimatedDrawBlock(arc, (byte) 3);
                composer.updateRememberedValue(arcDraw);
            }
            ComposeHelpers.canvas(fillMaxSize, (FloatFunction) arcDraw, composer, 6);
            // The logo is emitted after the arc canvas in the inner box, so it paints on top. The
            // circle clip together with crop scaling shows it as a filled disc.
            MaterialWidgets.image(DirectBootUtils.loadPainter(R.drawable.logo_ktx_trade, composer, 0), null,
                    ComposeHelpers.clip(androidx.compose.foundation.layout.c.j(companion, 74.0F), RoundedShapes.CIRCLE),
                    null, ContentScales.CROP, 0.0F, null, composer, 24624, 104);
            // The two endGroup(true) calls close the inner box and then the outer box, matching
            // the two startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing needs restarting. Otherwise the scope's block
        // re-calls this function with the same modifier and the original changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LogoRestart(modifier, changed, (byte) 0);
        }
    }

    /**
     * Places a dot on a circle around a packed center: x = cx + radius·cos θ and y = cy +
     * radius·sin θ. With center (50, 50), radius 10 and 90 degrees, cos is 0 and sin is 1, which
     * gives (50, 60).
     */
    public static final void drawOrbitDot(CanvasScope drawScope, long center, float radius, float angleDegrees,
            float dotRadius, long color) {
        double radians = Math.toRadians(angleDegrees);
        // The center is one long holding the x float's bits in the high 32 bits and y's bits in
        // the low 32 bits. The shift and the mask recover each half.
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float x = (float) Math.cos(radians) * radius + centerX;
        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
        float y = (float) Math.sin(radians) * radius + centerY;
        // x and y are packed into one offset value
        CanvasScope.drawCircle(drawScope, color, dotRadius,
                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, null, 120);
    }

    /**
     * Renders one step: a thin track filled to the animated progress, then a row with a status
     * icon and the label. A completed step shows a check, a loading step shows a spinner, and any
     * other step shows the caller's icon in the muted color.
     */
    public static final void showStepProgress(final String label, final VectorIcon icon, final float progress,
            final boolean loading, final UiModifier modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-931582329);
        // Each parameter takes two bits. They hold the changed value (4, 32, 256, 2048, 16384) or
        // the equal value (2, 16, 128, 1024, 8192).
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(icon) ? 32 : 16)
                | (composer.changedFloat(progress) ? 256 : 128) | (composer.changedBoolean(loading) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low bit of each pair. The result equals 9362
        // (2+16+128+1024+8192) only when all five parameters compared equal and bit 0 is clear,
        // which is the one case where the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // completed uses the raw progress, not the clamped value. A progress of 1.5 therefore
            // counts as completed, while the bar stops at full.
            boolean completed = progress >= 1.0F;

            long iconTint;
            // Each branch opens and closes a replace group with its own key, which keeps the group
            // structure balanced. Only the muted branch reads the theme inside its group.
            if (!completed && !loading) {
                composer.startReplaceGroup(-1897412976);
                iconTint = AppTheme.colors(composer).muted;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1897414096);
                composer.endGroup(false);
                iconTint = Palette.HIGHLIGHT;
            }

            // Progress is clamped to 0..1 before animating, so -0.2 animates toward 0 and 1.3
            // toward 1. Each change tweens over 250 ms.
            ValueState animatedProgress = FloatAnimations.animateFloatAsState(Updaters.coerceIn(progress, 0.0F, 1.0F),
                    ComposeHelpers.tween(250, 0, null, 6), "step", composer, 3120, 20);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValues columnLocals = composer.currentLocals();
            UiModifier columnModifier = ComposeHelpers.materialize(composer, modifier);
            NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeFactory.SET_MEASURE_POLICY;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocals = UiNodeFactory.SET_LOCALS;
            Updaters.set(composer, setLocals, columnLocals);
            NodeUpdater setKeyHash = UiNodeFactory.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater setModifier = UiNodeFactory.SET_MODIFIER;
            Updaters.set(composer, setModifier, columnModifier);

            ModifierCompanion trackModifier = ModifierCompanion.INSTANCE;
            // The track is clipped to a rounded shape of 2 and painted with the theme surface
            // color.
            UiModifier trackShape = ComposeHelpers.clip(androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.c(trackModifier, 1.0F), 4.0F), RoundedShapes.rounded(2.0F));
            long trackBackground = AppTheme.colors(composer).surface;
            OutlineShape shape = Shapes.RECTANGLE;
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(trackShape, trackBackground, shape);
            LayoutPolicy measurePolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int trackKeyHash = composer.compoundKeyHash;
            LocalValues trackLocals = composer.currentLocals();
            UiModifier trackContent = ComposeHelpers.materialize(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, measurePolicy);
            Updaters.set(composer, setLocals, trackLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), trackKeyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(trackKeyHash, composer, trackKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, trackContent);
            // The fill box is emitted only while the animated value is above 0. At 0 an empty
            // replace group with a different key takes its place, so the shared endGroup(false)
            // always has a group to close.
            if (((Number) animatedProgress.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(-1663503030);
                // The animated value is read again here and passed into the fill's modifier, which
                // is painted with the highlight color on the rectangle shape.
                Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c(trackModifier,
                        ((Number) animatedProgress.getValue()).floatValue()).then(androidx.compose.foundation.layout.c.b),
                        Palette.HIGHLIGHT, shape), composer, 0);
            } else {
                composer.startReplaceGroup(-44433025);
            }
            composer.endGroup(false);
            // This closes the track box and adds 8 of space before the row. The two endGroup(true)
            // calls at the end then close the row and the column.
            ComposeUtilsKt.endNodeWithSpacer(composer, true, trackModifier, 8.0F, composer);

            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            // Row children are vertically centered, so the 16 icon, the 14 spinner and the 12 sp
            // label share one axis.
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowModifier = ComposeHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            Updaters.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, rowModifier);

            // The checks run in order and completed wins over loading. A step at progress 1 that
            // is still flagged loading shows the check, not the spinner.
            if (completed) {
                composer.startReplaceGroup(-1869712973);
                VectorIcon checkIcon = ComposeSupport.checkIcon();
                long checkTint = Palette.HIGHLIGHT;
                IconWidgets.icon(checkIcon, null, androidx.compose.foundation.layout.c.j(trackModifier, 16.0F), checkTint,
                        composer, 432, 0);
                composer.endGroup(false);
            } else if (loading) {
                composer.startReplaceGroup(-1869577472);
                ProgressKt.circularProgress(androidx.compose.foundation.layout.c.j(trackModifier, 14.0F),
                        Palette.HIGHLIGHT, 2.0F, 0L, 0, composer, 390, 24);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1869456882);
                // dirty >> 3 & 0xe moves the icon's change bits (32 or 16) into the
                // first-parameter slot (4 or 2). The call then ORs in 0x1b0 (432), the same flags
                // the check-icon call passes.
                IconWidgets.icon(icon, null, androidx.compose.foundation.layout.c.j(trackModifier, 16.0F), iconTint,
                        composer, dirty >> 3 & 0xe | 0x1b0, 0);
                composer.endGroup(false);
            }

            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(trackModifier, 6.0F));
            long textColor;
            // The text color follows the same rule as the icon tint: muted while the step is
            // neither completed nor loading, otherwise the theme content color. Both branches
            // share the endGroup below.
            if (!completed && !loading) {
                composer.startReplaceGroup(770986410);
                textColor = AppTheme.colors(composer).muted;
            } else {
                composer.startReplaceGroup(770985580);
                textColor = AppTheme.colors(composer).content;
            }
            composer.endGroup(false);

            // dirty & 0xe forwards the label's own change bits unchanged as the text call's
            // first-parameter bits.
            TextWidgets.text(label, null, textColor, SnapshotState.sp(12), null, null, null, 1, 0, null, composer,
                    dirty & 0xe | 0xc00c00, 0, 1906);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StepProgressRestart(label, icon, progress, loading, modifier, changed);
        }
    }

    /**
     * Shows a centered column with a version line, optional notes and one status block chosen by
     * the status type. DownloadProgress gives a bar plus a percentage, Pending gives the
     * downloading text, ErrorStatus gives its message in the error color, and any other status
     * adds nothing.
     */
    public static final void showStatusLine(final UpdateInfo updateInfo, final UpdateStatus updateStatus,
            ComposeContext composer, int changed) {
        // notes is read before the restart group opens, so it is fetched even when the body is
        // skipped.
        String notes = updateInfo.notes;
        composer.startRestartGroup(-1855063666);
        int dirty = changed | (composer.changed(updateInfo) ? 4 : 2) | (composer.changed(updateStatus) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of both pairs. 18 (2 + 16) means both arguments
        // compared equal and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            StringProvider strings = StringsProvider.current(composer);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValues locals = composer.currentLocals();
            ModifierCompanion matchParentSize = ModifierCompanion.INSTANCE;
            UiModifier columnModifier = ComposeHelpers.materialize(composer, matchParentSize);
            NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeFactory.SET_MEASURE_POLICY, columnPolicy);
            Updaters.set(composer, UiNodeFactory.SET_LOCALS, locals);
            NodeUpdater setKeyHash = UiNodeFactory.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, UiNodeFactory.SET_MODIFIER, columnModifier);
            // The version format receives two arguments in order: a fixed version literal first
            // and updateInfo.version second.
            TextWidgets.text(String.format(strings.versionFormat,
                    Arrays.copyOf(new Object[]{"1.0.37", updateInfo.version}, 2)), null, AppTheme.colors(composer).title,
                    0L, null, null, new TextAlignment(3), 0, 0, null, composer, 0, 0, 1978);
            // The notes and their 8 of spacing appear only when notes is not blank. The else
            // branch opens a replace group so the shared endGroup(false) below always has a group
            // to close.
            if (!StringUtils.isBlank(notes)) {
                ComposeUtilsKt.startGroupWithSpacer(composer, 244901023, matchParentSize, 8.0F, composer);
                TextWidgets.text(notes, null, AppTheme.colors(composer).muted, SnapshotState.sp(13), null, null,
                        new TextAlignment(3), 0, 0, null, composer, 3072, 0, 1970);
            } else {
                composer.startReplaceGroup(225865194);
            }
            composer.endGroup(false);

            // The branches are tested in order: instanceof for DownloadProgress, equality for the
            // Pending singleton, then instanceof for ErrorStatus. Each branch opens its own keyed
            // group and closes it before leaving.
            if (updateStatus instanceof DownloadProgress) {
                ComposeUtilsKt.startGroupWithSpacer(composer, 245142513, matchParentSize, 16.0F, composer);
                // Bits 4–6 of dirty equal 32 only when composer.changed(updateStatus) reported a
                // change. A new status therefore rebuilds the progress block, and an unchanged one
                // reuses it from its slot.
                boolean statusChanged = (dirty & 0x70) == 32;
                Object progressBlock = composer.rememberedValue();
                if (statusChanged || progressBlock == ComposerCompanion.EMPTY) {
                    progressBlock = new StatusBlocks(updateStatus, (byte) 9);
                    composer.updateRememberedValue(progressBlock);
                }
                ProgressKt.linearProgress((SessionCallback) progressBlock,
                        androidx.compose.foundation.layout.c.c(matchParentSize, 1.0F), Palette.HIGHLIGHT, 0L, 0, 0.0F,
                        null, composer, 48, 120);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(matchParentSize, 6.0F));
                // The percentage truncates toward zero: a progress of 0.456 gives 45.6, which is
                // cast to 45. The text reaches 100 only at a progress of 1.0 or more.
                TextWidgets.text(String.format(strings.progressFormat,
                        Arrays.copyOf(new Object[]{Integer.valueOf(
                                (int) (((DownloadProgress) updateStatus).progress * 100.0F))}, 1)), null,
                        AppTheme.colors(composer).muted, SnapshotState.sp(12), null, null, null, 0, 0, null, composer,
                        3072, 0, 2034);
                composer.endGroup(false);

            } else if (Equality.areEqual(updateStatus, Pending.INSTANCE)) {
                ComposeUtilsKt.startGroupWithSpacer(composer, 245615728, matchParentSize, 12.0F, composer);
                TextWidgets.text(strings.downloadingText, null, AppTheme.colors(composer).title, SnapshotState.sp(13),
                        null, null, new TextAlignment(3), 0, 0, null, composer, 3072, 0, 1970);
                composer.endGroup(false);

            } else if (updateStatus instanceof ErrorStatus) {
                ComposeUtilsKt.startGroupWithSpacer(composer, 245867262, matchParentSize, 12.0F, composer);
                TextWidgets.text(((ErrorStatus) updateStatus).message, null, Palette.ERROR, SnapshotState.sp(13), null,
                        null, new TextAlignment(3), 0, 0, null, composer, 3072, 0, 1970);
                composer.endGroup(false);

            } else {
                composer.startReplaceGroup(-2070272772);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableBlocks((byte) 16, changed, updateInfo, updateStatus);
        }
    }

    /**
     * Hosts the caller's content and decides how an update is presented. States are remembered in
     * slot order (manager, scope, info, dismissed flag, status, download, effect), so these calls
     * must keep that order on every composition. A forced update takes its own path and returns
     * early. Otherwise the content is shown and a dialog appears while an update is known and not
     * dismissed.
     */
    public static final void showUpdateScreen(final ScreenContent composableLambda, ComposeContext composer,
            int changed) {
        Integer six = 6;
        composer.startRestartGroup(-315347289);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The Context comes from a composition local, and the manager is built from its
            // application context.
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                // The manager is created only when the slot is EMPTY on first composition and is
                // never rebuilt. requireNonNull throws if the application context is null.
                remembered = new UpdateManager(Objects.requireNonNull(context.getApplicationContext()));
                composer.updateRememberedValue(remembered);
            }
            UpdateManager updateManager = (UpdateManager) remembered;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ComposeSupport.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope coroutineScope = (TaskScope) rememberedScope;
            StringProvider stringProviderHolder = StringsProvider.current(composer);
            Object rememberedInfo = composer.rememberedValue();
            if (rememberedInfo == empty) {
                // The info starts as null. Both the forced branch and the dialog branch below
                // require it to be non-null.
                rememberedInfo = SnapshotState.mutableStateOf(null);
                composer.updateRememberedValue(rememberedInfo);
            }
            MutableValueState updateInfoState = (MutableValueState) rememberedInfo;
            Object rememberedDismissed = composer.rememberedValue();
            if (rememberedDismissed == empty) {
                rememberedDismissed = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDismissed);
            }
            MutableValueState dismissedState = (MutableValueState) rememberedDismissed;
            Object rememberedStatus = composer.rememberedValue();
            if (rememberedStatus == empty) {
                // The status starts as Idle, and the download state below starts as null.
                rememberedStatus = SnapshotState.mutableStateOf(Idle.INSTANCE);
                composer.updateRememberedValue(rememberedStatus);
            }
            MutableValueState statusState = (MutableValueState) rememberedStatus;
            Object rememberedDownload = composer.rememberedValue();
            if (rememberedDownload == empty) {
                rememberedDownload = SnapshotState.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDownload);
            }
            MutableValueState downloadState = (MutableValueState) rememberedDownload;
            // The check effect is rebuilt only if the scope or the manager instance changes. It
            // receives the info, download and status states that the rest of this screen reads.
            boolean effectChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(updateManager);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                UpdateCheckEffect checkEffect = new UpdateCheckEffect(coroutineScope, updateManager, updateInfoState,
                        downloadState, statusState, (byte) 3);
                composer.updateRememberedValue(checkEffect);
                effect = checkEffect;
            }
            FloatFunction intercept = (FloatFunction) effect;
            // Keyed on the unit singleton, the effect's key never changes across recompositions.
            ComposeSupport.launchedEffect(UnitValue.INSTANCE, intercept, composer);

            UpdateInfo info = (UpdateInfo) updateInfoState.getValue();
            // Forced path: back presses go to a remembered handler with the enabled flag true. The
            // caller's content is placed in a box, and showUpdateContent is emitted after it in
            // the same box, so the update content draws over the caller's.
            if (info != null && info.forced) {
                composer.startReplaceGroup(-1415476391);
                Object backAction = composer.rememberedValue();
                if (backAction == empty) {
                    backAction = new DismissAction((byte) 7);
                    composer.updateRememberedValue(backAction);
                }
                BackHandlers.backHandler(true, (SessionCallback) backAction, composer, 54, 0);
                FillElement fillHeight = androidx.compose.foundation.layout.c.c;
                LayoutPolicy singleAlignmentLayout = Boxes.boxPolicy(Alignments.TOP_START, false);
                int compositeKey = composer.compoundKeyHash;
                LocalValues localValues = composer.currentLocals();
                UiModifier contentModifier = ComposeHelpers.materialize(composer, fillHeight);
                NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiNodeFactory.SET_MEASURE_POLICY, singleAlignmentLayout);
                Updaters.set(composer, UiNodeFactory.SET_LOCALS, localValues);
                NodeUpdater setKeyHash = UiNodeFactory.SET_COMPOSITE_KEY_HASH;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKey)) {
                    ComposeUtilsKt.updateCompositeKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                }
                Updaters.set(composer, UiNodeFactory.SET_MODIFIER, contentModifier);
                composableLambda.invoke(composer, six);

                UpdateStatus status = (UpdateStatus) statusState.getValue();
                // The click handler depends on the scope, the manager, the string provider and the
                // info, and a change in any of them rebuilds it. The status and download states
                // are passed as holders and are not part of that key.
                boolean clickChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(updateManager)
                        | composer.changed(stringProviderHolder) | composer.changed(info);
                Object clickAction = composer.rememberedValue();
                if (clickChanged || clickAction == empty) {
                    ClickHandler handler = new ClickHandler(info, coroutineScope, statusState, updateManager,
                            downloadState, stringProviderHolder, (byte) 1);
                    composer.updateRememberedValue(handler);
                    clickAction = handler;
                }

                // The status is read from statusState during composition, so a status change
                // recomposes this screen and passes the new value down.
                showUpdateContent(info, status, (SessionCallback) clickAction, composer, 0);
                // endGroup(true) closes the box node and endGroup(false) closes the forced replace
                // group. The restart group is then ended here before returning, so the closing
                // steps at the end of the function are not run twice.
                composer.endGroup(true);
                composer.endGroup(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ContentRestart(composableLambda, changed, (byte) 8);
                }
                return;
            }
            // Non-forced path: an empty replace group is opened and closed before the caller's
            // content is invoked.
            composer.startReplaceGroup(-1422197253);
            composer.endGroup(false);

            composableLambda.invoke(composer, six);
            // The dialog shows only while the info is known and dismissedState is false. The
            // remembered dismiss action holds dismissedState.
            if (info != null && !(Boolean) dismissedState.getValue()) {
                composer.startReplaceGroup(-1415193330);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new StateBlocks(dismissedState, (byte) 9);
                    composer.updateRememberedValue(dismissAction);
                }

                // Four remembered composable lambdas fill the dialog's slots in order. The first
                // receives the scope, manager, strings, info, status and download states. The
                // second receives the dismissed state and strings, the third only strings, and the
                // fourth the info and status.
                MaterialWidgets.alertDialog((SessionCallback) dismissAction,
                        LambdaFactory.rememberComposableLambda(1185684829, new DialogConfirmButton(coroutineScope,
                                updateManager, stringProviderHolder, info, statusState, downloadState), composer),
                        null,
                        LambdaFactory.rememberComposableLambda(-536317857,
                                new ComposableBlocks(dismissedState, stringProviderHolder, (byte) 17), composer),
                        LambdaFactory.rememberComposableLambda(2036646753,
                                new TextBlocks(stringProviderHolder, (byte) 8), composer),
                        LambdaFactory.rememberComposableLambda(-971838238,
                                new ComposableBlocks(info, statusState, (byte) 18), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
            } else {
                composer.startReplaceGroup(-1422197253);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestart(composableLambda, changed, (byte) 9);
        }
    }

    /**
     * Full-screen overlay for an update: a near-opaque black backdrop, the loading logo near the
     * top, and a body panel animated in at the bottom. busy is true only for a DownloadProgress or
     * Completed status. It is handed to the panel body together with onDismiss and a second
     * remembered flag.
     */
    public static final void showUpdateContent(final UpdateInfo updateInfo, final UpdateStatus updateStatus,
            final SessionCallback onDismiss, ComposeContext composer, int changed) {
        composer.startRestartGroup(914176292);
        int dirty = changed | (composer.changed(updateInfo) ? 4 : 2) | (composer.changed(updateStatus) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each of the three pairs. 146 (2 + 16 + 128) means
        // all three arguments compared equal.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            StringProvider screenRepository = StringsProvider.current(composer);
            Object rememberedVisible = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Visibility starts false on first composition. The launched suspend block below
            // receives this same state, and the panel's visibility reads it.
            if (rememberedVisible == empty) {
                rememberedVisible = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedVisible);
            }
            MutableValueState mutableState = (MutableValueState) rememberedVisible;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = SnapshotState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSecond);
            }
            MutableValueState mutableState2 = (MutableValueState) rememberedSecond;
            Object rememberedShow = composer.rememberedValue();
            if (rememberedShow == empty) {
                rememberedShow = new SuspendBlocks(mutableState, null, (byte) 1);
                composer.updateRememberedValue(rememberedShow);
            }
            SuspendFunction showEffect = (SuspendFunction) rememberedShow;
            UnitValue unit = UnitValue.INSTANCE;
            ComposeSupport.launchedSuspendEffect(composer, showEffect, unit);
            ValueState visibleState;
            boolean busy;
            // Both branches pick the same visibility state and differ only in busy. For example,
            // Completed gives busy true and Idle gives false.
            if (!(updateStatus instanceof DownloadProgress) && !Equality.areEqual(updateStatus, Completed.INSTANCE)) {
                visibleState = mutableState;
                busy = false;
            } else {
                visibleState = mutableState;
                busy = true;
            }

            // The backdrop is black at 0.96 alpha on a rectangle. The remembered pointer handler,
            // keyed on unit, is attached to it.
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c,
                    ColorUtils.withAlpha(0.96F, ColorUtils.BLACK), Shapes.RECTANGLE);
            Object rememberedHandler = composer.rememberedValue();
            if (rememberedHandler == empty) {
                rememberedHandler = PointerHandlers.CONSUME_ALL;
                composer.updateRememberedValue(rememberedHandler);
            }
            UiModifier surfaceModifier = PointerInputs.pointerInput(backgroundModifier, unit,
                    (PointerInputEventHandler) rememberedHandler);
            LayoutPolicy measurePolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int compositeKey = composer.compoundKeyHash;
            LocalValues compositionMap = composer.currentLocals();
            UiModifier contentModifier = ComposeHelpers.materialize(composer, surfaceModifier);
            NodeConstructor cardConstructor = UiNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(cardConstructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeFactory.SET_MEASURE_POLICY, measurePolicy);
            Updaters.set(composer, UiNodeFactory.SET_LOCALS, compositionMap);
            NodeUpdater hashFactory = UiNodeFactory.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), compositeKey)) {
                ComposeUtilsKt.updateCompositeKeyHash(compositeKey, composer, compositeKey, hashFactory);
            }
            Updaters.set(composer, UiNodeFactory.SET_MODIFIER, contentModifier);
            BoxAlignment topCenter = Alignments.TOP_CENTER;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The logo is aligned to the top center of the box and carries the extra draw block.
            // It is emitted before the panel, so the panel draws over it.
            showLoadingLogo(androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.a.o(
                            ComposeHelpers.decorate(androidx.compose.foundation.layout.c.c(
                                    boxScope.a(companion, topCenter), 1.0F),
                                    new DrawBlocks(3, (byte) 8)),
                            0.0F, 24.0F, 0.0F, 0.0F, 13), 280.0F), composer, 0);

            // Visibility is read during composition, so a change of the state recomposes this
            // function and re-evaluates the animated visibility.
            boolean booleanValue = (Boolean) visibleState.getValue();
            UiModifier bottomModifier = boxScope.a(companion, Alignments.BOTTOM_CENTER);
            TweenConfig slideSpec = ComposeHelpers.tween(360, 0, null, 6);
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = new OffsetBlocks((byte) 19);
                composer.updateRememberedValue(rememberedOffset);
            }
            // The third argument combines the remembered offset block with a 360 ms tween and a
            // second 360 ms transition. The panel body lambda holds the status, strings, info,
            // busy flag, dismiss callback and the second flag.
            MaterialWidgets.animatedVisibility(booleanValue, bottomModifier,
                    androidx.compose.animation.b.f((FloatFunction) rememberedOffset, slideSpec)
                            .a(androidx.compose.animation.b.c(ComposeHelpers.tween(360, 0, null, 6), 2)), null,
                    null, LambdaFactory.rememberComposableLambda(1162781318, new UpdateContentBody(updateStatus,
                            screenRepository, updateInfo, busy, onDismiss, mutableState2), composer),
                    composer, 196992, 24);
            // This closes the backdrop box, the only node this function opens.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartBlocks(updateInfo, updateStatus, onDismiss, changed, (byte) 17);
        }
    }

    /**
     * Zero and negative sizes give an empty string. Other sizes are divided by 1048576 (1024 ×
     * 1024) and rounded half up to a whole number, so 1,000,000 bytes is about 0.95 and prints as
     * "1 MB".
     */
    public static final String formatMegabytes(long bytes) {
        String str = "";
        if (bytes <= 0) {
            return str;
        }
        // Locale.US keeps the digits in ASCII form whatever the device locale.
        return String.format(Locale.US, "%.0f MB", new Object[]{Double.valueOf(((double) bytes) / 1048576.0)});
    }
}
