/*
 * Runs text selection for an editable text field. The current TextValue lives in observable state,
 * and every change is pushed out through onValueChange; valueState is never written here. Offsets
 * move between original and transformed text through offsetMapping, which starts as the identity
 * mapping. Taps collapse a selection to a cursor, selectAll and enterSelectionMode widen or keep
 * it, and updateSelection turns a pointer position into a new range using the previous drag state
 * and an adjustment kind. Toolbar, cursor and handle visibility are written into the shared
 * ScreenStateHolder. Work that needs a coroutine is launched in scope, and each such step is
 * skipped while scope or layoutState is unset, so those collaborators must be assigned after
 * construction.
 */
package unnamed;

import android.view.ActionMode;

import java.util.ArrayList;

public final class TextSelectionController {

    public final EditorState textFieldState;
    /**
     * Starts as the identity mapping; updateSelection and getOffsetForHandle rely on it to move
     * between original and transformed offsets.
     */
    public OffsetTranslator offsetMapping;
    public ToolbarMode textToolbarState;
    public SelectionToolbar textToolbar;
    public ScreenStateHolder layoutState;
    public Haptics hapticFeedback;
    public ClipboardSource clipboard;
    public ClipboardService clipboardManager;
    public CoroutineScope scope;
    /**
     * The drag state from the previous updateSelection call, compared against the next call to
     * detect a repeat of the same pointer result.
     */
    public SelectionLayoutState lastDragState;
    /**
     * The pointer offset, in transformed coordinates, that was recorded by the last
     * updateSelection call; -1 means none.
     */
    public int lastOffset;
    /**
     * Defaults to a callback that ignores values, so nothing changes until a real callback is
     * assigned.
     */
    public ActivityAction onValueChange;
    /**
     * A snapshot of the value taken when selection mode starts; selectAll also updates its
     * selection.
     */
    public TextValue previousValue;
    public Integer lastTapOffset;
    public long lastClickTime;
    public long lastDragTime;
    public InputSessionHandle inputSession;
    public final MutableValue valueState;
    public final MutableValue dragPosition;
    public final MutableValue pointerPosition;
    public final MutableValue showStartHandle;
    public final MutableValue showEndHandle;
    public final HandleCallback startHandleCallback;
    public final HandleObserver endHandleCallback;

    public TextSelectionController(EditorState editorState) {
        this.textFieldState = editorState;
        this.offsetMapping = IdentityOffsetTranslator.INSTANCE;
        this.onValueChange = NoOpCallbacks.IGNORE;
        this.valueState = StateFactory.mutableState(new TextValue(7, 0L, null));
        this.textToolbarState = SelectionDefaults.TOOLBAR_MODE;
        this.showStartHandle = StateFactory.mutableState(Boolean.TRUE);
        this.showEndHandle = StateFactory.mutableState(Boolean.TRUE);
        this.lastClickTime = 0L;
        this.lastDragTime = 0L;
        this.dragPosition = StateFactory.mutableState(null);
        this.pointerPosition = StateFactory.mutableState(null);
        this.lastOffset = -1;
        previousValue = new TextValue(7, 0L, null);
        this.startHandleCallback = new HandleCallback(this, (byte) 1);
        this.endHandleCallback = new HandleObserver(this, (byte) 5);
    }

    /**
     * Builds a value from text and a packed range, passing null as the third argument.
     */
    public static TextValue createTextValue(AnnotatedText text, long j2) {
        return new TextValue(text, j2, null);
    }

