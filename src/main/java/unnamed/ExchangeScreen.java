/*
 * Draws a tab's content inside a box whose background uses the current palette's tonal elevation,
 * then picks that content from the ordinal of the AppTab held in uiState. Each tab's composable
 * gets callbacks bound to view-model or service methods. Each callback is remembered in its own
 * composer slot and rebuilt when its target instance changes or the slot is still empty. Tab 1
 * shows credential editing when the selected exchange id resolves in ExchangeRegistry, and the
 * exchange list otherwise. Tab 4 launches a wallet effect and wires wallet, auth, transfer and
 * dialog state into the wallet screen. Nodes and groups are opened and closed in the order the
 * composer needs.
 */
package unnamed;

import java.util.Set;
import java.util.WeakHashMap;

/**
 * Three-argument composable lambda that takes the container padding, the composer and the
 * changed-bit mask. The fields are the states and handlers the tabs need.
 */
public final class ExchangeScreen implements Lambda2 {
    /**
     * Holds the current AppTab. Its ordinal picks the branch in invoke, and the holder is also
     * passed to each ExchangeNavLambda.
     */
    public final lw1 uiState;
    /**
     * Positions view model: closePosition backs the session card's dismiss callback, and the whole
     * object is passed to the exchange picker.
     */
    public final PositionsViewModel positionActions;
    /**
     * Notifications view model: supplies the session card's state, its lifecycle lambda and its
     * markNotificationsSeen callback.
     */
    public final NotificationsViewModel viewModel;
    /**
     * Exchange set captured by both ExchangeNavLambda instances. A new set instance rebuilds them.
     */
    public final Set exchanges;
    /**
     * Passed to ExchangeNavLambda with the exchange set and the tab holder. It is not read
     * anywhere else here.
     */
    public final lw1 scrollState;
    /**
     * Holds a UserSnapshot, whose wallet and settings are read for the wallet tab.
     */
    public final lw1 selectedExchange;
    /**
     * Holds the TransferState handed to the wallet screen.
     */
    public final lw1 loadingState;
    /**
     * Wallet view model. It keys the wallet tab's launched effect and backs refresh, selectAmount,
     * topUp, checkRecipient and transfer.
     */
    public final WalletViewModel refreshState;
    public final AccountActions accountActions;
    /**
     * Auth service backing the wallet tab's logout and changePassword callbacks, and combined with
     * colorScheme in AuthCallbackLambda.
     */
    public final AuthService navigationState;
    /**
     * Callback captured by AuthCallbackLambda. Replacing it rebuilds that lambda.
     */
    public final SingleArgCallback colorScheme;
    /**
     * Passed straight through to the wallet screen with onBack.
     */
    public final SessionCallback onRetry;
    /**
     * Boolean state read as the wallet screen's dialog flag and wrapped in the StateLambda given
     * as its toggle callback.
     */
    public final lw1 showDialog;
    public final SingleArgCallback onBack;
    /**
     * Trade view model: its state feeds tabs 1 and 3, and its methods back the credentials, list
     * and picker callbacks.
     */
    public final TradeViewModel exchangeActions;

