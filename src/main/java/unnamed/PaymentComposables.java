package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Abstract and made only of static members, so it acts as a namespace for the composables and
 * colors below rather than something to instantiate.
 */
public abstract class PaymentComposables {
    /**
     * Preset top-up amounts. TopUpSheet treats a current amount that equals none of these Doubles
     * as a custom amount: 25.0 opens in preset mode, while 30.0 opens in custom mode with "30"
     * already typed in the field.
     */
    public static final List amountPresets = TextUtils2.listOf(new Double[]{10.0, 25.0, 50.0, 100.0});
    /**
     * Background of the balance card when the balance is not unlimited; colorPending replaces it
     * for unlimited balances.
     */
    public static final long colorSurfaceTint = FingerprintUtils.color(4279201366L);
    /**
     * Border of the normal balance card, drawn 1 wide. Unlimited cards use a gold border 1.5 wide
     * instead.
     */
    public static final long colorBorder = FingerprintUtils.color(4280131189L);
    /**
     * Color of the balance title on the normal card; colorMuted takes its place on the unlimited
     * card.
     */
    public static final long colorWarning = FingerprintUtils.color(4288668107L);
    /**
     * Container color shared by every ActionButton, which means the transfer and receipts buttons
     * on the balance card.
     */
    public static final long colorSuccess = FingerprintUtils.color(4278734913L);
    /**
     * Content color of the main balance button. When that button is disabled, the same color is
     * used at 0.6 alpha.
     */
    public static final long colorError = FingerprintUtils.color(4278465580L);
    /**
     * Background of the balance card when the balance is unlimited.
     */
    public static final long colorPending = FingerprintUtils.color(4279111182L);
    /**
     * Balance title color used only for unlimited balances.
     */
    public static final long colorMuted = FingerprintUtils.color(4288448086L);
    /**
     * Text and border color of a selected SelectableChip; unselected chips use the theme's text
     * and border colors instead.
     */
    public static final long colorInfo = FingerprintUtils.color(4284336805L);
    /**
     * Background fill of a selected chip; unselected chips get a transparent fill.
     */
    public static final long colorDisabled = FingerprintUtils.color(4278465580L);