    /**
     * The animation block is launched undispatched and its handle is returned. Without a scope
     * nothing runs and null is returned.
     */
    public final TaskHandle startHandleAnimation(boolean z2) {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            return UiSupport.launch(coroutineScope, null, StartMode.UNDISPATCHED, new HandleAnimationBlock(this, z2, null), 1);
        }
        return null;
    }

    /**
     * Launches ToolbarBlock variant 0; launchShowToolbar launches variant 1 of the same block.
     */
    public final void updateHandles() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            UiSupport.launch(coroutineScope, null, StartMode.UNDISPATCHED, new ToolbarBlock(this, null, (byte) 0), 1);
        }
    }

    /**
     * A non-collapsed selection is first collapsed at the tapped offset. The tap goes through the
     * layout's offsetAt and is then mapped back to original coordinates. With no position or no
     * active layer, the collapse point is the selection's larger end. For example, selection 2..8
     * with a null position becomes 8..8.
     */
    public final void onTapPosition(PackedSize pressIndicatorValue) {
        LayoutLayer activeLayer;
        int l;
        if (!TextRanges.isCollapsed(getValueState().selection)) {
            int offsetAtPosition;
            ScreenStateHolder layoutState = this.layoutState;
            if (layoutState != null) {
                activeLayer = layoutState.getActiveLayer();
            } else {
                activeLayer = null;
            }
            if (pressIndicatorValue == null || activeLayer == null) {
                offsetAtPosition = TextRanges.max(getValueState().selection);
            } else {
                offsetAtPosition = this.offsetMapping.toOriginal(activeLayer.offsetAt(pressIndicatorValue.packed, true));
            }
            l = offsetAtPosition;
            TextValue valueState = getValueState();
            long a2 = TextOffsets.range(l, l);
            this.onValueChange.invoke(TextValue.copy(valueState, null, a2, 5));
        }
        boolean z;
        // A cursor is shown only when a position was given and the text is non-empty; otherwise
        // the handle state becomes None. The toolbar is always hidden afterwards.
        if (pressIndicatorValue != null && getValueState().text.content.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        updateCursorState(z ? HandleState.Cursor : HandleState.None);
        updateToolbarVisibility(false);
    }

    public final void enterSelectionMode(boolean z2) {
        ScreenStateHolder layoutState = this.layoutState;
        // Input is requested only when a layout state exists and is not busy.
        if (layoutState != null && !layoutState.isBusy()) {
            InputSessionHandle inputSession = this.inputSession;
            if (inputSession != null) {
                InputSessionHandle.request(inputSession);
            }
        }
        // The snapshot is taken before toolbar and handle state change, so it holds the value from
        // when selection mode began.
        this.previousValue = getValueState();
        updateToolbarVisibility(z2);
        updateCursorState(HandleState.Selection);
    }

    public final PackedSize getPointerPosition() {
        return (PackedSize) this.pointerPosition.getValue();
    }

    public final boolean getShowStartHandle() {
        return ((Boolean) this.showStartHandle.getValue()).booleanValue();
    }

    public final boolean getShowEndHandle() {
        return ((Boolean) this.showEndHandle.getValue()).booleanValue();
    }

    // Returns the handle position as packed x/y floats, or the unspecified marker when it can't be placed.
    public final long getOffsetForHandle(boolean z) {
        AnnotatedText a2;
        ScreenStateHolder layoutState = this.layoutState;
        if (layoutState != null) {
            LayoutLayer activeLayer = layoutState.getActiveLayer();
            if (activeLayer != null) {
                LayoutResult layoutResult = activeLayer.result;
                MultiLineLayout multiParagraph = layoutResult.lines;
                ScreenStateHolder layoutState2 = this.layoutState;
                if (layoutState2 != null) {
                    a2 = layoutState2.textDelegate.text;
                } else {
                    a2 = null;
                }
                // The handle is placed only when the delegate's text equals the laid-out input
                // text. If they differ, the layout is stale and the fallback value is returned.
                if (a2 != null && ObjectUtils.areEqual(a2.content, layoutResult.input.text.content)) {
                    long valOffset = getValueState().selection;
                    int i2 = TextRanges.MARKER;
                    // A packed selection holds the start in the high 32 bits and the end in the
                    // low 32 bits. For example, start 3 and end 7 pack to (3 << 32) | 7, and z
                    // picks the start.
                    int mappedOffset = this.offsetMapping.toTransformed(z ? (int) (valOffset >> 32) : (int) (valOffset & 4294967295L));
                    boolean isRtlCharAt = TextRanges.isReversed(getValueState().selection);
                    long j2 = layoutResult.size;
                    int lineForOffset = multiParagraph.lineForOffset(mappedOffset);
                    if (lineForOffset < multiParagraph.lineCount) {
                        // The start handle of a forward selection, or the end handle of a reversed
                        // one, checks the character at the offset; the other cases check the one
                        // before it, clamped at 0. When that character's paragraph direction
                        // differs from the bidi direction at the offset, the secondary horizontal
                        // position is used.
                        if (layoutResult.paragraphDirection((z ? !isRtlCharAt : isRtlCharAt) ? mappedOffset : Math.max(mappedOffset - 1, 0)) != layoutResult.bidiDirection(mappedOffset)) {
                            isRtlCharAt = true;
                        } else {
                            isRtlCharAt = false;
                        }
                        multiParagraph.checkOffset(mappedOffset);
                        int length = ((AnnotatedText) multiParagraph.intrinsics.annotatedText).content.length();
                        ArrayList arrayList = multiParagraph.paragraphs;
                        // An offset equal to the text length is sent to the last paragraph instead
                        // of being searched for.
                        ParagraphEntry paragraphEntry = (ParagraphEntry) arrayList.get(mappedOffset == length ? arrayList.size() - 1 : ParagraphSearch.findIndex(mappedOffset, arrayList));
                        ParagraphLayout paragraphLayout = paragraphEntry.paragraph;
                        int b = paragraphEntry.localOffset(mappedOffset);
                        LineLayout lineLayout = paragraphLayout.layout;
                        float h2 = isRtlCharAt ? lineLayout.secondaryHorizontal(b, false) : lineLayout.primaryHorizontal(b, false);
                        float b2 = multiParagraph.lineBottom(lineForOffset);
                        // The x position is clamped to the layout width (the high half of size)
                        // and the line bottom to its height (the low half).
                        float g = CommonUtils.clamp(h2, 0.0f, (int) (j2 >> 32));
                        float g2 = CommonUtils.clamp(b2, 0.0f, (int) (j2 & 4294967295L));
                        // Packs the raw float bits of x into the high 32 bits and y into the low
                        // 32 bits.
                        return (Float.floatToRawIntBits(g2) & 4294967295L) | ((long) Float.floatToRawIntBits(g) << 32);
                    }
                }
            }
        }
        // Reached when there is no layout state or active layer, when the texts differ, or when
        // the offset's line index is not below lineCount.
        return 9205357640488583168L;
    }

    public final TextValue getValueState() {
        return (TextValue) this.valueState.getValue();
    }

    public final void hideToolbar() {
        PlatformToolbar platformToolbar;
        // Only the PlatformToolbar view of textToolbar is used. Nothing happens unless its status
        // is Shown.
        SelectionToolbar toolbar = this.textToolbar;
        ToolbarStatus textToolbarState;
        if (toolbar != null) {
            platformToolbar = (PlatformToolbar) toolbar;
        } else {
            platformToolbar = null;
        }
        if (platformToolbar != null) {
            textToolbarState = ((PlatformToolbar) toolbar).status;
        } else {
            textToolbarState = null;
        }
        if (textToolbarState == ToolbarStatus.Shown && toolbar != null) {
            PlatformToolbar platformToolbar2 = (PlatformToolbar) toolbar;
            // The status is set to Hidden before the ActionMode is finished, and the reference is
            // then cleared so it is not finished twice.
            platformToolbar2.status = ToolbarStatus.Hidden;
            ActionMode actionMode = platformToolbar2.actionMode;
            if (actionMode != null) {
                actionMode.finish();
            }
            platformToolbar2.actionMode = null;
        }
    }

    public final void launchShowToolbar() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            UiSupport.launch(coroutineScope, null, StartMode.UNDISPATCHED, new ToolbarBlock(this, null, (byte) 1), 1);
        }
    }

    public final void selectAll() {
        // Selects from 0 to the text length, so "hello" gives 0..5. The new value is built from
        // the current text, with no other fields carried over.
        TextValue value = createTextValue(getValueState().text, TextOffsets.range(0, getValueState().text.content.length()));
        this.onValueChange.invoke(value);
        // previousValue keeps its own text but takes the new selection. enterSelectionMode below
        // then replaces it with the current valueState.
        this.previousValue = TextValue.copy(this.previousValue, null, value.selection, 5);
        enterSelectionMode(true);
    }

    public final void setPointerPosition(PackedSize pressIndicatorValue) {
        this.pointerPosition.setValue(pressIndicatorValue);
    }

    public final void setDragPosition(DragHandle dragHandle) {
        this.dragPosition.setValue(dragHandle);
    }

    public final void updateCursorState(HandleState handleState) {
        ScreenStateHolder layoutState = this.layoutState;
        if (layoutState != null) {
            // The state is written only when it differs from currentHandle, which avoids a
            // redundant state write.
            if (layoutState.currentHandle() == handleState) {
                layoutState = null;
            }
            if (layoutState != null) {
                layoutState.handleState.setValue(handleState);
            }
        }
    }

    public final void launchHideHandles() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope != null) {
            UiSupport.launch(coroutineScope, null, StartMode.UNDISPATCHED, new ToolbarDisplayBlock(this, null), 1);
        }
    }

    public final void updateToolbarVisibility(boolean z2) {
        ScreenStateHolder layoutState = this.layoutState;
        if (layoutState != null) {
            // The flag is recorded first. true then launches the display block, while false hides
            // the platform toolbar at once.
            layoutState.toolbarShown.setValue(Boolean.valueOf(z2));
        }
        if (z2) {
            launchHideHandles();
        } else {
            hideToolbar();
        }
    }

    // Applies a drag or tap to the selection and returns the resulting packed range.
    public final long updateSelection(TextValue textValue, long j2, boolean z2, boolean z3, SelectionAdjustment selectionAdjustment, boolean z4) {
        // Without a layout state or active layer, TextRanges.ZERO is returned and nothing else
        // happens.
        ScreenStateHolder layoutState = this.layoutState;
        if (layoutState != null) {
            LayoutLayer activeLayer = layoutState.getActiveLayer();
            if (activeLayer != null) {
                OffsetTranslator translator = this.offsetMapping;
                long j3 = textValue.selection;
                AnnotatedText text = textValue.text;
                int marker = TextRanges.MARKER;
                // Both ends of the stored selection are moved into transformed coordinates to
                // match the layout's offsets.
                long transformedTextRange = TextOffsets.range(translator.toTransformed((int) (j3 >> 32)), this.offsetMapping.toTransformed((int) (j3 & 4294967295L)));
                int offset = activeLayer.offsetAt(j2, false);
                // When z2 is true, both ends become the pointer offset. Otherwise z3 chooses the
                // moving end. For example, selection 2..6 with pointer offset 9 gives 9..6 when z3
                // is true and 2..9 when it is false.
                int transformedStart = (!z3 && !z2) ? (int) (transformedTextRange >> 32) : offset;
                int transformedEnd = (z3 && !z2) ? (int) (transformedTextRange & 4294967295L) : offset;
                SelectionLayoutState lastSelectionState = this.lastDragState;
                int lastOffset = -1;
                // The previous pointer offset is carried forward only for a continuing gesture
                // that already has a drag state; otherwise -1 is passed.
                if (!z2 && lastSelectionState != null) {
                    int previousOffset = this.lastOffset;
                    if (previousOffset != -1) {
                        lastOffset = previousOffset;
                    }
                }
                LayoutResult layoutResult = activeLayer.result;
                Selection transformedSelection = null;
                // A previous selection, with a resolved direction at each end, exists only when z2
                // is false. A fresh gesture starts without one.
                if (!z2) {
                    int startOffset = (int) (transformedTextRange >> 32);
                    ResolvedDirection start = DirectionUtils.directionAt(layoutResult, startOffset);
                    SelectionAnchor transformedStartAnchor = new SelectionAnchor(startOffset, start);
                    int endOffset = (int) (transformedTextRange & 4294967295L);
                    ResolvedDirection end = DirectionUtils.directionAt(layoutResult, endOffset);
                    SelectionAnchor transformedEndAnchor = new SelectionAnchor(endOffset, end);
                    boolean isStartHandle = TextRanges.isReversed(transformedTextRange);
                    transformedSelection = new Selection(transformedStartAnchor, transformedEndAnchor, isStartHandle);
                }
                SelectionInfo selectionInfo = new SelectionInfo(transformedStart, transformedEnd, lastOffset, layoutResult);
                SelectionLayoutState currentSelectionState = new SelectionLayoutState(z3, transformedSelection, selectionInfo);
                // If the same handle produced the same start and end as the last call, the
                // original range is returned at once. In that case lastDragState and lastOffset
                // are left untouched.
                if (transformedSelection != null && lastSelectionState != null && z3 == lastSelectionState.startHandle) {
                    SelectionInfo lastInfo = (SelectionInfo) lastSelectionState.info;
                    if (transformedStart == lastInfo.start && transformedEnd == lastInfo.end) {
                        return j3;
                    }
                }
                // These are recorded before adjustment, so the next call compares against the raw
                // offsets, not the adjusted ones.
                this.lastDragState = currentSelectionState;
                this.lastOffset = offset;
                Selection updatedSelection;
                switch (selectionAdjustment.kind) {
                    // Kind 24 uses the raw offsets unchanged and marks the selection crossed when
                    // the state reports CROSSED. Kinds 25 and 26 snap to word and paragraph
                    // boundaries.
                    case 24: {
                        SelectionInfo info = (SelectionInfo) currentSelectionState.info;
                        updatedSelection = new Selection(info.anchorFor(info.start), info.anchorFor(info.end),
                                currentSelectionState.crossStatus() == CrossStatus.CROSSED);
                        break;
                    }
                    case 25:
                        updatedSelection = SelectionAdjustments.adjustToBoundary(currentSelectionState, SelectionDefaults.WORD_BOUNDARY);
                        break;
                    case 26:
                        updatedSelection = SelectionAdjustments.adjustToBoundary(currentSelectionState, SelectionDefaults.PARAGRAPH_BOUNDARY);
                        break;
                    default: {
                        Selection previousSelection = (Selection) currentSelectionState.previousSelection;
                        SelectionInfo info = (SelectionInfo) currentSelectionState.info;
                        // With no previous selection, the default kind falls back to word-boundary
                        // snapping.
                        if (previousSelection == null) {
                            updatedSelection = SelectionAdjustments.adjustToBoundary(currentSelectionState, SelectionDefaults.WORD_BOUNDARY);
                            break;
                        }
                        updatedSelection = previousSelection;
                        SelectionAnchor oldAnchor;
                        SelectionAnchor newAnchor;
                        SelectionAnchor newStart;
                        SelectionAnchor newEnd;
                        // Only the moving handle's anchor is recomputed; the other end is kept
                        // from the previous selection.
                        if (currentSelectionState.startHandle) {
                            oldAnchor = previousSelection.start;
                            newAnchor = SelectionAdjustments.updateAnchor(currentSelectionState, info, oldAnchor);
                            newStart = newAnchor;
                            newEnd = previousSelection.end;
                        } else {
                            oldAnchor = previousSelection.end;
                            newAnchor = SelectionAdjustments.updateAnchor(currentSelectionState, info, oldAnchor);
                            newStart = previousSelection.start;
                            newEnd = newAnchor;
                        }
                        // If the moved anchor is unchanged, the previous selection is kept as is.
                        // A crossed flag is set when the state reports CROSSED, or COLLAPSED with
                        // the start past the end.
                        if (!ObjectUtils.areEqual(newAnchor, oldAnchor)) {
                            boolean crossed = currentSelectionState.crossStatus() == CrossStatus.CROSSED
                                    || currentSelectionState.crossStatus() == CrossStatus.COLLAPSED && newStart.offset > newEnd.offset;
                            updatedSelection = new Selection(newStart, newEnd, crossed);
                            SelectionInfo currentInfo = (SelectionInfo) currentSelectionState.info;
                            SelectionAnchor startAnchor = updatedSelection.start;
                            SelectionAnchor endAnchor = updatedSelection.end;
                            // A collapsed selection is widened by one character so it never stays empty.
                            if (startAnchor.offset == endAnchor.offset) {
                                String layoutText = ((LayoutResult) currentInfo.layout).input.text.content;
                                if (previousSelection != null && layoutText.length() != 0) {
                                    boolean movingStart = currentSelectionState.startHandle;
                                    int anchorOffset = currentInfo.start;
                                    int length = layoutText.length();
                                    // At offset 0, the moving end is pushed to the following
                                    // character boundary. At the text end, it is pushed to the
                                    // preceding boundary. Elsewhere it moves backward when
                                    // movingStart XOR the previous crossed flag is true, and
                                    // forward otherwise.
                                    if (anchorOffset == 0) {
                                        int next = TextOffsets.following(0, layoutText);
                                        updatedSelection = movingStart
                                                ? Selection.copy(updatedSelection, SelectionAdjustments.anchorAt(startAnchor, currentInfo, next), null, true, 2)
                                                : Selection.copy(updatedSelection, null, SelectionAdjustments.anchorAt(endAnchor, currentInfo, next), false, 1);
                                        break;
                                    }
                                    if (anchorOffset == length) {
                                        int previous = TextOffsets.preceding(length, layoutText);
                                        if (movingStart) {
                                            updatedSelection = Selection.copy(updatedSelection, SelectionAdjustments.anchorAt(startAnchor, currentInfo, previous), null, false, 2);
                                            break;
                                        }
                                        updatedSelection = Selection.copy(updatedSelection, null, SelectionAdjustments.anchorAt(endAnchor, currentInfo, previous), true, 1);
                                        break;
                                    }
                                    boolean wasCrossed = previousSelection.crossed;
                                    int adjusted;
                                    if (movingStart ^ wasCrossed) {
                                        adjusted = TextOffsets.preceding(anchorOffset, layoutText);
                                    } else {
                                        adjusted = TextOffsets.following(anchorOffset, layoutText);
                                    }
                                    if (movingStart) {
                                        updatedSelection = Selection.copy(updatedSelection, SelectionAdjustments.anchorAt(startAnchor, currentInfo, adjusted), null, wasCrossed, 2);
                                        break;
                                    }
                                    updatedSelection = Selection.copy(updatedSelection, null, SelectionAdjustments.anchorAt(endAnchor, currentInfo, adjusted), wasCrossed, 1);
                                }
                            }
                        }
                        break;
                    }
                }
                // The adjusted anchors are mapped back to original offsets before being compared
                // with the incoming range.
                long a2 = TextOffsets.range(this.offsetMapping.toOriginal(updatedSelection.start.offset), this.offsetMapping.toOriginal(updatedSelection.end.offset));
                // An unchanged range returns the original without calling onValueChange or
                // touching any visibility state.
                if (!TextRanges.same(a2, j3)) {
                    boolean z5;
                    // This flag is true when the new range is exactly the old one with its ends
                    // swapped, such as 7..3 after 3..7.
                    if (TextRanges.isReversed(a2) != TextRanges.isReversed(j3) && TextRanges.same(TextOffsets.range((int) (a2 & 4294967295L), (int) (a2 >> 32)), j3)) {
                        z5 = true;
                    } else {
                        z5 = false;
                    }
                    boolean bothCollapsed
                            = TextRanges.isCollapsed(a2)
                            && TextRanges.isCollapsed(j3);
                    // Haptic feedback fires only when z4 is true, the text is non-empty, the range
                    // is not a mere swap, and not both ranges are collapsed.
                    if (z4
                            && text.content.length() > 0
                            && !z5
                            && !bothCollapsed) {
                        Haptics haptics = this.hapticFeedback;
                        if (haptics != null) {
                            haptics.perform(9);
                        }
                    }
                    // The new value keeps the incoming text and carries the new
                    // original-coordinate range.
                    this.onValueChange.invoke(createTextValue(text, a2));
                    // Toolbar visibility is updated only when z4 is false, showing the toolbar for
                    // a non-collapsed range.
                    if (!z4) {
                        updateToolbarVisibility(!TextRanges.isCollapsed(a2));
                    }
                    ScreenStateHolder layoutState2 = this.layoutState;
                    if (layoutState2 != null) {
                        layoutState2.touchActive.setValue(z4);
                    }
                    ScreenStateHolder layoutState3 = this.layoutState;
                    if (layoutState3 != null) {
                        // The start and end handles can show only for a non-collapsed range, and
                        // the cursor only for a collapsed one. Each also depends on
                        // HandleVisibility for its side.
                        layoutState3.startHandleShown.setValue(Boolean.valueOf(!TextRanges.isCollapsed(a2) && HandleVisibility.isVisible(this, true)));
                    }
                    ScreenStateHolder layoutState4 = this.layoutState;
                    if (layoutState4 != null) {
                        layoutState4.endHandleShown.setValue(Boolean.valueOf(!TextRanges.isCollapsed(a2) && HandleVisibility.isVisible(this, false)));
                    }
                    ScreenStateHolder layoutState5 = this.layoutState;
                    if (layoutState5 != null) {
                        layoutState5.cursorShown.setValue(Boolean.valueOf(TextRanges.isCollapsed(a2) && HandleVisibility.isVisible(this, true)));
                    }
                    return a2;
                }
                return j3;
            }
        }
        return TextRanges.ZERO;
    }
}