    /**
     * Only stores its arguments. Every holder is read inside invoke, so each composition sees the
     * values current at that time.
     */
    public ExchangeScreen(NotificationsViewModel viewModel, Set exchanges, lw1 uiState, PositionsViewModel positionActions,
                   TradeViewModel exchangeActions, WalletViewModel refreshState, AccountActions accountActions,
                   AuthService navigationState, SingleArgCallback colorScheme, SingleArgCallback onBack,
                   SessionCallback onRetry, lw1 scrollState, lw1 selectedExchange, lw1 loadingState, lw1 showDialog) {
        this.viewModel = viewModel;
        this.exchanges = exchanges;
        this.uiState = uiState;
        this.positionActions = positionActions;
        this.exchangeActions = exchangeActions;
        this.refreshState = refreshState;
        this.accountActions = accountActions;
        this.navigationState = navigationState;
        this.colorScheme = colorScheme;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.scrollState = scrollState;
        this.selectedExchange = selectedExchange;
        this.loadingState = loadingState;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object containerModifier, Object composer, Object changedBits) {
        ScreenPadding type = (ScreenPadding) containerModifier;
        UiComposer composer2 = (UiComposer) composer;
        int composerAndChanged = ((Number) changedBits).intValue();

        // Mutates `composerAndChanged` to `composerAndChanged | flagged type`:
        if ((composerAndChanged & 6) == 0) {
            // When the caller left bits 1 and 2 unset, this records the padding's status: 4 if it
            // changed, 2 if it is the same. Example: changedBits 16 with an unchanged padding
            // becomes 18.
            if (composer2.changed(type)) {
                composerAndChanged |= 4;
            } else {
                composerAndChanged |= 2;
            }
        }

        int condition = composerAndChanged & 1;
        int condition2 = composerAndChanged & 19;
        // With mask 19, a result of 18 means the padding is known unchanged and bit 0 is clear, so
        // the composer may skip. Example: 18 passes false, while 20 (padding changed) passes true
        // and forces this body to run.
        if (composer2.shouldRun(condition, condition2 != 18)) {
            WeakHashMap registry = ViewRegistry.instances;
            // The tonal elevation read from the current palette is the key for the remembered draw
            // lambda below.
            float tonalElevation = Palette2.of(PaletteSource.current(composer2).palette, composer2).elevation();

            eu1 elevationModifier = androidx.compose.ui.graphics.a.b(androidx.compose.foundation.layout.c.c, 0.0F,
                    0.0F, 0.0F, null, false, 65535);
            // changedFloat is read before rememberedValue so the slot order stays fixed. The draw
            // lambda is rebuilt only for a new elevation or an empty slot.
            boolean shouldUpdate = composer2.changedFloat(tonalElevation);
            ExchangeUtils cachedValue;
            Object value = composer2.rememberedValue();
            // The composer's empty sentinel. Every remember block below compares its slot to it to
            // detect a first composition.
            cachedValue = ComposerDefaults.empty;
            if ((shouldUpdate) || (value == cachedValue)) {
                value = new ElevationDrawLambda(tonalElevation);
                composer2.updateRememberedValue(value);
            }
            SingleArgCallback tonal = (SingleArgCallback) value;
            // Adds the elevation drawing to the modifier that becomes the box node's modifier.
            eu1 lastModifier = androidx.compose.ui.draw.a.c(elevationModifier, tonal);
            // Box measure policy that aligns children at the top start, passed as false.
            LayoutPolicy lastLambda = BoxLayouts.policyFor(Alignments.topStart, false);
            // Captures the compound key hash and the current locals before the node starts, so
            // both can be written onto it.
            int lastInt = composer2.compoundKeyHash;
            LocalValues used = composer2.currentLocals();
            eu1 applied = ModifierUtils.materialize(composer2, lastModifier);

            NodeFactory arg = NodeOps.create;
            // Opens the box node. A node is created while inserting and reused otherwise, and the
            // setters below must come after this call.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(arg);
            } else {
                composer2.useNode();
            }

            NodeUpdater.set(composer2, NodeOps.setMeasurePolicy, lastLambda);

            NodeUpdater.set(composer2, NodeOps.setLocals, used);

            d9 keyFactory = NodeOps.setKeyHash;
            boolean semanticsChanged = composer2.inserting;
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash, so an equal hash causes no update.
            if ((semanticsChanged) ||
                    (!eb1.o(composer2.rememberedValue(), Integer.valueOf(lastInt)))) {
                ComposeUtilsKt.updateKeyHash(lastInt, composer2, lastInt, keyFactory);
            }

            NodeUpdater.set(composer2, NodeOps.setModifier, applied);

            lw1 stateRef = this.uiState;
            // Each tab opens a group with its own fixed key, which keeps the composer slots of
            // different tabs apart when the tab changes.
            AppTab screen = (AppTab) stateRef.getValue();
            int screenVal = screen.ordinal();
            switch (screenVal) {
                case 0: {
                    composer2.startGroup(84910755);
                    // Home receives only the padding bits (mask 14) of the changed mask.
                    HomeScreenKt.HomeScreen(type, composer2, composerAndChanged & 14);
                    composer2.endGroup(false);
                    break;
                }
                case 1: {
                    composer2.startGroup(86086895);
                    TradeViewModel trader = this.exchangeActions;
                    // Reads the current ExchangeUiState from the trade view model's stateView for
                    // use in both branches.
                    ReadableState exchangeState = UiComponentsKt.collectState(trader.stateView, composer2);
                    String exchangeCode = ((ExchangeUiState) exchangeState.getValue()).selectedExchangeId;
                    ExchangeInfo exchange = ExchangeRegistry.findById(exchangeCode);
                    // Credential editing needs both a non-null selected id and a registry match. A
                    // null id or an unknown id falls back to the exchange list.
                    if (exchangeCode != null && exchange != null) {
                        composer2.startGroup(86342366);
                        ExchangeUiState current = (ExchangeUiState) exchangeState.getValue();

                        // Each callback below reads the next slot in order, paired with its own
                        // changedInstance check on the same trader. The order of these blocks must
                        // stay the same across compositions, or slots would be read against the
                        // wrong callback.
                        boolean backChanged = composer2.changedInstance(trader);
                        Object onBackToList = composer2.rememberedValue();
                        if (backChanged || onBackToList == cachedValue) {
                            // Wraps trader.backToExchangeList as a no-argument callback. The
                            // following blocks wrap the key, secret and passphrase setters as
                            // one-argument callbacks.
                            onBackToList = new ActionLambda(0, trader, TradeViewModel.class, "backToExchangeList",
                                    "backToExchangeList()V", 0, (byte) 23);
                            composer2.updateRememberedValue(onBackToList);
                        }

                        boolean apiKeyChanged = composer2.changedInstance(trader);
                        Object onApiKeyChange = composer2.rememberedValue();
                        if (apiKeyChanged || onApiKeyChange == cachedValue) {
                            onApiKeyChange = new ValueActionLambda(1, trader, TradeViewModel.class, "onApiKeyChange",
                                    "onApiKeyChange(Ljava/lang/String;)V", 0, (byte) 12);
                            composer2.updateRememberedValue(onApiKeyChange);
                        }

                        boolean apiSecretChanged = composer2.changedInstance(trader);
                        Object onApiSecretChange = composer2.rememberedValue();
                        if (apiSecretChanged || onApiSecretChange == cachedValue) {
                            onApiSecretChange = new ValueActionLambda(1, trader, TradeViewModel.class,
                                    "onApiSecretChange", "onApiSecretChange(Ljava/lang/String;)V", 0, (byte) 13);
                            composer2.updateRememberedValue(onApiSecretChange);
                        }

                        boolean passphraseChanged = composer2.changedInstance(trader);
                        Object onPassphraseChange = composer2.rememberedValue();
                        if (passphraseChanged || onPassphraseChange == cachedValue) {
                            onPassphraseChange = new ValueActionLambda(1, trader, TradeViewModel.class,
                                    "onPassphraseChange", "onPassphraseChange(Ljava/lang/String;)V", 0, (byte) 14);
                            composer2.updateRememberedValue(onPassphraseChange);
                        }

                        boolean saveChanged = composer2.changedInstance(trader);
                        Object onSave = composer2.rememberedValue();
                        if (saveChanged || onSave == cachedValue) {
                            // saveCredentials and clearCredentials become no-argument callbacks,
                            // rebuilt only for a new trader instance.
                            onSave = new ActionLambda(0, trader, TradeViewModel.class, "saveCredentials",
                                    "saveCredentials()V", 0, (byte) 24);
                            composer2.updateRememberedValue(onSave);
                        }

                        boolean clearChanged = composer2.changedInstance(trader);
                        Object onClear = composer2.rememberedValue();
                        if (clearChanged || onClear == cachedValue) {
                            onClear = new ActionLambda(0, trader, TradeViewModel.class, "clearCredentials",
                                    "clearCredentials()V", 0, (byte) 11);
                            composer2.updateRememberedValue(onClear);
                        }

                        // Padding is the third argument, so its bits move left by 6 into mask
                        // 0x380. Example: padding bits 4 become 0x100.
                        CredentialsScreenKt.CredentialsScreen(exchange, current, type, (SessionCallback) onBackToList,
                                (SingleArgCallback) onApiKeyChange, (SingleArgCallback) onApiSecretChange,
                                (SingleArgCallback) onPassphraseChange, (SessionCallback) onSave,
                                (SessionCallback) onClear, composer2, composerAndChanged << 6 & 0x380);
                        composer2.endGroup(false);
                    } else {
                        // A separate group key keeps the list's slots apart from the credentials
                        // branch when the selection changes.
                        composer2.startGroup(87080972);
                        ExchangeUiState current = (ExchangeUiState) exchangeState.getValue();

                        boolean connectChanged = composer2.changedInstance(trader);
                        Object onOpenConnect = composer2.rememberedValue();
                        if (connectChanged || onOpenConnect == cachedValue) {
                            // openExchangeConnect and selectExchange take the exchange id string.
                            // The rest of the list callbacks take no argument.
                            onOpenConnect = new ValueActionLambda(1, trader, TradeViewModel.class,
                                    "openExchangeConnect", "openExchangeConnect(Ljava/lang/String;)V", 0, (byte) 7);
                            composer2.updateRememberedValue(onOpenConnect);
                        }

                        boolean selectChanged = composer2.changedInstance(trader);
                        Object onSelect = composer2.rememberedValue();
                        if (selectChanged || onSelect == cachedValue) {
                            onSelect = new ValueActionLambda(1, trader, TradeViewModel.class, "selectExchange",
                                    "selectExchange(Ljava/lang/String;)V", 0, (byte) 8);
                            composer2.updateRememberedValue(onSelect);
                        }

                        boolean startAddChanged = composer2.changedInstance(trader);
                        Object onStartAdd = composer2.rememberedValue();
                        if (startAddChanged || onStartAdd == cachedValue) {
                            onStartAdd = new ActionLambda(0, trader, TradeViewModel.class, "startAddExchange",
                                    "startAddExchange()V", 0, (byte) 12);
                            composer2.updateRememberedValue(onStartAdd);
                        }

                        boolean cancelAddChanged = composer2.changedInstance(trader);
                        Object onCancelAdd = composer2.rememberedValue();
                        if (cancelAddChanged || onCancelAdd == cachedValue) {
                            onCancelAdd = new ActionLambda(0, trader, TradeViewModel.class, "cancelAddExchange",
                                    "cancelAddExchange()V", 0, (byte) 13);
                            composer2.updateRememberedValue(onCancelAdd);
                        }

                        boolean refreshChanged = composer2.changedInstance(trader);
                        Object onRefresh = composer2.rememberedValue();
                        if (refreshChanged || onRefresh == cachedValue) {
                            onRefresh = new ActionLambda(0, trader, TradeViewModel.class, "refreshAccountData",
                                    "refreshAccountData()V", 0, (byte) 14);
                            composer2.updateRememberedValue(onRefresh);
                        }

                        boolean manageKeysChanged = composer2.changedInstance(trader);
                        Object onManageKeys = composer2.rememberedValue();
                        if (manageKeysChanged || onManageKeys == cachedValue) {
                            onManageKeys = new ActionLambda(0, trader, TradeViewModel.class, "openManageKeys",
                                    "openManageKeys()V", 0, (byte) 15);
                            composer2.updateRememberedValue(onManageKeys);
                        }

                        boolean disconnectChanged = composer2.changedInstance(trader);
                        Object onDisconnect = composer2.rememberedValue();
                        if (disconnectChanged || onDisconnect == cachedValue) {
                            onDisconnect = new ActionLambda(0, trader, TradeViewModel.class, "disconnectExchange",
                                    "disconnectExchange()V", 0, (byte) 16);
                            composer2.updateRememberedValue(onDisconnect);
                        }

                        boolean testChanged = composer2.changedInstance(trader);
                        Object onTest = composer2.rememberedValue();
                        if (testChanged || onTest == cachedValue) {
                            onTest = new ActionLambda(0, trader, TradeViewModel.class, "testConnection",
                                    "testConnection()V", 0, (byte) 17);
                            composer2.updateRememberedValue(onTest);
                        }

                        boolean dismissTestChanged = composer2.changedInstance(trader);
                        Object onDismissTest = composer2.rememberedValue();
                        if (dismissTestChanged || onDismissTest == cachedValue) {
                            onDismissTest = new ActionLambda(0, trader, TradeViewModel.class, "dismissConnectionTest",
                                    "dismissConnectionTest()V", 0, (byte) 18);
                            composer2.updateRememberedValue(onDismissTest);
                        }

                        // Padding is the second argument here, so its bits move left by 3 into
                        // mask 0x70. Example: 2 becomes 0x10.
                        Coroutines.ExchangeListScreen(current, type, (SingleArgCallback) onOpenConnect,
                                (SingleArgCallback) onSelect, (SessionCallback) onStartAdd,
                                (SessionCallback) onCancelAdd, (SessionCallback) onRefresh,
                                (SessionCallback) onManageKeys, (SessionCallback) onDisconnect,
                                (SessionCallback) onTest, (SessionCallback) onDismissTest, composer2,
                                composerAndChanged << 3 & 0x70);
                        composer2.endGroup(false);
                    }
                    // Closes the outer tab-1 group. The inner group was already closed in
                    // whichever branch ran.
                    composer2.endGroup(false);
                    break;
                }
                case 2: {
                    composer2.startGroup(85264744);
                    NotificationsViewModel computedModel = this.viewModel;
                    boolean modelChanged = composer2.changedInstance(computedModel);
                    Object prevModel = composer2.rememberedValue();
                    if (modelChanged || prevModel == cachedValue) {
                        // Lifecycle lambda bound to the notifications view model. It is rebuilt
                        // only when that instance changes.
                        prevModel = new ViewModelEffectLambda(computedModel, (byte) 8);
                        composer2.updateRememberedValue(prevModel);
                    }
                    UiComponentsKt.observeLifecycleEvents(pc3.a, null, (SingleArgCallback) prevModel, composer2, 6);

                    // State is read after the lifecycle registration, so that registration keeps
                    // its own slot ahead of the callbacks.
                    NotificationsState markSeenState = (NotificationsState) UiComponentsKt
                            .collectState(computedModel.state, composer2).getValue();
                    boolean markSeenChanged = composer2.changedInstance(computedModel);
                    prevModel = composer2.rememberedValue();
                    if (markSeenChanged || prevModel == cachedValue) {
                        prevModel = new ActionLambda(0, computedModel, NotificationsViewModel.class,
                                "markNotificationsSeen", "markNotificationsSeen()V", 0, (byte) 19);
                        composer2.updateRememberedValue(prevModel);
                    }
                    SessionCallback target = (SessionCallback) prevModel;

                    Set source = this.exchanges;
                    // The bitwise OR makes both checks run and record their slots. A new exchange
                    // set or a different tab holder rebuilds the lambda.
                    boolean exchangesChanged = composer2.changedInstance(source) | composer2.changed(stateRef);
                    prevModel = composer2.rememberedValue();
                    if (exchangesChanged || prevModel == cachedValue) {
                        // Byte 0 picks this tab's variant. Tab 3 builds the same lambda type with
                        // byte 1.
                        prevModel = new ExchangeNavLambda(source, this.scrollState, stateRef, (byte) 0);
                        composer2.updateRememberedValue(prevModel);
                    }
                    SessionCallback onOpenExchanges = (SessionCallback) prevModel;

                    PositionsViewModel controllerService = this.positionActions;
                    boolean controllerChanged = composer2.changedInstance(controllerService);
                    prevModel = composer2.rememberedValue();
                    if (controllerChanged || prevModel == cachedValue) {
                        // closePosition takes an int and is handed to the session card as its
                        // dismiss callback.
                        prevModel = new ValueActionLambda(1, controllerService, PositionsViewModel.class,
                                "closePosition", "closePosition(I)V", 0, (byte) 11);
                        composer2.updateRememberedValue(prevModel);
                    }
                    SingleArgCallback onDismiss = (SingleArgCallback) prevModel;

                    int card = composerAndChanged << 3;
                    // card & 112 places the padding in the second slot, and 8 is ORed into the
                    // first slot. Example: padding bits 4 give 0x40 | 8 = 72.
                    RideComponentsKt.SessionCard(markSeenState, type, target, onOpenExchanges, onDismiss, composer2,
                            card & 112 | 8);
                    composer2.endGroup(false);
                    break;
                }
                case 3: {
                    composer2.startGroup(89532173);
                    TradeViewModel trader = this.exchangeActions;
                    // The picker reads the same trade state as tab 1 but binds selectExchange with
                    // its own tag (byte 10).
                    ExchangeUiState pickerState = (ExchangeUiState) UiComponentsKt
                            .collectState(trader.stateView, composer2).getValue();
                    boolean traderChanged = composer2.changedInstance(trader);
                    Object onSelect = composer2.rememberedValue();
                    if (traderChanged || onSelect == cachedValue) {
                        onSelect = new ValueActionLambda(1, trader, TradeViewModel.class, "selectExchange",
                                "selectExchange(Ljava/lang/String;)V", 0, (byte) 10);
                        composer2.updateRememberedValue(onSelect);
                    }

                    // As in tab 2, both checks run, and either a new exchange set or tab holder
                    // rebuilds the done callback.
                    boolean exchangesChanged = composer2.changedInstance(this.exchanges) | composer2.changed(stateRef);
                    Object onDone = composer2.rememberedValue();
                    if (exchangesChanged || onDone == cachedValue) {
                        onDone = new ExchangeNavLambda(this.exchanges, this.scrollState, stateRef, (byte) 1);
                        composer2.updateRememberedValue(onDone);
                    }

                    // 0x8000 is a bit in the fifth slot, for positionActions, and padding goes
                    // into the second slot through the shift by 3.
                    ExchangePickerKt.ExchangePicker(pickerState, type, (SessionCallback) onDone,
                            (SingleArgCallback) onSelect, this.positionActions, composer2,
                            0x8000 | composerAndChanged << 3 & 0x70);
                    composer2.endGroup(false);
                    break;
                }
                case 4: {
                    composer2.startGroup(88083915);
                    WalletViewModel wallet = this.refreshState;
                    boolean walletChanged = composer2.changedInstance(wallet);
                    Object effect = composer2.rememberedValue();
                    if (walletChanged || effect == cachedValue) {
                        // The effect is built once per wallet instance and started through
                        // EffectRunner with pc3.a as its key.
                        effect = new EffectLambda(wallet, null, (byte) 4);
                        composer2.updateRememberedValue(effect);
                    }
                    EffectRunner.launch(composer2, (j01) effect, pc3.a);

                    lw1 selected = this.selectedExchange;
                    // Wallet and settings both come from the same UserSnapshot held in
                    // selectedExchange.
                    WalletInfo walletInfo = ((UserSnapshot) selected.getValue()).wallet;
                    TransferState transferState = (TransferState) this.loadingState.getValue();
                    UserSettings settings = ((UserSnapshot) selected.getValue()).settings;

                    boolean refreshChanged = composer2.changedInstance(wallet);
                    Object onRefresh = composer2.rememberedValue();
                    if (refreshChanged || onRefresh == cachedValue) {
                        onRefresh = new ActionLambda(0, wallet, WalletViewModel.class, "refresh", "refresh()V", 0,
                                (byte) 20);
                        composer2.updateRememberedValue(onRefresh);
                    }

                    boolean amountChanged = composer2.changedInstance(wallet);
                    Object onSelectAmount = composer2.rememberedValue();
                    if (amountChanged || onSelectAmount == cachedValue) {
                        onSelectAmount = new ValueActionLambda(1, wallet, WalletViewModel.class, "selectAmount",
                                "selectAmount(D)V", 0, (byte) 9);
                        composer2.updateRememberedValue(onSelectAmount);
                    }

                    boolean topUpChanged = composer2.changedInstance(wallet);
                    Object onTopUp = composer2.rememberedValue();
                    if (topUpChanged || onTopUp == cachedValue) {
                        onTopUp = new ActionLambda(0, wallet, WalletViewModel.class, "topUp", "topUp()V", 0,
                                (byte) 21);
                        composer2.updateRememberedValue(onTopUp);
                    }

                    AuthService auth = this.navigationState;
                    boolean logoutChanged = composer2.changedInstance(auth);
                    Object onLogout = composer2.rememberedValue();
                    if (logoutChanged || onLogout == cachedValue) {
                        onLogout = new ActionLambda(0, auth, AuthService.class, "logout", "logout()V", 0, (byte) 22);
                        composer2.updateRememberedValue(onLogout);
                    }

                    boolean passwordChanged = composer2.changedInstance(auth);
                    Object onChangePassword = composer2.rememberedValue();
                    if (passwordChanged || onChangePassword == cachedValue) {
                        // changePassword takes three strings and a continuation, so it is bound as
                        // a four-argument callback.
                        onChangePassword = new QuadActionLambda(4, auth, AuthService.class, "changePassword",
                                "changePassword(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 0);
                        composer2.updateRememberedValue(onChangePassword);
                    }

                    SingleArgCallback scheme = this.colorScheme;
                    // Depends on both the auth service and colorScheme, and either change rebuilds
                    // AuthCallbackLambda.
                    boolean handlerChanged = composer2.changedInstance(auth) | composer2.changed(scheme);
                    Object onPasswordChanged = composer2.rememberedValue();
                    if (handlerChanged || onPasswordChanged == cachedValue) {
                        onPasswordChanged = new AuthCallbackLambda(auth, scheme, (byte) 1);
                        composer2.updateRememberedValue(onPasswordChanged);
                    }

                    lw1 dialogState = this.showDialog;
                    boolean dialogShown = (Boolean) dialogState.getValue();
                    Object onToggleDialog = composer2.rememberedValue();
                    // This toggle has no change check, so it is built only while its slot is
                    // empty.
                    if (onToggleDialog == cachedValue) {
                        onToggleDialog = new StateLambda(dialogState, (byte) 19);
                        composer2.updateRememberedValue(onToggleDialog);
                    }

                    boolean recipientChanged = composer2.changedInstance(wallet);
                    Object onCheckRecipient = composer2.rememberedValue();
                    if (recipientChanged || onCheckRecipient == cachedValue) {
                        // checkRecipient takes a string and a continuation, so it is bound as a
                        // two-argument callback.
                        onCheckRecipient = new BinaryActionLambda(2, wallet, WalletViewModel.class, "checkRecipient",
                                "checkRecipient-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 3);
                        composer2.updateRememberedValue(onCheckRecipient);
                    }

                    boolean transferChanged = composer2.changedInstance(wallet);
                    Object onTransfer = composer2.rememberedValue();
                    if (transferChanged || onTransfer == cachedValue) {
                        // transfer takes a string, a double, a string and a continuation, so it
                        // uses the four-argument wrapper like changePassword.
                        onTransfer = new QuadActionLambda(4, wallet, WalletViewModel.class, "transfer",
                                "transfer-BWLJW6A(Ljava/lang/String;DLjava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0, (byte) 1);
                        composer2.updateRememberedValue(onTransfer);
                    }

                    // Padding is the third argument (shift 6, mask 0x380), and 0x40 is a bit in
                    // the second slot, for transferState.
                    WalletScreenKt.WalletScreen(walletInfo, transferState, type, settings, this.accountActions,
                            (SessionCallback) onRefresh, (SingleArgCallback) onSelectAmount,
                            (SessionCallback) onTopUp, (SessionCallback) onLogout,
                            (FourArgCallback) onChangePassword, (SingleArgCallback) onPasswordChanged, this.onBack,
                            this.onRetry, dialogShown, (SessionCallback) onToggleDialog, (j01) onCheckRecipient,
                            (FourArgCallback) onTransfer, composer2, 0x40 | composerAndChanged << 6 & 0x380);
                    composer2.endGroup(false);
                    break;
                }
                default:
                    // An unknown ordinal still opens and closes an empty group before
                    // Failures.unreachable. If that call returns, null is returned.
                    composer2.startGroup(-1659825723);
                    composer2.endGroup(false);
                    Failures.unreachable();
                    return null;
            }
            // Closes the box node started before the switch, after whichever tab ran.
            composer2.endGroup(true);
            return pc3.a;
        }

        // When skipping, the composer jumps to the end of this group and keeps the previous
        // output.
        composer2.skipToGroupEnd();
        return pc3.a;
    }
}