    /**
     * Shows a full-screen dialog whose card, sheet, title and input sections all share the state
     * remembered here: three text fields, a nullable selection, a submitted flag and a launch
     * scope. onClickClose takes bits 1-2 of changed and bottomContent bits 4-5; in the dirty mask,
     * 4 means changed and 2 means unchanged. Example: both unchanged gives 2|16 = 18, and (dirty &
     * 0x13) equals 18, so the body may be skipped. A changed onClickClose gives 4|16 = 20, which
     * masks to 16, so the body runs.
     */
    public static final void PaymentHeader(ClickAction onClickClose, Function3Type bottomContent, UiComposer composer, int changed) {
        composer.startRestartGroup(1397303087);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onClickClose) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(bottomContent) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Six remembered slots are read in a fixed order. On first composition each one
            // returns the empty marker and is filled; on later compositions the same objects come
            // back. Inserting or reordering a remember call here would hand each variable another
            // variable's state.
            Object firstValue = composer.rememberedValue();
            ExchangeUtils emptyMarker = ComposerDefaults.empty;
            if (firstValue == emptyMarker) {
                firstValue = StateAndUnits.mutableStateOf("");
                composer.updateRememberedValue(firstValue);
            }
            MutableValue firstText = (MutableValue) firstValue;
            Object secondValue = composer.rememberedValue();
            if (secondValue == emptyMarker) {
                secondValue = StateAndUnits.mutableStateOf("");
                composer.updateRememberedValue(secondValue);
            }
            MutableValue secondText = (MutableValue) secondValue;
            Object thirdValue = composer.rememberedValue();
            if (thirdValue == emptyMarker) {
                thirdValue = StateAndUnits.mutableStateOf("");
                composer.updateRememberedValue(thirdValue);
            }
            MutableValue thirdText = (MutableValue) thirdValue;
            Object selectionValue = composer.rememberedValue();
            if (selectionValue == emptyMarker) {
                // The selection starts as null, unlike the three text fields, which start as empty
                // strings.
                selectionValue = StateAndUnits.mutableStateOf(null);
                composer.updateRememberedValue(selectionValue);
            }
            MutableValue selection = (MutableValue) selectionValue;
            Object submittedValue = composer.rememberedValue();
            if (submittedValue == emptyMarker) {
                // The submitted flag is shared by the dismiss action, the card content, the sheet
                // section and the input content, so a write from any one of them is seen by all
                // the others.
                submittedValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(submittedValue);
            }
            MutableValue submitted = (MutableValue) submittedValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == emptyMarker) {
                // The scope is kept in a slot so every recomposition passes the same scope object
                // to the card content.
                scopeValue = FingerprintUtils.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            LaunchScope scope = (LaunchScope) scopeValue;
            AppColors colors = AppTheme.colors(composer);
            HostService hostService = (HostService) composer.consume(HostLocals.service);
            ScreenRepository strings = LocalizedStrings.current(composer);
            long background = colors.sheetBackground;
            // closeChanged is 1 only when onClickClose's slot reads 4 (changed). Because the
            // dismiss action captures onClickClose, it is rebuilt in that case and otherwise
            // reused from its slot.
            int closeChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object dismissValue = composer.rememberedValue();
            if (closeChanged != 0 || dismissValue == emptyMarker) {
                dismissValue = new StateAction(onClickClose, submitted, (byte) 6);
                composer.updateRememberedValue(dismissValue);
            }
            // Each section lambda is wrapped in a remembered composition holder with its own key,
            // so a section can be re-run without rebuilding the others. The card content gets the
            // scope, bottomContent and every remembered state; the input content gets the host
            // service as well.
            FullScreenDialog.render((ClickAction) dismissValue,
                    UiComponentsKt.rememberCompositionHolder(1781126519, new CardContent(scope, bottomContent, onClickClose, submitted, firstText, secondText, thirdText, selection, strings), composer),
                    null,
                    UiComponentsKt.rememberCompositionHolder(833074553, new SheetSection(onClickClose, submitted, strings, colors), composer),
                    UiComponentsKt.rememberCompositionHolder(-114977413, new TitleContent(strings, colors, (byte) 10), composer),
                    UiComponentsKt.rememberCompositionHolder(-589003396, new InputContent(hostService, firstText, submitted, selection, strings, secondText, thirdText), composer),
                    null, background, 0L, 0L, 0L, null, composer, 1772592, 0, 16020);
        } else {
            // Nothing relevant changed and skipping is allowed, so the group's previous output is
            // kept as is.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The block stored in it
        // re-invokes this function with the same arguments and the caller's original changed
        // flags.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PairRestart(onClickClose, bottomContent, changed, (byte) 2);
        }
    }

    /**
     * Draws small clickable text. The text is clipped to a rounded shape of radius 8, made
     * clickable with onClick, then padded by 6 and 8.
     */
    public static final void TappableLabel(String text, long color, ClickAction onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-28634448);
        // text and color are always compared. onClick is compared only when the caller left its
        // slot open, meaning bits 0x180 of changed are 0.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedLong(color) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the "unchanged" bit of each of the three slots (2, 16 and 128).
        // The composer may skip only when the result is exactly 146, which means all three
        // arguments are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Font size is fixed at 12 sp, and the clip shape is rebuilt on each executed pass.
            long fontSize = StateAndUnits.sp(12);
            RoundedShape shape = ShapeFactory.rounded(8.0F);
            // The text's own slot is forwarded as bits 1-3. The color slot is shifted left by 3
            // into AppText's third position, so AppText can skip work for unchanged inputs. 0xc00
            // is a fixed flag for the font-size slot.
            AppText.text(text, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(ModifierUtils.clip(BaseModifier.empty, shape), false,
                    null, onClick, 7), 6.0F, 8.0F), color, fontSize, null, null, null, 0, 0, null, composer,
                    dirty & 0xe | 0xc00 | dirty << 3 & 0x380, 0, 2032);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LabelRestart(text, color, onClick, changed);
        }
    }

    /**
     * Shows a card with a history icon, a title, and then either the rows whose isShown() is true
     * or a no-transactions message. rows is compared by instance, so a new list object holding
     * equal rows still counts as changed and causes a re-run.
     */
    public static final void PaymentList(List rows, UiComposer composer, int changed) {
        composer.startRestartGroup(-1049975121);
        int dirty = changed | (composer.changedInstance(rows) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = AppTheme.colors(composer);
            ScreenRepository strings = LocalizedStrings.current(composer);
            // The filtering is redone on every executed composition. Kept rows stay in their input
            // order, and a list with no shown rows takes the empty-message branch.
            ArrayList shownRows = new ArrayList<>();
            Iterator iterator = rows.iterator();
            while (iterator.hasNext()) {
                Object row = iterator.next();
                if (((Transaction) row).isShown()) {
                    shownRows.add(row);
                }
            }
            BaseModifier base = BaseModifier.empty;
            // The card spans the full width, is clipped and themed with radius 16, and is padded
            // by 16 inside.
            UiModifier fullWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            AppTheme.colors(composer);
            UiModifier cardModifier = androidx.compose.foundation.layout.a.k(ModifierExtras.themedCard(ModifierUtils.clip(fullWidth, ShapeFactory.rounded(16.0F)), ShapeFactory.rounded(16.0F), composer), 16.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // The node pattern used throughout this class works in four steps. It captures the key
            // hash and local map, starts a reusable node, and creates the node on insertion or
            // reuses the existing one. It then sets the measure policy, the locals, the key hash
            // and the modifier. The key hash is written only when inserting or when the remembered
            // hash differs, so a stable hash is not rewritten on every pass.
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = ModifierUtils.materialize(composer, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), columnHash)) {
                ComposeUtilsKt.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, columnModifier);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Header row: icon, spacer and bold title, all centered vertically.
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowModifier = ModifierUtils.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), rowHash)) {
                ComposeUtilsKt.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowModifier);
            // The history icon is 20 in size and tinted with the theme's secondary text color.
            VectorIcon historyIcon = ButtonKit.historyIcon();
            long iconTint = colors.textSecondary;
            IconView.icon(historyIcon, null, androidx.compose.foundation.layout.c.j(base, 20.0F), iconTint, composer, 432, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.j(base, 8.0F));
            String title = strings.transactionsTitle;
            long titleColor = colors.textPrimary;
            FontWeights bold = FontWeights.bold;
            AppText.text(title, null, titleColor, StateAndUnits.sp(16), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            // The header row opened above has no other end call before the list. This call must
            // therefore close the row and add the 12 gap before anything is emitted into the
            // column.
            ComposeUtilsKt.endWithSpacer(composer, true, base, 12.0F, composer);
            // The empty and non-empty branches use different group keys, so their slot contents
            // stay apart when the list switches between having rows and having none.
            if (shownRows.isEmpty()) {
                composer.startReplaceGroup(1628573604);
                AppText.text(strings.noTransactions, null, colors.textSecondary, StateAndUnits.sp(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1628745716);
                // The size is read once; the filtered list is local and does not change inside the
                // loop.
                int size = shownRows.size();
                int position = 0;
                int index = 0;
                while (position < size) {
                    Object row = shownRows.get(position);
                    position++;
                    int nextIndex = index + 1;
                    // index only turns negative after wrapping past Integer.MAX_VALUE. In that
                    // case an overflow error is thrown rather than rendering further rows.
                    if (index < 0) {
                        TextUtils2.throwIndexOverflow();
                        throw null;
                    }
                    // Each row is passed changed = 0, so TransactionRow compares the row itself
                    // instead of trusting a flag from here.
                    TransactionRow((Transaction) row, composer, 0);
                    // Spacer between rows, none after the last one
                    if (index != shownRows.size() - 1) {
                        // groupSpacer opens the group that the shared end(false) below closes. The
                        // else branch opens an empty group under its own key, so both paths leave
                        // exactly one group to close. With three rows, spacers follow rows 0 and 1
                        // only.
                        ComposeUtilsKt.groupSpacer(composer, -769158795, base, 10.0F, composer);
                    } else {
                        composer.startReplaceGroup(-805289605);
                    }
                    composer.end(false);
                    index = nextIndex;
                }
                composer.end(false);
            }
            // Closes the card column that was opened at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ListRestart(rows, changed, (byte) 3);
        }
    }

    public static final void TransactionRow(Transaction paymentRow, UiComposer composer, int changed) {
        composer.startRestartGroup(-2025470122);
        // The row is checked with changed(), not changedInstance() as PaymentList uses for its
        // list.
        int dirty = changed | (composer.changed(paymentRow) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = AppTheme.colors(composer);
            ScreenRepository strings = LocalizedStrings.current(composer);
            // The locale comes from the composition and is used only for the date format; all text
            // matching below uses Locale.ROOT.
            Locale locale = TextUtils2.currentLocale(composer);
            // Full-width row clipped to radius 10 over the theme's row background, padded by 12
            // and 10.
            UiModifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.c(BaseModifier.empty,
                    1.0F), ShapeFactory.rounded(10.0F)), colors.rowBackground, BackgroundShapes.rectangle), 12.0F, 10.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier materializedRow = ModifierUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), rowHash)) {
                ComposeUtilsKt.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materializedRow);
            // Weight 1 with fill true makes the text column take all the width left after the type
            // label that follows it in the row.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier materializedColumn = ModifierUtils.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), columnHash)) {
                ComposeUtilsKt.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedColumn);
            // amount, type and currency drive the first line. type is reassigned later, when the
            // type label is built.
            double amount = paymentRow.amount;
            String type = paymentRow.type;
            String currency = paymentRow.currency;
            // Negative amounts get a minus sign, incoming transfers a plus sign
            String amountText = TextUtils2.displayText(amount < 0.0 ? "\u2212".concat(formatAmount(currency, -amount))
                    : TextUtils3.contains(type, "transfer", false) ? "+".concat(formatAmount(currency, amount)) : formatAmount(currency, amount));
            // Negative amounts use the accent color and everything else uses textPrimary. Example:
            // -12.5 in "usd" shows "−$12.50" in accent, and 40 in "eur" with a type containing
            // "transfer" shows "+40.00 EUR".
            long amountColor = amount < 0.0 ? Palette.accent : colors.textPrimary;
            FontWeights semiBold = FontWeights.semiBold;
            AppText.text(amountText, null, amountColor, StateAndUnits.sp(14), semiBold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            String status = paymentRow.status;
            // Status keys are trimmed and lowercased with Locale.ROOT, so " Confirmed " matches
            // regardless of device language. Two keys, confirmed and finished, share the completed
            // label.
            String trimmedStatus = StringUtils.trim(status).toString();
            Locale root = Locale.ROOT;
            String statusKey = trimmedStatus.toLowerCase(root);
            String statusText;
            switch (statusKey) {
                case "expired":
                    statusText = strings.statusExpired;
                    break;
                case "failed":
                    statusText = strings.statusFailed;
                    break;
                case "confirmed":
                    statusText = strings.statusCompleted;
                    break;
                case "refunded":
                    statusText = strings.statusRefunded;
                    break;
                case "finished":
                    statusText = strings.statusCompleted;
                    break;
                case "partially_paid":
                    statusText = strings.statusPartiallyPaid;
                    break;
                default:
                    {
                        // Unknown statuses fall back to the raw status, not the trimmed one, with
                        // underscores turned into spaces and the first character uppercased.
                        // "waiting_for_funds" becomes "Waiting for funds". An empty status stays
                        // empty because of the length check.
                        statusText = status.replace('_', ' ');
                        if (statusText.length() > 0) {
                            String firstLetter = String.valueOf(statusText.charAt(0));
                            String upperLetter = firstLetter.toUpperCase(root);
                            statusText = upperLetter + statusText.substring(1);
                        }
                        break;
                    }
            }
            String createdAt = paymentRow.createdAt;
            Object dateResult;
            // Parses the first ten characters of createdAt as an ISO yyyy-MM-dd date and formats
            // it as day plus short month in the composition locale. Any exception from taking,
            // parsing or formatting is caught and stored as a Failure instead of being thrown.
            try {
                dateResult = LocalDate.parse(StringUtils.take(10, createdAt)).format(DateTimeFormatter.ofPattern("d MMM", locale));
            } catch (Throwable error) {
                dateResult = new Failure(error);
            }
            // On failure the raw ten-character prefix is shown instead, so a malformed timestamp
            // still produces a visible line.
            String rawDate = StringUtils.take(10, createdAt);
            // Status and date are joined by a middle dot on one muted 11 sp line.
            AppText.text(ComposeUtilsKt.concat(statusText, " \u00b7 ", (String) (dateResult instanceof Failure ? rawDate : dateResult)), null, colors.textMuted, StateAndUnits.sp(11), null, null, null,
                    0, 0, null, composer, 3072, 0, 2034);
            // Closes the weighted column; the type label below is emitted directly into the row,
            // to the right of the column.
            composer.end(true);
            String counterparty = paymentRow.counterparty;
            // Type keys are matched in the same trimmed, lowercase way as statuses. transfer_out
            // and transfer_in fill the counterparty into localized templates, with a null
            // counterparty becoming an empty string. Two further fixed keys map to fixed source
            // labels.
            String trimmedType = StringUtils.trim(type).toString();
            Locale typeRoot = Locale.ROOT;
            String typeKey = trimmedType.toLowerCase(typeRoot);
            switch (typeKey) {
                case "transfer_out":
                    // String.format uses the default locale here, and the template must hold
                    // exactly one placeholder for the counterparty.
                    type = String.format(strings.extra.payment.transfer.sentTo, Arrays.copyOf(new Object[]{TextUtils2.displayText(counterparty == null ? "" : counterparty)}, 1));
                    break;
                case "transfer_in":
                    type = String.format(strings.extra.payment.transfer.receivedFrom, Arrays.copyOf(new Object[]{TextUtils2.displayText(counterparty == null ? "" : counterparty)}, 1));
                    break;
                case "manual":
                    type = strings.sourceManual;
                    break;
                case "nowpayments":
                    type = strings.sourceNowPayments;
                    break;
                default:
                    // Other types keep their raw, untrimmed text with only the first character
                    // uppercased: "card_topup" becomes "Card_topup". Unlike the status fallback,
                    // underscores are kept.
                    if (type.length() > 0) {
                        String firstLetter = String.valueOf(type.charAt(0));
                        String upperLetter = firstLetter.toUpperCase(typeRoot);
                        type = upperLetter + type.substring(1);
                    }
                    break;
            }
            AppText.text(type, null, colors.textSecondary, StateAndUnits.sp(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            // Closes the row node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ItemBlock(paymentRow, changed, (byte) 5);
        }
    }

    /**
     * Top-level payments screen. It reads remembered Boolean flags and a nullable info-dialog
     * kind, then shows exactly one of five views: settings panel, account panel, wallet panel,
     * connect panel, or the main scrolling content. After the main content it adds whichever info
     * dialog, top-up sheet, transfer dialog, receipt sheet and wallet sheet are open. The actions
     * handed to the children are built from these state holders, so opening or closing a panel is
     * a state write followed by recomposition.
     */
    public static final void PaymentCard(Account account, PaymentState paymentState, Insets contentPadding, WalletType walletType, AddressKind walletAddress,
            ClickAction onWalletTypeChange, FloatFunction onWalletAddressChange, ClickAction onClickScanQr, ClickAction onSend, Function3Type onOpenDapp,
            FloatFunction onTransferSuccess, FloatFunction onSignOut, ClickAction onClearSendError, boolean active,
            ClickAction onClearCurrentAddressWalletType, Function2Type connectEcosystemWallets, Function3Type connectExternalWallet,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-593531466);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(account) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed decides whether paymentState is compared by changed() or by
            // instance.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(paymentState) : composer.changedInstance(paymentState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // walletType and walletAddress are compared by ordinal, which is enough for enum
            // values and avoids a general equality check.
            dirty |= composer.changedInt(walletType.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(walletAddress.ordinal()) ? 16384 : 8192;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onWalletAddressChange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClickScanQr) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onSend) ? 67108864 : 33554432;
        }
        // The first ten parameters use dirtyAll. Slots that are never compared keep whatever bits
        // the caller supplied.
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onOpenDapp) ? 536870912 : 268435456) : dirty;
        // The remaining parameters use a second mask, dirtyExtra, which starts again at bit 1 with
        // onTransferSuccess. These are compared regardless of the caller's flags, except
        // onClearCurrentAddressWalletType, whose fifth slot is fixed at 0x6000.
        int dirtyExtra = 0x6000 | (composer.changedInstance(onTransferSuccess) ? 4 : 2) | (composer.changedInstance(onSignOut) ? 32 : 16)
                | (composer.changedInstance(onClearSendError) ? 256 : 128) | (composer.changedBoolean(active) ? 2048 : 1024)
                | (composer.changedInstance(connectEcosystemWallets) ? 131072 : 65536) | (composer.changedInstance(connectExternalWallet) ? 1048576 : 524288);
        // The body runs when either mask has a checked slot outside the unchanged pattern.
        // 306717842 is 0x12482492, the "2" bit of each masked slot in dirtyAll, and 599186 is
        // 0x92492 for dirtyExtra.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12482493) != 306717842 || (0x92493 & dirtyExtra) != 599186)) {
            // No parameter has a default value, so the defaults section only matters when bit 0 of
            // changed is set and the stored defaults are still valid.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            AppColors colors = AppTheme.colors(composer);
            ScreenRepository strings = LocalizedStrings.current(composer);
            String identifier;
            // A null account or a null identifier becomes an empty string. That also keeps the
            // account panel closed, because the account panel needs a non-blank identifier.
            if (account != null) {
                identifier = account.identifier;
            } else {
                identifier = null;
            }
            if (identifier == null) {
                identifier = "";
            }
            // Eleven slots are read in a fixed order: five flags, the effect block, three more
            // flags, openedFromConnect and the info-dialog kind. Every flag starts false and the
            // kind starts null, so a fresh screen shows the main content with nothing open.
            Object accountPanelValue = composer.rememberedValue();
            ExchangeUtils emptyMarker = ComposerDefaults.empty;
            if (accountPanelValue == emptyMarker) {
                accountPanelValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(accountPanelValue);
            }
            MutableValue accountPanelVisible = (MutableValue) accountPanelValue;
            Object walletPanelValue = composer.rememberedValue();
            if (walletPanelValue == emptyMarker) {
                walletPanelValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(walletPanelValue);
            }
            MutableValue walletPanelVisible = (MutableValue) walletPanelValue;
            Object settingsValue = composer.rememberedValue();
            if (settingsValue == emptyMarker) {
                settingsValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(settingsValue);
            }
            MutableValue settingsVisible = (MutableValue) settingsValue;
            Object connectPanelValue = composer.rememberedValue();
            if (connectPanelValue == emptyMarker) {
                connectPanelValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(connectPanelValue);
            }
            MutableValue connectPanelVisible = (MutableValue) connectPanelValue;
            Object topUpValue = composer.rememberedValue();
            if (topUpValue == emptyMarker) {
                topUpValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(topUpValue);
            }
            MutableValue topUpVisible = (MutableValue) topUpValue;
            Boolean activeKey = active;
            // activeChanged is 1 when the active slot reads 2048 (changed). The effect block
            // captures active, so it is rebuilt only in that case.
            int activeChanged = (dirtyExtra & 0x1c00) == 2048 ? 1 : 0;
            Object launchValue = composer.rememberedValue();
            if (activeChanged != 0 || launchValue == emptyMarker) {
                launchValue = new LaunchBlock(active, onClearCurrentAddressWalletType, topUpVisible, null, (byte) 28);
                composer.updateRememberedValue(launchValue);
            }
            // The effect is keyed on active, so it restarts each time active changes. It holds
            // onClearCurrentAddressWalletType and the top-up flag.
            FingerprintUtils.launchedEffect(composer, (Function2Type) launchValue, activeKey);
            Object receiptSheetValue = composer.rememberedValue();
            if (receiptSheetValue == emptyMarker) {
                receiptSheetValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(receiptSheetValue);
            }
            MutableValue receiptSheetVisible = (MutableValue) receiptSheetValue;
            Object transferValue = composer.rememberedValue();
            if (transferValue == emptyMarker) {
                transferValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(transferValue);
            }
            MutableValue transferVisible = (MutableValue) transferValue;
            Object walletSheetValue = composer.rememberedValue();
            if (walletSheetValue == emptyMarker) {
                walletSheetValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(walletSheetValue);
            }
            MutableValue walletSheetVisible = (MutableValue) walletSheetValue;
            Object fromConnectValue = composer.rememberedValue();
            if (fromConnectValue == emptyMarker) {
                fromConnectValue = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(fromConnectValue);
            }
            MutableValue openedFromConnect = (MutableValue) fromConnectValue;
            Object infoDialogValue = composer.rememberedValue();
            if (infoDialogValue == emptyMarker) {
                infoDialogValue = StateAndUnits.mutableStateOf(null);
                composer.updateRememberedValue(infoDialogValue);
            }
            MutableValue activeInfoDialog = (MutableValue) infoDialogValue;
            // The Android Context is read from the composition and shared by the link openers and
            // the section card content.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            WeakHashMap insetsCache = InsetsRegistry.viewInsets;
            // The top inset is the status-bar padding minus 10, floored at 0. A 24 inset gives 14,
            // which becomes 34 of top padding once 20 is added below; a 6 inset gives 0, which
            // becomes 20.
            float topInset = Math.max(0.0F, InsetsPadding.asPadding(Spacers.windowInsets(composer).statusBars, composer).top() - 10.0F);
            // Settings has the highest priority. When its flag is set, only the settings panel is
            // shown and the function returns early. The shared endRestartGroup at the bottom is
            // then bypassed, so each early branch must end the restart group and register its own
            // restart block first.
            if ((Boolean) settingsVisible.getValue()) {
                composer.startReplaceGroup(486400859);
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(settingsVisible, (byte) 15);
                    composer.updateRememberedValue(closeValue);
                }
                AccountPanels.showPanel(contentPadding, (ClickAction) closeValue, composer, dirtyAll >> 6 & 0xe | 0x30);
                composer.end(false);
                // Skipping this end call would leave the restart group open when the function
                // returns.
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new CardRestart(account, paymentState, contentPadding, walletType, walletAddress, onWalletTypeChange, onWalletAddressChange, onClickScanQr, onSend, onOpenDapp, onTransferSuccess, onSignOut, onClearSendError, active, onClearCurrentAddressWalletType, connectEcosystemWallets, connectExternalWallet, changed, (byte) 1);
                    return;
                }
                return;
            }
            // An empty group under the shared key stands in for the branch that was not taken, so
            // the sequence of groups stays the same for the checks that follow.
            composer.startReplaceGroup(477966348);
            composer.end(false);
            // The account panel needs both its flag and a non-blank identifier. With a blank
            // identifier the flag is ignored and rendering falls through to the wallet panel
            // check.
            if ((Boolean) accountPanelVisible.getValue() && !StringUtils.isBlank(identifier)) {
                composer.startReplaceGroup(486605707);
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    // The close action is built from the account flag, openedFromConnect and the
                    // connect flag, which ties this panel to the connect panel that can open it.
                    closeValue = new PanelSwitch(accountPanelVisible, openedFromConnect, connectPanelVisible, (byte) 2);
                    composer.updateRememberedValue(closeValue);
                }
                ClickAction closeAccountPanel = (ClickAction) closeValue;
                Object plainValue = composer.rememberedValue();
                if (plainValue == emptyMarker) {
                    plainValue = new PlainAction((byte) 21);
                    composer.updateRememberedValue(plainValue);
                }
                // dirtyAll >> 3 & 0x70 moves contentPadding's slot from bits 7-9 to bits 4-6, the
                // panel's second position.
                AccountPanels.showAccountPanel(identifier, contentPadding, closeAccountPanel, (ClickAction) plainValue, composer, dirtyAll >> 3 & 0x70 | 0xd80);
                composer.end(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new CardRestart(account, paymentState, contentPadding, walletType, walletAddress, onWalletTypeChange, onWalletAddressChange, onClickScanQr, onSend, onOpenDapp, onTransferSuccess, onSignOut, onClearSendError, active, onClearCurrentAddressWalletType, connectEcosystemWallets, connectExternalWallet, changed, (byte) 2);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(477966348);
            composer.end(false);
            // Wallet panel comes third in priority and takes the same early-return path as the two
            // before it.
            if ((Boolean) walletPanelVisible.getValue()) {
                composer.startReplaceGroup(487045938);
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new PanelSwitch(walletPanelVisible, openedFromConnect, connectPanelVisible, (byte) 4);
                    composer.updateRememberedValue(closeValue);
                }
                ClickAction closeWalletPanel = (ClickAction) closeValue;
                // The clear action wraps onClearSendError and is rebuilt only when that slot reads
                // 256 (changed).
                int clearChanged = (dirtyExtra & 0x380) == 256 ? 1 : 0;
                Object clearValue = composer.rememberedValue();
                if (clearChanged != 0 || clearValue == emptyMarker) {
                    clearValue = new WrappedAction(onClearSendError, (byte) 4);
                    composer.updateRememberedValue(clearValue);
                }
                // dirtyAll >> 6 & 0xe moves contentPadding's slot to the panel's first position.
                ComposeSupport.showWalletPanel(contentPadding, closeWalletPanel, (ClickAction) clearValue, composer, dirtyAll >> 6 & 0xe | 0x30);
                composer.end(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new CardRestart(account, paymentState, contentPadding, walletType, walletAddress, onWalletTypeChange, onWalletAddressChange, onClickScanQr, onSend, onOpenDapp, onTransferSuccess, onSignOut, onClearSendError, active, onClearCurrentAddressWalletType, connectEcosystemWallets, connectExternalWallet, changed, (byte) 3);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(477966348);
            composer.end(false);
            // The connect panel comes last among the full-screen panels; the main content is
            // reached only when all four flags are false.
            boolean connectVisible = (Boolean) connectPanelVisible.getValue();
            AuthProvider emailProvider = AuthProvider.Email;
            if (connectVisible) {
                composer.startReplaceGroup(487482046);
                // emailAccount is true only for a non-null account whose provider is Email; a null
                // account gives false.
                boolean emailAccount = (account != null ? account.provider : null) == emailProvider;
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(connectPanelVisible, (byte) 6);
                    composer.updateRememberedValue(closeValue);
                }
                ClickAction closeConnectPanel = (ClickAction) closeValue;
                Object toAccountValue = composer.rememberedValue();
                if (toAccountValue == emptyMarker) {
                    // These two actions lead from the connect panel into the account or wallet
                    // panel. Each is built from openedFromConnect, the connect flag and the target
                    // panel's flag.
                    toAccountValue = new PanelSwitch(openedFromConnect, connectPanelVisible, accountPanelVisible, (byte) 1);
                    composer.updateRememberedValue(toAccountValue);
                }
                ClickAction openAccountPanel = (ClickAction) toAccountValue;
                Object toWalletValue = composer.rememberedValue();
                if (toWalletValue == emptyMarker) {
                    toWalletValue = new PanelSwitch(openedFromConnect, connectPanelVisible, walletPanelVisible, (byte) 3);
                    composer.updateRememberedValue(toWalletValue);
                }
                // dirtyAll >> 6 & 0xe moves contentPadding's slot to the first position, and >> 18
                // & 0x1c00 moves onOpenDapp's slot from bits 28-30 to the callee's fourth
                // position.
                ConnectPanels.showConnectPanel(contentPadding, emailAccount, closeConnectPanel, onOpenDapp, openAccountPanel, (ClickAction) toWalletValue, composer, dirtyAll >> 6 & 0xe | 0x36180 | dirtyAll >> 18 & 0x1c00);
                composer.end(false);
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new CardRestart(account, paymentState, contentPadding, walletType, walletAddress, onWalletTypeChange, onWalletAddressChange, onClickScanQr, onSend, onOpenDapp, onTransferSuccess, onSignOut, onClearSendError, active, onClearCurrentAddressWalletType, connectEcosystemWallets, connectExternalWallet, changed, (byte) 4);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(477966348);
            composer.end(false);
            // Main column: fills the available space and scrolls vertically. Padding is 16 at the
            // sides, the top inset plus 20 at the top, and the content padding's bottom plus 16 at
            // the bottom.
            UiModifier contentModifier = androidx.compose.foundation.layout.a.n(ScrollModifiers.verticalScroll(ModifierExtras.fillWith(composer, androidx.compose.foundation.layout.c.c),
                    ScrollModifiers.rememberScroll(composer), true), 16.0F, topInset + 20.0F, 16.0F, contentPadding.bottom() + 16.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier materializedColumn = ModifierUtils.materialize(composer, contentModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, columnLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), columnHash)) {
                ComposeUtilsKt.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materializedColumn);
            // The balance header content captures account, identifier and paymentState and is kept
            // in a remembered holder.
            ComposableContent balanceHeader = UiComponentsKt.rememberCompositionHolder(-1199413699, new BalanceHeader(account, identifier, paymentState, (byte) 15), composer);
            // These three actions open the top-up sheet, the transfer dialog and the receipt
            // sheet. They capture only state holders, so each is created once and reused.
            Object openTopUpValue = composer.rememberedValue();
            if (openTopUpValue == emptyMarker) {
                openTopUpValue = new StateActions(topUpVisible, (byte) 29);
                composer.updateRememberedValue(openTopUpValue);
            }
            ClickAction openTopUp = (ClickAction) openTopUpValue;
            Object openTransferValue = composer.rememberedValue();
            if (openTransferValue == emptyMarker) {
                openTransferValue = new FlagActions(transferVisible, (byte) 0);
                composer.updateRememberedValue(openTransferValue);
            }
            ClickAction openTransfer = (ClickAction) openTransferValue;
            Object openReceiptsValue = composer.rememberedValue();
            if (openReceiptsValue == emptyMarker) {
                openReceiptsValue = new FlagActions(receiptSheetVisible, (byte) 1);
                composer.updateRememberedValue(openReceiptsValue);
            }
            ClickAction openReceipts = (ClickAction) openReceiptsValue;
            // stateBits moves paymentState's slot from bits 4-6 to bits 1-3 for callees whose
            // first parameter is paymentState.
            int stateBits = dirtyAll >> 3 & 0xe;
            BalanceCard(paymentState, balanceHeader, openTopUp, openTransfer, openReceipts, composer, 0x6db8 | stateBits);
            // The notice and error lines appear only when non-null, each inside its own keyed
            // group. The error uses the accent color, the notice the muted one.
            String notice = paymentState.notice;
            BaseModifier base = BaseModifier.empty;
            if (notice == null) {
                composer.startReplaceGroup(-606109199);
                composer.end(false);
            } else {
                ComposeUtilsKt.groupSpacer(composer, -606109198, base, 8.0F, composer);
                AppText.text(notice, null, colors.textMuted, StateAndUnits.sp(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                composer.end(false);
            }
            String error = paymentState.error;
            if (error == null) {
                composer.startReplaceGroup(-605943814);
                composer.end(false);
            } else {
                ComposeUtilsKt.groupSpacer(composer, -605943813, base, 8.0F, composer);
                AppText.text(error, null, Palette.accent, StateAndUnits.sp(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                composer.end(false);
            }
            // A 20 gap separates the balance block from the section card, and another 20 follows
            // it.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 20.0F));
            // The section card content receives strings, walletType, walletAddress, onSignOut, the
            // context, and four state holders: wallet sheet, info dialog, connect panel and
            // settings. It shares those holders with this function.
            SectionCard(UiComponentsKt.rememberCompositionHolder(1465187037, new CardContent(strings, walletType, walletAddress, onSignOut, context, walletSheetVisible, activeInfoDialog, connectPanelVisible, settingsVisible), composer), composer, 6);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 20.0F));
            // The main button is a full-width accent row with radius 18 that calls onSend. Its
            // icon and bold label are centered.
            UiModifier dappShape = ModifierUtils.clip(androidx.compose.foundation.layout.c.c(base, 1.0F), ShapeFactory.rounded(18.0F));
            long accent = Palette.accent;
            UiModifier dappModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(dappShape,
                    accent, BackgroundShapes.rectangle), false, null, onSend, 7), 0.0F, 14.0F, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            SpacingArrangement centered = Arrangements.centered;
            // 54 is a fixed flag value passed for the centered arrangement and vertical alignment.
            RowPolicy dappPolicy = Rows.measurePolicy(centered, centerVertically, composer, 54);
            int dappHash = composer.compoundKeyHash;
            LocalMap dappLocals = composer.currentLocalMap();
            UiModifier materializedDapp = ModifierUtils.materialize(composer, dappModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, dappPolicy);
            NodeUpdater.set(composer, setLocalMap, dappLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), dappHash)) {
                ComposeUtilsKt.updateKeyHash(dappHash, composer, dappHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedDapp);
            VectorIcon dappIcon = ComposeSupport.dappIcon();
            long iconColor = FingerprintUtils.color(4279895301L);
            IconView.icon(dappIcon, null, androidx.compose.foundation.layout.c.j(base, 19.0F), iconColor, composer, 3504, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
            String dappLabel = strings.dappButton;
            ExtraStrings extra = strings.extra;
            long labelColor = FingerprintUtils.color(4279895301L);
            FontWeights bold = FontWeights.bold;
            AppText.text(dappLabel, null, labelColor, StateAndUnits.sp(15), bold, null, null, 0, 0, null, composer, 28032, 0, 2018);
            composer.end(true);
            // Links row: two labels that open through LinkOpener with the current context, and a
            // third that writes the info-dialog state. The three are separated by muted dots.
            UiModifier linksModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                    10.0F, 0.0F, 0.0F, 13);
            RowPolicy linksPolicy = Rows.measurePolicy(centered, centerVertically, composer, 54);
            int linksHash = composer.compoundKeyHash;
            LocalMap linksLocals = composer.currentLocalMap();
            UiModifier materializedLinks = ModifierUtils.materialize(composer, linksModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, linksPolicy);
            NodeUpdater.set(composer, setLocalMap, linksLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), linksHash)) {
                ComposeUtilsKt.updateKeyHash(linksHash, composer, linksHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedLinks);
            String primaryLink = extra.primaryLink;
            long primaryColor = colors.textMuted;
            // Each opener holds the context, so it is rebuilt whenever the context instance
            // changes.
            boolean primaryContextChanged = composer.changedInstance(context);
            Object openPrimaryValue = composer.rememberedValue();
            if (primaryContextChanged || openPrimaryValue == emptyMarker) {
                openPrimaryValue = new LinkOpener(context, (byte) 8);
                composer.updateRememberedValue(openPrimaryValue);
            }
            // TappableLabel gets changed = 0 here, so it compares all three of its arguments
            // itself.
            TappableLabel(primaryLink, primaryColor, (ClickAction) openPrimaryValue, composer, 0);
            AppText.text("\u00b7", null, colors.textMuted, StateAndUnits.sp(12), null, null, null, 0, 0, null, composer, 3078, 0, 2034);
            String secondaryLink = extra.secondaryLink;
            long secondaryColor = colors.textMuted;
            boolean secondaryContextChanged = composer.changedInstance(context);
            Object openSecondaryValue = composer.rememberedValue();
            if (secondaryContextChanged || openSecondaryValue == emptyMarker) {
                openSecondaryValue = new LinkOpener(context, (byte) 7);
                composer.updateRememberedValue(openSecondaryValue);
            }
            TappableLabel(secondaryLink, secondaryColor, (ClickAction) openSecondaryValue, composer, 0);
            AppText.text("\u00b7", null, colors.textMuted, StateAndUnits.sp(12), null, null, null, 0, 0, null, composer, 3078, 0, 2034);
            String moreLink = extra.moreLink;
            Object openMoreValue = composer.rememberedValue();
            if (openMoreValue == emptyMarker) {
                openMoreValue = new StateActions(activeInfoDialog, (byte) 7);
                composer.updateRememberedValue(openMoreValue);
            }
            // 384 (0x180) marks onClick's slot as fixed for TappableLabel, which then does not
            // compare this action; the action is created once above.
            TappableLabel(moreLink, accent, (ClickAction) openMoreValue, composer, 384);
            composer.end(true);
            // The version line uses the muted color at 0.6 alpha, 11 sp, monospace and centered,
            // with 2 above and 6 below.
            long versionColor = ColorValue.copyAlpha(0.6F, colors.textMuted);
            long versionSize = StateAndUnits.sp(11);
            UiModifier versionModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                    2.0F, 0.0F, 6.0F, 5);
            TextAlignment centerAlign = new TextAlignment(3);
            AppText.text("KTX IMT 1.0.37", versionModifier, versionColor, versionSize, null, FontFamilies.monospace, centerAlign, 0, 0, null, composer, 3120, 0, 1936);
            // changedFlag stands for 1 in the top-up rebuild check below.
            int changedFlag = 1;
            composer.end(true);
            // The dialog kind is mapped to cases 1-7 through a switch map, and null gives -1,
            // which draws nothing. Each case keeps its close action inside its own keyed group, so
            // switching between kinds never reads another kind's slot.
            InfoDialogKind dialogKind = (InfoDialogKind) activeInfoDialog.getValue();
            switch (dialogKind == null ? -1 : PaymentSwitchMaps.$SwitchMap$unnamed$InfoDialogKind[dialogKind.ordinal()]) {
                case -1:
                    composer.startReplaceGroup(847244154);
                    composer.end(false);
                    break;
                case 1:
                    {
                        composer.startReplaceGroup(847223979);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 8);
                            composer.updateRememberedValue(closeValue);
                        }
                        TradeAppComposables.faqDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 2:
                    {
                        composer.startReplaceGroup(847226628);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 9);
                            composer.updateRememberedValue(closeValue);
                        }
                        TradeAppComposables.termsDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 3:
                    {
                        composer.startReplaceGroup(847229093);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 10);
                            composer.updateRememberedValue(closeValue);
                        }
                        TradeAppComposables.privacyDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 4:
                    {
                        composer.startReplaceGroup(847231563);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 11);
                            composer.updateRememberedValue(closeValue);
                        }
                        MarketScreenKt.refundDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 5:
                    {
                        composer.startReplaceGroup(847234278);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 12);
                            composer.updateRememberedValue(closeValue);
                        }
                        TradeAppComposables.contactDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 6:
                    {
                        composer.startReplaceGroup(847236739);
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 13);
                            composer.updateRememberedValue(closeValue);
                        }
                        TradeAppComposables.limitsDialog((ClickAction) closeValue, composer, 6);
                        composer.end(false);
                        break;
                    }
                case 7:
                    {
                        composer.startReplaceGroup(847239235);
                        boolean emailAccount = (account != null ? account.provider : null) == emailProvider;
                        Object closeValue = composer.rememberedValue();
                        if (closeValue == emptyMarker) {
                            closeValue = new StateActions(activeInfoDialog, (byte) 14);
                            composer.updateRememberedValue(closeValue);
                        }
                        // Only the account deletion dialog needs to know whether the account uses
                        // the Email provider.
                        TradeAppComposables.accountDeletionDialog(emailAccount, (ClickAction) closeValue, composer, 48);
                        composer.end(false);
                        break;
                    }
                // A kind outside the map is treated as impossible: an empty group is opened and
                // closed, and Unreachable.fail() is called before returning.
                default:
                    composer.startReplaceGroup(847222832);
                    composer.end(false);
                    Unreachable.fail();
                    return;
            }
            // Top-up sheet. onDone wraps onClickScanQr together with the top-up flag, so it is
            // rebuilt when that slot reads 8388608 (changed).
            if ((Boolean) topUpVisible.getValue()) {
                composer.startReplaceGroup(494803688);
                int scanChanged = (dirtyAll & 0x1c00000) != 8388608 ? 0 : changedFlag;
                Object doneValue = composer.rememberedValue();
                if (scanChanged != 0 || doneValue == emptyMarker) {
                    doneValue = new StateAction(onClickScanQr, topUpVisible, (byte) 5);
                    composer.updateRememberedValue(doneValue);
                }
                ClickAction onTopUpDone = (ClickAction) doneValue;
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(topUpVisible, (byte) 16);
                    composer.updateRememberedValue(closeValue);
                }
                // onWalletAddressChange is passed as TopUpSheet's onSend. Its slot moves down 15
                // bits, from bits 19-21 to bits 4-6, and 0xc08 sets fixed flags for the rest.
                TopUpSheet(paymentState, onWalletAddressChange, onTopUpDone, (ClickAction) closeValue, composer, 0xc08 | stateBits | dirtyAll >> 15 & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(477966348);
                composer.end(false);
            }
            if ((Boolean) transferVisible.getValue()) {
                composer.startReplaceGroup(495083339);
                // The transfer dialog gets the current balance amount, both connect callbacks and
                // a close action.
                double balanceAmount = paymentState.balance.amount;
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(transferVisible, (byte) 17);
                    composer.updateRememberedValue(closeValue);
                }
                ClickAction closeTransfer = (ClickAction) closeValue;
                // Shifting dirtyExtra by 12 moves the two connect callbacks' slots into the
                // callee's second and third positions (0x70 and 0x380).
                int shiftedExtra = dirtyExtra >> 12;
                SplitUiKt.showTransferDialog(balanceAmount, connectEcosystemWallets, connectExternalWallet, closeTransfer, composer, shiftedExtra & 0x70 | 0xc00 | shiftedExtra & 0x380);
            } else {
                composer.startReplaceGroup(477966348);
            }
            // This end closes whichever group the if or the else opened. The two sheets below
            // share the same pattern.
            composer.end(false);
            if ((Boolean) receiptSheetVisible.getValue()) {
                composer.startReplaceGroup(495326162);
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(receiptSheetVisible, (byte) 18);
                    composer.updateRememberedValue(closeValue);
                }
                // The receipt sheet content is built from paymentState alone.
                SheetContainer((ClickAction) closeValue, UiComponentsKt.rememberCompositionHolder(-271133359, new ItemBlock(paymentState, (byte) 4), composer), composer, 54);
            } else {
                composer.startReplaceGroup(477966348);
            }
            composer.end(false);
            // The wallet sheet content gets onTransferSuccess, its own flag, the colors and
            // walletType.
            if ((Boolean) walletSheetVisible.getValue()) {
                composer.startReplaceGroup(495538667);
                Object closeValue = composer.rememberedValue();
                if (closeValue == emptyMarker) {
                    closeValue = new StateActions(walletSheetVisible, (byte) 19);
                    composer.updateRememberedValue(closeValue);
                }
                SheetContainer((ClickAction) closeValue, UiComponentsKt.rememberCompositionHolder(1558072978, new SheetSection(onTransferSuccess, walletSheetVisible, colors, walletType, (byte) 6), composer), composer, 54);
            } else {
                composer.startReplaceGroup(477966348);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // This is reached only when no full-screen panel returned early, or when the body was
        // skipped.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CardRestart(account, paymentState, contentPadding, walletType, walletAddress, onWalletTypeChange, onWalletAddressChange, onClickScanQr, onSend, onOpenDapp, onTransferSuccess, onSignOut, onClearSendError, active, onClearCurrentAddressWalletType, connectEcosystemWallets, connectExternalWallet, changed, (byte) 0);
        }
    }

    /**
     * Boxes the value into the holder; callers hand in one of the remembered flags above.
     */
    public static final void setFlag(MutableValue mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Wraps content in a modal bottom sheet using the theme's sheet background. Only onClose's
     * change slot (dirty & 0xe) is forwarded, while content goes in through a remembered holder
     * wrapped in SheetBody.
     */
    public static final void SheetContainer(ClickAction onClose, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-2138846346);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onClose) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The trailing 4062 is the defaults mask for the optional sheet arguments passed as
            // null or 0 here.
            BottomSheets.modalSheet(onClose, null, null, 0.0F, null, AppTheme.colors(composer).sheetBackground, 0L, 0L, null, null, null,
                    UiComponentsKt.rememberCompositionHolder(-511215149, new SheetBody(content, (byte) 2), composer), composer, dirty & 0xe, 4062);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PairRestart(onClose, content, changed, (byte) 1);
        }
    }

    /**
     * A divider 0.5 thick in the theme divider color, indented 58 from the start. 58 equals the 14
     * padding, 32 icon box and 12 spacer of NavigationRow.
     */
    public static final void InsetDivider(int changed, UiComposer composer) {
        composer.startRestartGroup(-1170912215);
        // There are no parameters, so changed is the only input and changed != 0 is passed as the
        // run condition.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            long dividerColor = AppTheme.colors(composer).divider;
            CoroutinesGroup.horizontalDivider(androidx.compose.foundation.layout.a.o(BaseModifier.empty, 58.0F, 0.0F, 0.0F, 0.0F, 14), 0.5F, dividerColor, composer, 54, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IntRestart(changed, (byte) 26);
        }
    }

    /**
     * Full-width column clipped to radius 20 over the theme surface. The content is emitted inside
     * it, and contentAndEnd closes the node afterwards.
     */
    public static final void SectionCard(ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-158979848);
        // content is not compared here; only the caller's flags decide whether to skip, and
        // PaymentCard passes 6.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier cardModifier = androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.c(BaseModifier.empty, 1.0F),
                    ShapeFactory.rounded(20.0F)), AppTheme.colors(composer).surface, BackgroundShapes.rectangle);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier materializedColumn = ModifierUtils.materialize(composer, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocalMap, columnLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), columnHash)) {
                ComposeUtilsKt.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.setModifier, materializedColumn);
            ComposeUtilsKt.contentAndEnd(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SectionRestart(content, changed, (byte) 5);
        }
    }

    /**
     * Clickable row made of a rounded icon box with a white icon, a weighted title, an optional
     * subtitle and a trailing arrow. The slots are: imageVector bits 1-3, title bits 7-9, subtitle
     * bits 10-12, onClick bits 13-15.
     */
    public static final void NavigationRow(VectorIcon imageVector, long iconBackground, String title, String subtitle, ClickAction onClick, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1230996281);
        int dirty = (composer.changed(imageVector) ? 4 : 2) | changed | (composer.changed(title) ? 256 : 128);
        // Bit 8 of defaults means the caller left out subtitle. Its slot is then marked fixed
        // (0xc00), and the body replaces it with null.
        int subtitleDefault = defaults & 8;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
            subtitleValue = subtitle;
        } else if ((changed & 0xc00) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            subtitleValue = subtitle;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 masks the unchanged bit of five slots plus bit 0; 9362 is the value when all five
        // read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            AppColors colors = AppTheme.colors(composer);
            BaseModifier base = BaseModifier.empty;
            // Full-width, clickable with onClick, and padded by 14 and 12.
            UiModifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(androidx.compose.foundation.layout.c.c(base,
                    1.0F), false, null, onClick, 7), 14.0F, 12.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier materializedRow = ModifierUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), rowHash)) {
                ComposeUtilsKt.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materializedRow);
            // Icon box 32 in size, clipped to radius 9 and filled with iconBackground; the icon
            // inside is centered at 18.
            UiModifier iconBoxModifier = androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.j(base, 32.0F),
                    ShapeFactory.rounded(9.0F)), iconBackground, BackgroundShapes.rectangle);
            BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int boxHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier materializedBox = ModifierUtils.materialize(composer, iconBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composer, setLocalMap, boxLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), boxHash)) {
                ComposeUtilsKt.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedBox);
            long white = ColorValue.white;
            // imageVector's slot is forwarded as bits 1-3, and 0xdb0 sets fixed flags for the
            // other icon arguments.
            IconView.icon(imageVector, null, androidx.compose.foundation.layout.c.j(base, 18.0F), white, composer, dirty & 0xe | 0xdb0, 0);
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 12.0F));
            long titleColor = colors.textPrimary;
            long titleSize = StateAndUnits.sp(15);
            // The title gets weight 1, which pushes the subtitle and the arrow to the row's end.
            // dirty >> 6 & 0xe moves title's slot into AppText's first position.
            AppText.text(title, new LayoutWeightElement(1.0F, true), titleColor, titleSize, null, null, null, 0, 0, null, composer, dirty >> 6 & 0xe | 0xc00,
                    0, 2032);
            // When a subtitle is present, it sits before the arrow with a 6 gap. dirty >> 9 & 0xe
            // forwards subtitle's slot.
            if (subtitleValue != null) {
                composer.startReplaceGroup(-1792380963);
                AppText.text(subtitleValue, null, colors.textMuted, StateAndUnits.sp(13), null, null, null, 0, 0, null, composer, dirty >> 9 & 0xe | 0xc00, 0, 2034);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 6.0F));
            } else {
                composer.startReplaceGroup(-1819323745);
            }
            composer.end(false);
            // Built once and cached for later calls
            VectorIcon arrowIcon = Icons2.keyboardArrowRight;
            // The path is drawn in a 24 by 24 viewport with a solid black fill; the built icon
            // lands in the static Icons2 field.
            if (arrowIcon == null) {
                VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidFill fill = new SolidFill(ColorValue.black);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new PathMove(8.59F, 16.59F));
                nodes.add(new PathLine(13.17F, 12.0F));
                nodes.add(new PathLine(8.59F, 7.41F));
                nodes.add(new PathLine(10.0F, 6.0F));
                nodes.add(new PathLineBy(6.0F, 6.0F));
                nodes.add(new PathLineBy(-6.0F, 6.0F));
                nodes.add(new PathLineBy(-1.41F, -1.41F));
                nodes.add(PathClose.instance);
                VectorBuilder.addPath(builder, nodes, fill);
                arrowIcon = builder.build();
                Icons2.keyboardArrowRight = arrowIcon;
            }
            long arrowColor = colors.textMuted;
            IconView.icon(arrowIcon, null, androidx.compose.foundation.layout.c.j(base, 20.0F), arrowColor, composer, 432, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            // After a skip, subtitleValue is reset to the caller's argument, so the restart block
            // passes along the original value rather than the null used for a default.
            subtitleValue = subtitle;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new RowRestart(imageVector, iconBackground, title, subtitleValue, onClick, changed, defaults);
        }
    }

    /**
     * Pill-shaped selectable text chip. Selected chips are bold, in colorInfo, with colorDisabled
     * behind and a colorInfo border. Unselected chips are medium weight in textPrimary,
     * transparent, with the theme border color.
     */
    public static final void SelectableChip(String text, boolean selected, ClickAction onClick, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1672762732);
        // All four arguments are always compared; the caller's bits only add to the mask.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = AppTheme.colors(composer);
            // A radius of 999 gives a full pill for any chip shorter than 1998.
            RoundedShape pillShape = ShapeFactory.rounded(999.0F);
            long selectedColor = PaymentComposables.colorInfo;
            FontWeights weight;
            long textColor;
            if (selected) {
                weight = FontWeights.bold;
                textColor = selectedColor;
            } else {
                textColor = colors.textPrimary;
                weight = FontWeights.medium;
            }
            long fontSize = StateAndUnits.sp(14);
            // The caller's modifier comes first, so any size or weight it sets applies to the
            // chip. The clip, background, 1-wide border, click and padding of 0 and 10 are added
            // in that order, and the text is centered.
            AppText.text(text, androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(ModifierExtras.border(androidx.compose.foundation.a.b(ModifierUtils.clip(modifier,
                    pillShape), selected ? colorDisabled : ColorValue.transparent, BackgroundShapes.rectangle), 1.0F, selected ? selectedColor : colors.border, pillShape), false, null, onClick, 7), 0.0F, 10.0F, 1), textColor, fontSize, weight,
                    null, new TextAlignment(3), 1, 0, null, composer, dirty & 0xe | 0xc00c00, 0, 1824);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ChipRestart(text, selected, onClick, modifier, changed, (byte) 6);
        }
    }

    /**
     * Sheet for choosing a top-up amount, from a preset or a custom typed value. It derives the
     * amount to submit and whether submitting is allowed, then passes everything to the
     * AmountContent inside a SheetContainer. onSend, onDone and onClose are compared by instance;
     * paymentState by changed() unless bit 8 of changed asks for an instance compare.
     */
    public static final void TopUpSheet(PaymentState paymentState, FloatFunction onSend, ClickAction onDone, ClickAction onClose, UiComposer composer, int changed) {
        composer.startRestartGroup(-2141211285);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(paymentState) : composer.changedInstance(paymentState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSend) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDone) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClose) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = AppTheme.colors(composer);
            ScreenRepository strings = LocalizedStrings.current(composer);
            Object customValue = composer.rememberedValue();
            ExchangeUtils emptyMarker = ComposerDefaults.empty;
            // Custom mode and the typed text are set only on first composition. A later change to
            // paymentState.topUpAmount does not reset them while this sheet stays in the
            // composition.
            if (customValue == emptyMarker) {
                Double currentAmount = paymentState.topUpAmount;
                customValue = StateAndUnits.mutableStateOf(!amountPresets.contains(currentAmount));
                composer.updateRememberedValue(customValue);
            }
            MutableValue customSelected = (MutableValue) customValue;
            Object inputValue = composer.rememberedValue();
            if (inputValue == emptyMarker) {
                // The initial custom text is the amount truncated to an int, so 37.9 starts as
                // "37".
                inputValue = StateAndUnits.mutableStateOf(((Boolean) customSelected.getValue()).booleanValue() ? String.valueOf((int) paymentState.topUpAmount) : "");
                composer.updateRememberedValue(inputValue);
            }
            MutableValue customInput = (MutableValue) inputValue;
            Object focusValue = composer.rememberedValue();
            if (focusValue == emptyMarker) {
                // The focus handle is remembered so the effect below and the content act on the
                // same object.
                focusValue = new FocusHandle();
                composer.updateRememberedValue(focusValue);
            }
            FocusHandle focus = (FocusHandle) focusValue;
            // Non-numeric or empty input parses to null and counts as invalid.
            Integer parsedAmount = TextUtils3.toIntOrNull((String) customInput.getValue());
            // A custom amount is valid between 5 and 1000
            boolean validAmount;
            if (parsedAmount != null) {
                IntSteps range = new IntSpan(5, 1000, 1);
                int parsedValue = parsedAmount;
                // Both bounds are inclusive: 5 and 1000 pass, while 4 and 1001 fail.
                if (5 <= parsedValue && parsedValue <= range.last) {
                    validAmount = true;
                } else {
                    validAmount = false;
                }
            } else {
                validAmount = false;
            }
            // In custom mode the amount is the parsed value, or 0 when parsing fails; otherwise it
            // is the state amount truncated. Example: custom text "abc" gives amount 0 and
            // validAmount false.
            int amount = ((Boolean) customSelected.getValue()).booleanValue() ? parsedAmount != null ? parsedAmount.intValue() : 0 : (int) paymentState.topUpAmount;
            // Submitting is blocked while busy or loading, and in custom mode also until the typed
            // amount is valid. Preset mode skips the range check.
            boolean canSubmit = !paymentState.busy && !paymentState.loading && (!(Boolean) customSelected.getValue() || validAmount);
            KeyboardHandle keyboard = (KeyboardHandle) composer.consume(Locals.keyboard);
            Boolean customKey = (Boolean) customSelected.getValue();
            // The effect captures the keyboard handle, so it is rebuilt when the keyboard changes.
            // It is keyed on custom mode and restarts when the mode toggles.
            boolean keyboardChanged = composer.changed(keyboard);
            Object effectValue = composer.rememberedValue();
            if (keyboardChanged || effectValue == emptyMarker) {
                effectValue = new FieldEffect(focus, keyboard, customSelected, null, (byte) 9);
                composer.updateRememberedValue(effectValue);
            }
            FingerprintUtils.launchedEffect(composer, (Function2Type) effectValue, customKey);
            // dirty >> 9 & 0xe moves onClose's slot from bits 10-12 to SheetContainer's first
            // position.
            SheetContainer(onClose, UiComponentsKt.rememberCompositionHolder(203374319, new AmountContent(onDone, canSubmit, strings, colors, paymentState, focus, keyboard, onSend, amount, validAmount, customSelected, customInput), composer), composer,
                    dirty >> 9 & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new QuadRestart(paymentState, onSend, onDone, onClose, changed);
        }
    }

    /**
     * Filled button 48 high with radius 14, colorSuccess container and a fixed content color,
     * showing an icon and a label through IconLabel.
     */
    public static final void ActionButton(VectorIcon imageVector, String text, ClickAction onClick, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-840928720);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(imageVector) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The caller's modifier is extended with the 48 height, so weights passed from the
            // balance card still apply.
            UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(modifier, 48.0F);
            RoundedShape shape = ShapeFactory.rounded(14.0F);
            PaddingSpec padding = androidx.compose.foundation.layout.a.a(2);
            PaddingSpec defaultPadding = ButtonColorsFactory.defaultPadding;
            long contentColor = FingerprintUtils.color(4292998638L);
            // dirty >> 6 & 0xe moves onClick's slot from bits 7-9 into the button's first
            // position.
            ButtonKit.button(onClick, buttonModifier, false, shape, ButtonColorsFactory.colors(colorSuccess, contentColor, 0L, 0L, composer, 12), null, null, padding,
                    UiComponentsKt.rememberCompositionHolder(294826528, new IconLabel(imageVector, text, (byte) 8), composer), composer, dirty >> 6 & 0xe | 0x30c00000, 356);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new QuadRestart(imageVector, text, onClick, modifier, changed, (byte) 4);
        }
    }

    /**
     * Balance card with two looks. Unlimited balances get a tinted background, an animated
     * shimmer, a gold border, a gold line and gradient special text, with no buttons. Other
     * balances show the formatted amount plus three buttons in this order: the first callback on
     * the main button, the second on transfer, the third on receipts. PaymentCard passes its
     * top-up, transfer and receipt openers into these positions.
     */
    public static final void BalanceCard(PaymentState paymentState, ComposableContent icon, ClickAction onCopyAddress, ClickAction onCopyNetwork, ClickAction onCopyReference, UiComposer composer, int changed) {
        composer.startRestartGroup(-888904807);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed switches paymentState from changed() to an instance compare.
            dirty = (((changed & 8) == 0 ? composer.changed(paymentState) : composer.changedInstance(paymentState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCopyAddress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onCopyNetwork) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCopyReference) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScreenRepository strings = LocalizedStrings.current(composer);
            RoundedShape cardShape = ShapeFactory.rounded(22.0F);
            Balance balance = paymentState.balance;
            // unlimited drives the background, the shimmer, the border, the gold line, the title
            // color and the text, and it hides the buttons.
            boolean unlimited = balance.unlimited;
            LoopTransition loop = Animations.rememberLoop("lux", composer, 0);
            // drift loops from 0 to 1 linearly over 6000 ms, forever, and sweep below loops from
            // -0.6 to 1.6. Both run on one shared transition even when unlimited is false.
            LoopValue drift = Animations.animateFloat(loop, 0.0F, 1.0F, ModifierUtils.repeatForever(ModifierUtils.tween(6000, 0, Easings.linear, 2), null, 0L, 6), "drift", composer, 29112, 0);
            Object setupValue = composer.rememberedValue();
            ExchangeUtils emptyMarker = ComposerDefaults.empty;
            if (setupValue == emptyMarker) {
                setupValue = new SweepKeyframes((byte) 24);
                composer.updateRememberedValue(setupValue);
            }
            FloatFunction keyframesSetup = (FloatFunction) setupValue;
            // A new keyframe list is filled on each executed composition by the setup kept in its
            // slot; only the setup itself is created once.
            KeyframeList keyframes = new KeyframeList();
            keyframesSetup.invoke(keyframes);
            LoopValue sweep = Animations.animateFloat(loop, -0.6F, 1.6F, ModifierUtils.repeatForever(new KeyframeAnimation(keyframes), null, 0L, 6), "sweep", composer, 29064, 0);
            BaseModifier base = BaseModifier.empty;
            // Full width, clipped to radius 22, filled with colorPending when unlimited and
            // colorSurfaceTint otherwise.
            UiModifier background = androidx.compose.foundation.a.b(ModifierUtils.clip(androidx.compose.foundation.layout.c.c(base, 1.0F), cardShape),
                    unlimited ? PaymentComposables.colorPending : PaymentComposables.colorSurfaceTint, BackgroundShapes.rectangle);
            UiModifier shimmer;
            if (unlimited) {
                composer.startReplaceGroup(461009622);
                // The draw block reads both animated values, so it is rebuilt whenever either
                // value object changes. It is layered over the background with then().
                boolean animationChanged = composer.changed(drift) | composer.changed(sweep);
                Object drawValue = composer.rememberedValue();
                if (animationChanged || drawValue == emptyMarker) {
                    drawValue = new ShimmerDrawer(drift, sweep, (byte) 9);
                    composer.updateRememberedValue(drawValue);
                }
                shimmer = androidx.compose.ui.draw.a.a(base, (FloatFunction) drawValue);
                composer.end(false);
            } else {
                composer.startReplaceGroup(461033537);
                composer.end(false);
                shimmer = base;
            }
            UiModifier combined = background.then(shimmer);
            long borderColor;
            float borderWidth;
            // Unlimited cards use a gold border 1.5 wide; other cards use colorBorder 1 wide.
            if (unlimited) {
                borderColor = GoldColors.gold;
                borderWidth = 1.5F;
            } else {
                borderColor = colorBorder;
                borderWidth = 1.0F;
            }
            UiModifier cardModifier = ModifierExtras.border(combined, borderWidth, borderColor, cardShape);
            HorizontalAlignment start = Alignments.start;
            ColumnArrangement top = Arrangements.top;
            ColumnPolicy outerPolicy = Columns.measurePolicy(top, start, composer, 0);
            int outerHash = composer.compoundKeyHash;
            LocalMap outerLocals = composer.currentLocalMap();
            UiModifier materializedOuter = ModifierUtils.materialize(composer, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, outerLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), outerHash)) {
                ComposeUtilsKt.updateKeyHash(outerHash, composer, outerHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materializedOuter);
            int shifted = dirty >> 3;
            // The icon content is drawn first, with its slot moved from bits 4-6 to bits 1-3.
            icon.invoke(composer, shifted & 0xe);
            // For unlimited balances a 1-high, full-width line fades from transparent to gold and
            // back under the icon content.
            if (unlimited) {
                composer.startReplaceGroup(-1483115359);
                UiModifier lineModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base, 1.0F), 1.0F);
                ColorValue[] lineStops = new ColorValue[3];
                long transparent = ColorValue.transparent;
                lineStops[0] = new ColorValue(transparent);
                long gold = GoldColors.gold;
                lineStops[1] = new ColorValue(gold);
                lineStops[2] = new ColorValue(transparent);
                List lineStopList = TextUtils2.listOf(lineStops);
                Boxes.box(androidx.compose.foundation.a.a(lineModifier, new GradientBrush(lineStopList, null, 0L, 9187343239835811840L)), composer, 6);
            } else {
                composer.startReplaceGroup(-1504695885);
            }
            composer.end(false);
            // The inner column pads everything except the icon content and the gold line by 18.
            UiModifier paddedModifier = androidx.compose.foundation.layout.a.k(base, 18.0F);
            ColumnPolicy innerPolicy = Columns.measurePolicy(top, start, composer, 0);
            int innerHash = composer.compoundKeyHash;
            LocalMap innerLocals = composer.currentLocalMap();
            UiModifier materializedInner = ModifierUtils.materialize(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
            NodeUpdater.set(composer, setLocalMap, innerLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), innerHash)) {
                ComposeUtilsKt.updateKeyHash(innerHash, composer, innerHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedInner);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy headerPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int headerHash = composer.compoundKeyHash;
            LocalMap headerLocals = composer.currentLocalMap();
            UiModifier materializedHeader = ModifierUtils.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodeUpdater.set(composer, setLocalMap, headerLocals);
            if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), headerHash)) {
                ComposeUtilsKt.updateKeyHash(headerHash, composer, headerHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, materializedHeader);
            ExtraStrings extra = strings.extra;
            ExtraStrings buttonStrings = strings.extra;
            String balanceTitle = extra.balanceTitle;
            // The title takes weight 1 so spinners and the amount sit after it.
            long titleColor = unlimited ? colorMuted : PaymentComposables.colorWarning;
            long titleSize = StateAndUnits.sp(14);
            RowWeights weights = RowWeights.instance;
            AppText.text(balanceTitle, weights.weight(1.0F, true), titleColor, titleSize, null, null, null, 0, 0, null, composer, 3072, 0, 2032);
            // Before the first load completes, a 26 spinner replaces the amount. Once loaded,
            // refreshing adds a smaller 14 spinner at 0.7 alpha before the value.
            if (paymentState.loading && !paymentState.loaded) {
                composer.startReplaceGroup(-550486570);
                Spinners.progressIndicator(androidx.compose.foundation.layout.c.j(base, 26.0F), ColorValue.white, 2.0F, 0L, 0, composer, 438, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-550316597);
                if (paymentState.refreshing) {
                    composer.startReplaceGroup(-550303732);
                    Spinners.progressIndicator(androidx.compose.foundation.layout.c.j(base, 14.0F), ColorValue.copyAlpha(0.7F, ColorValue.white), 2.0F, 0L, 0, composer, 438, 24);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
                } else {
                    composer.startReplaceGroup(-572616199);
                }
                composer.end(false);
                FontFamilyRef monospace = FontFamilies.monospace;
                // Unlimited balances show a localized text painted with a three-stop gold
                // gradient, bold at 34 sp in monospace, instead of a number.
                if (unlimited) {
                    composer.startReplaceGroup(-549971815);
                    String specialText = buttonStrings.payment.specialBalanceText;
                    ColorValue[] textStops = new ColorValue[3];
                    long lightGold = FingerprintUtils.color(4294963649L);
                    textStops[0] = new ColorValue(lightGold);
                    long goldLight = GoldColors.goldLight;
                    textStops[1] = new ColorValue(goldLight);
                    long deepGold = FingerprintUtils.color(4289231914L);
                    textStops[2] = new ColorValue(deepGold);
                    List textStopList = TextUtils2.listOf(textStops);
                    GradientBrush textBrush = new GradientBrush(textStopList, null, 0L, 2139095040L);
                    FontWeights bold = FontWeights.bold;
                    long fontSize = StateAndUnits.sp(34);
                    Object defaultStyle = TextStyleSpec.defaultStyle;
                    long unspecifiedUnit = TextUnits.unspecified;
                    long unspecifiedColor = ColorValue.unspecified;
                    BrushStyle brushStyle = new BrushStyle(textBrush, Float.NaN);
                    SpanStyleSpec spanStyle = new SpanStyleSpec(brushStyle, fontSize, bold, null, null, monospace, null, unspecifiedUnit, null, null, null, unspecifiedColor, null, null, null, null);
                    ParagraphSpec paragraphStyle = new ParagraphSpec(Integer.MIN_VALUE, Integer.MIN_VALUE, unspecifiedUnit, null, null, null, 0, Integer.MIN_VALUE,
                            null);
                    Texts.styledText(specialText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, new TextStyleSpec(spanStyle, paragraphStyle, null), composer, 0, 0,
                            65534);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-549433872);
                    double amount = balance.amount;
                    // Other balances show formatAmount in white, bold at 34 sp in monospace; for
                    // example "usd" and 1234.5 give "$1,234.50".
                    String amountText = TextUtils2.displayText(formatAmount(balance.currency, amount));
                    long white = ColorValue.white;
                    FontWeights bold = FontWeights.bold;
                    AppText.text(amountText, null, white, StateAndUnits.sp(34), bold, monospace, null, 0, 0, null, composer, 28032, 0, 1986);
                    composer.end(false);
                }
                composer.end(false);
            }
            composer.end(true);
            // Buttons appear only for balances that are not unlimited, spaced 8 apart and
            // top-aligned, each weighted 1 so they share the width equally.
            if (!balance.unlimited) {
                composer.startReplaceGroup(-1244046544);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 16.0F));
                RowPolicy buttonsPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F), Alignments.top, composer, 6);
                int buttonsHash = composer.compoundKeyHash;
                LocalMap buttonsLocals = composer.currentLocalMap();
                UiModifier materializedButtons = ModifierUtils.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, buttonsPolicy);
                NodeUpdater.set(composer, setLocalMap, buttonsLocals);
                if (composer.inserting || !ObjectCompare.equalsInt(composer.rememberedValue(), buttonsHash)) {
                    ComposeUtilsKt.updateKeyHash(buttonsHash, composer, buttonsHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, materializedButtons);
                // Only the main button depends on busy; the two ActionButtons stay enabled.
                boolean enabled = !paymentState.busy;
                UiModifier mainButtonModifier = androidx.compose.foundation.layout.c.e(weights.weight(1.0F, true), 48.0F);
                RoundedShape buttonShape = ShapeFactory.rounded(14.0F);
                PaddingSpec padding = androidx.compose.foundation.layout.a.a(2);
                PaddingSpec defaultPadding = ButtonColorsFactory.defaultPadding;
                long white = ColorValue.white;
                long disabledContainer = ColorValue.copyAlpha(0.5F, white);
                long errorColor = PaymentComposables.colorError;
                int shiftedBy6 = dirty >> 6;
                // The main button uses white as its container and colorError as its content color,
                // and both get alpha when disabled. dirty >> 6 & 0xe moves the first callback's
                // slot to the button's first position.
                ButtonKit.button(onCopyAddress, mainButtonModifier, enabled, buttonShape, ButtonColorsFactory.colors(white, errorColor, disabledContainer, ColorValue.copyAlpha(0.6F, errorColor), composer, 0), null, null, padding,
                        UiComponentsKt.rememberCompositionHolder(562292532, new ButtonLabel(strings, (byte) 6), composer), composer, shiftedBy6 & 0xe | 0x30c00000, 352);
                // (dirty >> 3) & 0x380 moves the second callback's slot from bits 10-12 to
                // ActionButton's onClick position, bits 7-9.
                ActionButton(ActionIcons.transferIcon(), buttonStrings.payment.transfer.title, onCopyNetwork, weights.weight(1.0F, true), composer, shifted & 0x380);
                // Built once and cached for later calls
                VectorIcon receiptIcon = ReceiptIcons.receiptLong;
                // The outline and four bars are each added as separate paths. addPathAndNewFill
                // adds one path and returns the fill used for the next.
                if (receiptIcon == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.ReceiptLong", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    long black = ColorValue.black;
                    SolidFill outlineFill = new SolidFill(black);
                    PathRecorder outline = new PathRecorder((byte) 1);
                    outline.moveTo(19.5F, 3.5F);
                    outline.lineTo(18.0F, 2.0F);
                    outline.lineToBy(-1.5F, 1.5F);
                    outline.lineTo(15.0F, 2.0F);
                    outline.lineToBy(-1.5F, 1.5F);
                    outline.lineTo(12.0F, 2.0F);
                    outline.lineToBy(-1.5F, 1.5F);
                    outline.lineTo(9.0F, 2.0F);
                    outline.lineTo(7.5F, 3.5F);
                    outline.lineTo(6.0F, 2.0F);
                    outline.verticalLineBy(14.0F);
                    outline.horizontalLineTo(3.0F);
                    outline.verticalLineBy(3.0F);
                    outline.curveToBy(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    outline.horizontalLineBy(12.0F);
                    outline.curveToBy(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                    outline.verticalLineTo(2.0F);
                    outline.lineTo(19.5F, 3.5F);
                    outline.close();
                    outline.moveTo(15.0F, 20.0F);
                    outline.horizontalLineTo(6.0F);
                    outline.curveToBy(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                    outline.verticalLineBy(-1.0F);
                    outline.horizontalLineBy(10.0F);
                    outline.verticalLineTo(20.0F);
                    outline.close();
                    outline.moveTo(19.0F, 19.0F);
                    outline.curveToBy(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                    outline.reflectiveCurveToBy(-1.0F, -0.45F, -1.0F, -1.0F);
                    outline.verticalLineBy(-3.0F);
                    outline.horizontalLineTo(8.0F);
                    outline.verticalLineTo(5.0F);
                    outline.horizontalLineBy(11.0F);
                    outline.verticalLineTo(19.0F);
                    outline.close();
                    SolidFill firstLineFill = ComposeUtilsKt.addPathAndNewFill(builder, outline.nodes, outlineFill, black);
                    ArrayList firstLine = new ArrayList<>(32);
                    firstLine.add(new PathMove(9.0F, 7.0F));
                    firstLine.add(new PathHorizontalBy(6.0F));
                    firstLine.add(new PathVerticalBy(2.0F));
                    firstLine.add(new PathHorizontalBy(-6.0F));
                    PathClose close = PathClose.instance;
                    firstLine.add(close);
                    VectorBuilder.addPath(builder, firstLine, firstLineFill);
                    SolidFill secondLineFill = new SolidFill(black);
                    ArrayList secondLine = new ArrayList<>(32);
                    secondLine.add(new PathMove(16.0F, 7.0F));
                    secondLine.add(new PathHorizontalBy(2.0F));
                    secondLine.add(new PathVerticalBy(2.0F));
                    secondLine.add(new PathHorizontalBy(-2.0F));
                    secondLine.add(close);
                    SolidFill thirdLineFill = ComposeUtilsKt.addPathAndNewFill(builder, secondLine, secondLineFill, black);
                    ArrayList thirdLine = new ArrayList<>(32);
                    thirdLine.add(new PathMove(9.0F, 10.0F));
                    thirdLine.add(new PathHorizontalBy(6.0F));
                    thirdLine.add(new PathVerticalBy(2.0F));
                    thirdLine.add(new PathHorizontalBy(-6.0F));
                    thirdLine.add(close);
                    SolidFill fourthLineFill = ComposeUtilsKt.addPathAndNewFill(builder, thirdLine, thirdLineFill, black);
                    ArrayList fourthLine = new ArrayList<>(32);
                    fourthLine.add(new PathMove(16.0F, 10.0F));
                    fourthLine.add(new PathHorizontalBy(2.0F));
                    fourthLine.add(new PathVerticalBy(2.0F));
                    fourthLine.add(new PathHorizontalBy(-2.0F));
                    fourthLine.add(close);
                    VectorBuilder.addPath(builder, fourthLine, fourthLineFill);
                    receiptIcon = builder.build();
                    ReceiptIcons.receiptLong = receiptIcon;
                }
                // (dirty >> 6) & 0x380 moves the third callback's slot from bits 13-15 to
                // ActionButton's onClick position.
                ActionButton(receiptIcon, strings.receiptsLabel, onCopyReference, weights.weight(1.0F, true), composer, shiftedBy6 & 0x380);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-1267702179);
            }
            // Closes the if or else group; the two ends that follow close the inner padded column
            // and then the outer card column.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Skipped and executed passes both reach this point, so the restart block is always
        // registered when a scope exists.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BalanceCardRestart(paymentState, icon, onCopyAddress, onCopyNetwork, onCopyReference, changed, (byte) 2);
        }
    }

    // USD amounts get a dollar sign and grouping, other currencies a trailing code
    public static final String formatAmount(String currency, double amount) {
        // Currency is uppercased with Locale.US, so the USD check and the trailing code ignore
        // input case; currency must not be null. Formatting also uses Locale.US, so the decimal
        // point and comma grouping do not follow the device.
        Locale locale = Locale.US;
        String code = currency.toUpperCase(locale);
        // Example: "usd" with 1234.5 gives "$1,234.50". A negative amount would keep its sign
        // after the dollar, which is why TransactionRow passes the absolute value and adds its own
        // minus sign.
        if (code.equals("USD")) {
            return String.format(locale, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
        }
        // Other codes get two decimals with no grouping, followed by the code: "eur" with 1234.5
        // gives "1234.50 EUR".
        return String.format(locale, "%.2f %s", Arrays.copyOf(new Object[]{Double.valueOf(amount), code}, 2));
    }
}
