/*
 * Compose UI for splitting an amount from a balance: a text field for the amount, a recipient row
 * with an initial avatar, name line and change label, a sheet plus confirm dialog that own all
 * input state, and a shared submit button and amount chip. Each composable opens a restart group,
 * builds a dirty mask from the caller's changed bits and its own change checks, then runs its body
 * or skips to the group end. It then stores a restart block that re-invokes it with the same
 * arguments. AmountDialog recomputes the amount limit and validity on each pass and hands its
 * state boxes to the sheet and dialog content. submitSplit starts a lookup for a typed query, and
 * errorText and formatDollars turn codes and numbers into display text.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public abstract class SplitUiKt {

    /**
     * Packed color values built once when the class loads; accentColor drives the cursor, avatar
     * initial, change label, chip-free texts and button colors, while secondaryColor fills the
     * avatar and also feeds the button colors.
     */
    public static final long accentColor = ComposeSupport.color(4284336805L);
    public static final long secondaryColor = ComposeSupport.color(4278465580L);
    public static final int defaultIndex = 0;

    /**
     * Shows the amount text in a large bold text field with an accent cursor, tied to a remembered
     * focus handle, and forwards edits through a handler stored on the first composition.
     */
    public static final void SplitDialogContent(String value, Lambda1 onValueChange, UiComposer composer, int changed) {
        composer.startRestartGroup(-82645544);
        int dirty = changed | (composer.changed(value) ? 4 : 2);
        // The body is skipped only when bit 0 is clear, value compared unchanged (2) and the
        // caller reported onValueChange unchanged (16). onValueChange is never compared here, so
        // its bits come only from changed. Example: same value gives 2, and a caller passing 16
        // makes dirty & 0x13 equal 18.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors theme = ThemeHolder.current(composer);
            // Remembered values come from positional slots read in call order, so every remember
            // step must keep its position; the empty sentinel marks a slot not yet filled on first
            // composition.
            Object focusSlot = composer.rememberedValue();
            SlotMarker empty = SlotDefaults.empty;
            if (focusSlot == empty) {
                focusSlot = new FocusHandle();
                composer.updateRememberedValue(focusSlot);
            }
            FocusHandle focusRequester = (FocusHandle) focusSlot;
            KeyboardHandle keyboard = (KeyboardHandle) composer.consume(Locals.keyboard);
            boolean keyboardChanged = composer.changed(keyboard);
            Object effectSlot = composer.rememberedValue();
            // The focus task is rebuilt whenever the keyboard handle changes, so it never keeps an
            // outdated keyboard; otherwise the stored instance is reused.
            if (keyboardChanged || effectSlot == empty) {
                effectSlot = new FocusTask(focusRequester, keyboard, null, (byte) 18);
                composer.updateRememberedValue(effectSlot);
            }
            // Keyed on the constant unit value rather than on value or keyboard.
            ComposeSupport.launchedEffect(composer, (Lambda2) effectSlot, UnitHolder.instance);
            KeyboardConfig keyboardOptions = new KeyboardConfig(9, 0, 123);
            TextAppearance textStyle = new TextAppearance(theme.primary, UiValues.sp(42), FontWeightValue.bold, Fonts.display, 0L, 3, 0L, 16744408);
            ColorBrush cursorBrush = new ColorBrush(accentColor);
            UiModifier modifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(BaseModifier.instance, 1.0F), focusRequester);
            Object handlerSlot = composer.rememberedValue();
            if (handlerSlot == empty) {
                handlerSlot = new ValueChangeHandler(onValueChange, (byte) 2);
                composer.updateRememberedValue(handlerSlot);
            }
            // dirty & 0xe hands value's two change bits to the text field as its first parameter's
            // bits; the other constants are fixed flags for the remaining arguments.
            ComposeHelpers.basicTextField(value, (Lambda1) handlerSlot, modifier, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush,
                    ComposableLambdas.remember(1346368533, new TextDecorationLambda(theme, value, (byte) 9), composer), composer, dirty & 0xe | 0x6180000, 221184, 16024);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the stored block
        // re-invokes this function with the original value, onValueChange and changed.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposableBlock((byte) 13, changed, value, onValueChange);
        }
    }

    /**
     * Lays out one recipient row: an avatar box with the uppercase initial, a weighted column with
     * the title and a formatted address, and a trailing change label that receives enabled and
     * onChange. Each of the three layout nodes is opened with startReusableNode and closed by
     * end(true) in nesting order.
     */
    public static final void SplitRow(SplitLabels labels, TransferCheck check, boolean enabled, Lambda0 onChange, UiComposer composer, int changed) {
        composer.startRestartGroup(1351606006);
        int dirty = changed | (composer.changed(labels) ? 4 : 2) | (composer.changed(check) ? 32 : 16) | (composer.changedBoolean(enabled) ? 256 : 128);
        // Mask 0x493 keeps bit 0 and the low bit of each of the four parameter fields; 1170 (2 +
        // 16 + 128 + 1024) means all four were reported unchanged. Only then can the body be
        // skipped. onChange is never compared here, so its bits come only from changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors theme = ThemeHolder.current(composer);
            String name = check.name;
            String email = check.email;
            // Fall back to the part of the address before '@' when no name is set
            if (TextHelpers.isBlank(name)) {
                // Example: a blank name with an address of the form local@domain gives local; an
                // address without '@' is used whole.
                name = TextHelpers.substringBefore(email, '@');
            }
            BaseModifier base = BaseModifier.instance;
            UiModifier rowModifier = ComposeHelpers.clip(androidx.compose.foundation.layout.c.c(base, 1.0F), ShapeFactory.rounded(14.0F));
            long surface = theme.surface;
            ShapeSpec rectangle = BasicShapes.rectangle;
            UiModifier paddedRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(rowModifier, surface, rectangle), 12.0F, 10.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValues rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ComposeHelpers.materialize(composer, paddedRow);
            NodeFactory constructor = NodeOps.constructor;
            // A new layout node is created on first insertion and the existing one is reused on
            // recomposition; the setters below then write measure policy, locals and modifier onto
            // whichever node is current.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeOps.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only on insertion or when it differs from the stored one,
            // avoiding a redundant node update.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeMisc.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            UiModifier avatarModifier = androidx.compose.foundation.a.b(ComposeHelpers.clip(androidx.compose.foundation.layout.c.j(base, 38.0F), ShapeFactory.circle),
                    secondaryColor, rectangle);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalValues boxLocals = composer.currentLocalMap();
            UiModifier boxMaterialized = ComposeHelpers.materialize(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocalMap, boxLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeMisc.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, boxMaterialized);
            // Takes the first character of the name and upper-cases it with Locale.ROOT, so device
            // language rules cannot alter the letter; an empty name yields an empty initial.
            String initial = TextHelpers.take(1, name).toUpperCase(Locale.ROOT);
            FontWeightValue bold = FontWeightValue.bold;
            long initialSize = UiValues.sp(16);
            long accent = accentColor;
            Texts.text(initial, null, accent, initialSize, bold, null, null, 0, 0, null, composer, 28032, 0, 2018);
            // Closes the avatar box node so the spacer and column that follow become its siblings
            // inside the row.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValues columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ComposeHelpers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeMisc.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            // Joins the recipient label and name with a middle dot; both text lines below are
            // capped at one line.
            String title = ComposeMisc.concat(labels.recipientLabel, " \u00b7 ", name);
            long primary = theme.primary;
            FontWeightValue semiBold = FontWeightValue.semiBold;
            Texts.text(title, null, primary, UiValues.sp(14), semiBold, null, null, 1, 0, null, composer, 12610560, 0, 1890);
            Texts.text(Formatters.formatAddress(email), null, theme.highlight, UiValues.sp(12), null, null, null, 1, 0, null, composer, 12585984, 0, 1906);
            composer.end(true);
            String changeLabel = labels.changeLabel;
            long changeSize = UiValues.sp(13);
            // enabled and onChange go into the change label's modifier chain together with an
            // 8-unit rounded clip.
            Texts.text(changeLabel, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(ComposeHelpers.clip(base, ShapeFactory.rounded(8.0F)), enabled,
                    null, onChange, 6), 8.0F, 6.0F), accent, changeSize, semiBold, null, null, 0, 0, null, composer, 28032, 0, 2016);
            // Closes the outer row node; removing or reordering any end(true) call would attach
            // later children to the wrong parent.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartBlock(labels, check, enabled, onChange, changed, (byte) 9);
        }
    }

    /**
     * Owns every piece of state for the split flow and shows it in a sheet, adding a confirm
     * dialog once a recipient is selected and confirmation is requested.
     */
    public static final void AmountDialog(double balance, Lambda2 onSubmit, Lambda3 onSuccess, Lambda0 onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(125322953);
        int dirty;
        // Each parameter's two bits are computed only when the caller left them at zero; balance
        // is compared by value and the three callbacks by instance. Example: changed 0 with an
        // unchanged balance gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedDouble(balance) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSubmit) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSuccess) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors theme = ThemeHolder.current(composer);
            SplitLabels labels = AppStrings.current(composer).screens.transfer.split;
            // Nine slots follow in fixed order: task scope, recipient text, selected check, amount
            // text, submitting flag, submit error, confirm visibility, lookup error and request
            // id.
            Object scopeSlot = composer.rememberedValue();
            SlotMarker empty = SlotDefaults.empty;
            if (scopeSlot == empty) {
                scopeSlot = ComposeSupport.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            TaskScope scope = (TaskScope) scopeSlot;
            KeyboardHandle keyboard = (KeyboardHandle) composer.consume(Locals.keyboard);
            Object recipientSlot = composer.rememberedValue();
            if (recipientSlot == empty) {
                recipientSlot = UiValues.mutableState("");
                composer.updateRememberedValue(recipientSlot);
            }
            StateBox recipientInput = (StateBox) recipientSlot;
            Object checkSlot = composer.rememberedValue();
            if (checkSlot == empty) {
                checkSlot = UiValues.mutableState(null);
                composer.updateRememberedValue(checkSlot);
            }
            StateBox selectedCheck = (StateBox) checkSlot;
            Object amountSlot = composer.rememberedValue();
            if (amountSlot == empty) {
                amountSlot = UiValues.mutableState("");
                composer.updateRememberedValue(amountSlot);
            }
            StateBox amountInput = (StateBox) amountSlot;
            Object submittingSlot = composer.rememberedValue();
            if (submittingSlot == empty) {
                submittingSlot = UiValues.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(submittingSlot);
            }
            StateBox submitting = (StateBox) submittingSlot;
            Object submitErrorSlot = composer.rememberedValue();
            if (submitErrorSlot == empty) {
                submitErrorSlot = UiValues.mutableState(null);
                composer.updateRememberedValue(submitErrorSlot);
            }
            StateBox submitError = (StateBox) submitErrorSlot;
            Object confirmSlot = composer.rememberedValue();
            if (confirmSlot == empty) {
                confirmSlot = UiValues.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(confirmSlot);
            }
            StateBox confirmVisible = (StateBox) confirmSlot;
            Object lookupErrorSlot = composer.rememberedValue();
            if (lookupErrorSlot == empty) {
                lookupErrorSlot = UiValues.mutableState(null);
                composer.updateRememberedValue(lookupErrorSlot);
            }
            StateBox lookupError = (StateBox) lookupErrorSlot;
            Object requestIdSlot = composer.rememberedValue();
            if (requestIdSlot == empty) {
                // A random id created on the first composition and kept across recompositions, so
                // the confirm content always receives the same value.
                requestIdSlot = UUID.randomUUID().toString();
                composer.updateRememberedValue(requestIdSlot);
            }
            String requestId = (String) requestIdSlot;
            TransferCheck check = (TransferCheck) selectedCheck.getValue();
            double amount = 0.0;
            double maxAmount;
            // Without a selected recipient the limit is the balance minus 2, never below zero
            if (check != null) {
                maxAmount = check.maxAmount;
            } else {
                maxAmount = balance - 2.0;
                if (maxAmount < 0.0) {
                    maxAmount = 0.0;
                }
            }
            // Empty or unparseable amount text leaves amount at 0, which then fails the minimum
            // check.
            Double parsed = NumberParsing.toDoubleOrNull((String) amountInput.getValue());
            if (parsed != null) {
                amount = parsed;
            }
            boolean amountValid;
            // Valid amounts lie between 5 and maxAmount; the 1e-9 slack lets a value equal to the
            // limit pass despite floating-point rounding. Example: balance 10 with no recipient
            // gives a limit of 8, so 6 is valid while 4 and 9 are not.
            if (amount >= 5.0 && amount <= maxAmount + 1e-09) {
                amountValid = true;
            } else {
                amountValid = false;
            }
            // When the limit is below the minimum of 5 no amount can be valid; a balance of 6
            // without a recipient gives 4, so canSplit is false.
            boolean canSplit = maxAmount >= 5.0;
            // Bits 10 to 12 hold onDismiss's change state; 2048 means changed, which forces the
            // guard to be rebuilt around the new callback, otherwise the stored guard is reused.
            int dismissChanged = (dirty & 0x1c00) != 2048 ? 0 : 1;
            Object dismissSlot = composer.rememberedValue();
            if (dismissChanged != 0 || dismissSlot == empty) {
                dismissSlot = new DismissGuard(onDismiss, submitting, (byte) 9);
                composer.updateRememberedValue(dismissSlot);
            }
            // The sheet content receives every state box plus this pass's amount, limit and
            // validity; since the amount text and selected check are read above, edits to them
            // recompose this function and refresh those values.
            Sheets.show((Lambda0) dismissSlot,
                    ComposableLambdas.remember(1510783821,
                    new SplitSheetContent(labels, theme, onDismiss, canSplit, keyboard, scope, onSubmit, amount, maxAmount, balance, amountValid, lookupError,
                    selectedCheck, recipientInput, submitting, submitError, amountInput, confirmVisible), composer), composer, 48);
            TransferCheck confirmedCheck = (TransferCheck) selectedCheck.getValue();
            // The dialog appears only while confirmation is requested and a recipient check is
            // selected; the two replace groups use different keys so switching branches discards
            // the other branch's slots, and end(false) closes whichever was opened.
            if ((Boolean) confirmVisible.getValue() && confirmedCheck != null) {
                composer.startReplaceGroup(1175981216);
                long dialogColor = theme.dialogBackground;
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    // The close action holds only the confirm visibility state, so it is created
                    // once and never rebuilt.
                    closeSlot = new DismissAction(confirmVisible, (byte) 5);
                    composer.updateRememberedValue(closeSlot);
                }
                // The confirm content gets the amount, selected check, request id and onSuccess
                // together with the submitting, error and visibility states.
                Dialogs.alert((Lambda0) closeSlot, ComposableLambdas.remember(1600460316, new ConfirmButtonContent(amount, scope, onSuccess, confirmVisible, submitting,
                        submitError, lookupError, confirmedCheck, labels, requestId), composer),
                        null, ComposableLambdas.remember(-1713552166, new ComposableBlock(confirmVisible, theme, (byte) 14), composer),
                        ComposableLambdas.remember(-732597352, new ComposableBlock(labels, theme, (byte) 15), composer),
                        ComposableLambdas.remember(1905363703, new DialogTextContent(labels, amount, confirmedCheck, theme, (byte) 1), composer), null, dialogColor,
                        0L, 0L, 0L, null, composer, 1772598, 0, 16020);
            } else {
                composer.startReplaceGroup(1165855097);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AmountDialogRestart(balance, onSubmit, onSuccess, onDismiss, changed);
        }
    }

    /**
     * Starts a lookup for the typed query unless one is already running or the query is blank.
     * loading is set true and the previous error cleared before the task launches, so a second
     * call during the lookup stops at the guard. The task receives lookup, query, result, labels,
     * error and loading and runs on scope; the keyboard is hidden first when one is present.
     */
    public static final void submitSplit(KeyboardHandle keyboard, TaskScope scope, StateBox loading, StateBox query, StateBox error, Lambda2 lookup, StateBox result,
            SplitLabels labels) {
        if (!(Boolean) loading.getValue() && !TextHelpers.isBlank((String) query.getValue())) {
            if (keyboard != null) {
                ((KeyboardHandleImpl) keyboard).hide();
            }
            loading.setValue(Boolean.TRUE);
            error.setValue(null);
            Launcher.launch(scope, null, null, new SubmitTask(lookup, query, result, labels, error, loading, null), 3);
        }
    }

    public static final void SubmitButton(String label, boolean enabled, boolean loading, Lambda0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(778372744);
        // label's bits are always computed, enabled's and loading's only when the caller left them
        // zero, and onClick's always by instance; the skip test uses the same 1170 pattern as
        // SplitRow.
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changedBoolean(loading) ? 256 : 128) : dirty) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            // Example: enabled true with loading true gives a non-clickable button.
            boolean clickable = enabled && !loading;
            UiModifier modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(BaseModifier.instance, 1.0F), 52.0F);
            RoundedShape shape = ShapeFactory.rounded(16.0F);
            Insets padding = ButtonStyles.contentPadding;
            long accent = accentColor;
            // The disabled pair reuses the accent and secondary colors at 35% and 60% alpha.
            long disabledContainer = ColorMath.withAlpha(0.35F, accent);
            long secondary = secondaryColor;
            // dirtyAll >> 9 & 0xe moves onClick's bits (1024 or 2048) down to the first
            // parameter's field (2 or 4), since onClick is the button's first argument.
            Buttons.button(onClick, modifier, clickable, shape, ButtonStyles.colors(accent, secondary, disabledContainer, ColorMath.withAlpha(0.6F, secondary), composer, 0), null, null, null,
                    ComposableLambdas.remember(-1784980328, new ButtonLabelContent(loading, label, (byte) 1), composer), composer, dirtyAll >> 9 & 0xe | 0x30000030, 480);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SubmitButtonRestart(label, enabled, loading, onClick, changed);
        }
    }

    /**
     * Renders text as bordered, pill-shaped single-line text that forwards onClick; the caller's
     * modifier is the base of the chain, so size and placement are decided outside.
     */
    public static final void AmountChip(String text, UiModifier modifier, Lambda0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(496793874);
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(text) ? 4 : 2) : changed) | (composer.changed(modifier) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        // Mask 0x93 covers bit 0 and the low bits of the three parameters; 146 (2 + 16 + 128)
        // means all three are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors theme = ThemeHolder.current(composer);
            // A 999-unit corner radius exceeds half the chip height, so the ends render fully
            // round.
            RoundedShape pill = ShapeFactory.rounded(999.0F);
            long primary = theme.primary;
            FontWeightValue medium = FontWeightValue.medium;
            long size = UiValues.sp(14);
            Texts.text(text, androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(Borders.border(ComposeHelpers.clip(modifier, pill), 1.0F,
                    theme.outline, pill), false, null, onClick, 7), 0.0F, 10.0F, 1), primary, size, medium, null, new TextAlignment(3), 1, 0, null, composer,
                    dirty & 0xe | 0xc06c00, 0, 1824);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ChipRestart(text, modifier, onClick, changed, (byte) 1);
        }
    }

    /**
     * Maps the four known error codes to their labels; any other non-null code is returned
     * unchanged and null becomes the literal "Error". Example: "self" gives labels.selfError,
     * while an unknown "other_code" is shown as is.
     */
    public static final String errorText(SplitLabels labels, String code) {
        if (code != null) {
            switch (code) {
                case "keep_min":
                    return labels.keepMinError;
                case "min":
                    return labels.minError;
                case "self":
                    return labels.selfError;
                case "not_found":
                    return labels.notFoundError;
                default:
                    break;
            }
        }
        if (code == null) {
            return "Error";
        }
        return code;
    }

    /**
     * Formats with US grouping and exactly two decimals: 1234.5 becomes "$1,234.50" and -3 becomes
     * "$-3.00", with the sign after the dollar sign.
     */
    public static final String formatDollars(double amount) {
        return String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }
}
