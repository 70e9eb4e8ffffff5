/*
 * Decides what the app shows from the sign-in state: a spinner until the session check finishes,
 * the auth flow while signed out or while the signup-success step is up, and otherwise a tabbed
 * scaffold over the home, exchange, trade, markets and profile view models. When the loaded wallet
 * balance is under a fixed minimum, the Exchange and Trade tabs are locked. Picking a locked tab
 * opens a dialog that sends the user to Profile and asks it to open top-up. A pending wallet
 * checkout opens the hosted payment activity once per order, and its return clears the checkout
 * and refreshes the wallet. Lifecycle effects start view model live updates on resume and pause
 * them on pause or when a tab leaves composition.
 */
package com.melvivo.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvivo.app.auth.AuthViewModel
import com.melvivo.app.exchange.ExchangeCatalog
import com.melvivo.app.exchange.ExchangeViewModel
import com.melvivo.app.i18n.AppLanguage
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.markets.MarketsViewModel
import com.melvivo.app.settings.AppThemeMode
import com.melvivo.app.ui.auth.AuthScreen
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.exchange.ExchangeConnectScreen
import com.melvivo.app.ui.exchange.ExchangeScreen
import com.melvivo.app.ui.home.HomeScreen
import com.melvivo.app.ui.home.HomeViewModel
import com.melvivo.app.ui.markets.MarketsScreen
import com.melvivo.app.ui.navigation.KtxBottomBar
import com.melvivo.app.ui.navigation.KtxTab
import com.melvivo.app.ui.profile.ProfileScreen
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.neonGreen
import com.melvivo.app.ui.trade.TradeScreen
import com.melvivo.app.ui.wallet.PaymentCheckoutActivity
import com.melvivo.app.wallet.WalletViewModel
import java.text.NumberFormat
import java.util.Locale

/**
 * Balance threshold in US dollars, compared with a strict less-than: a loaded balance of 1.99
 * locks the tabs, and 2.0 does not. The same value is formatted into the dialog's minimum text.
 */
private const val MIN_WALLET_USD = 2.0

/**
 * Takes the theme mode and three callbacks from the host. The view models default to `viewModel()`
 * instances, so they are shared with any other caller that asks the same owner for them.
 */
@Composable
fun KtxApp(
    appThemeMode: AppThemeMode,
    onLanguageChange: (AppLanguage) -> Unit,
    onThemeModeChange: (AppThemeMode) -> Unit,
    onAppLockConfigChanged: () -> Unit = {},
    authViewModel: AuthViewModel = viewModel(),
    homeViewModel: HomeViewModel = viewModel(),
    walletViewModel: WalletViewModel = viewModel(),
    exchangeViewModel: ExchangeViewModel = viewModel(),
    marketsViewModel: MarketsViewModel = viewModel(),
) {
    val authState by authViewModel.uiState.collectAsStateWithLifecycle()

    // Both early returns below keep the scaffold, its effects and its remembered state out of
    // composition. Leaving and re-entering the main UI, as on sign-out and sign-in, starts the
    // selected tab and prompt flags fresh.
    if (!authState.sessionReady) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = neonGreen, strokeWidth = 2.dp)
        }
        return
    }

    // A session alone is not enough to reach the tabs. While `showSignupSuccess` is true the auth
    // screen stays up, and its continue button calls `enterHomeAfterSignup`.
    if (authState.session == null || authState.showSignupSuccess) {
        // A language change is sent both to the auth view model and to the host callback, the same
        // pairing the Profile tab uses.
        AuthScreen(
            state = authState,
            onModeChange = authViewModel::setMode,
            onEmailChange = authViewModel::onEmailChange,
            onPasswordChange = authViewModel::onPasswordChange,
            onConfirmPasswordChange = authViewModel::onConfirmPasswordChange,
            onReferralCodeChange = authViewModel::onReferralCodeChange,
            onRememberMeChange = authViewModel::onRememberMeChange,
            onForgotPassword = authViewModel::onForgotPassword,
            onSubmit = authViewModel::submit,
            onGoogleSignIn = authViewModel::signInWithGoogle,
            onGoogleSignInResult = authViewModel::onGoogleSignInResult,
            onGoogleSignInCancelled = authViewModel::onGoogleSignInCancelled,
            onGoogleAutoSignIn = authViewModel::tryAutoGoogle,
            onAppleClick = authViewModel::onAppleClick,
            onSignupSuccessContinue = authViewModel::enterHomeAfterSignup,
            onLanguageChange = { lang ->
                authViewModel.setLanguage(lang)
                onLanguageChange(lang)
            },
        )
        return
    }

    val sessionEmail = authState.session?.email
    // Keyed on the email so the effect restarts for a different account. On every resume it
    // refreshes the session, activates exchange and markets, and reloads the wallet. On pause or
    // dispose it pauses only exchange live updates, and markets pausing is left to the Markets
    // tab's own effect.
    LifecycleResumeEffect(sessionEmail) {
        authViewModel.refreshSessionIfNeeded()
        exchangeViewModel.ensureActive()
        marketsViewModel.ensureActive()
        walletViewModel.refresh()
        onPauseOrDispose { exchangeViewModel.pauseLiveUpdates() }
    }

    // Runs on first composition and whenever the email changes, so on entry the wallet can be
    // refreshed both here and by the resume effect above.
    LaunchedEffect(authState.session?.email) {
        walletViewModel.refresh()
    }

    // Kept with `rememberSaveable`, so the tab survives rotation and process recreation while this
    // composable stays composed.
    var selectedTab by rememberSaveable { mutableStateOf(KtxTab.Home) }

    val walletUiState by walletViewModel.uiState.collectAsStateWithLifecycle()

    // Hosted checkout is opened in-app; the wallet is refreshed when it returns.
    val context = LocalContext.current
    // The callback ignores the result code. Clearing the pending checkout before refreshing
    // changes the keys of the launch effect below, so a cancelled or finished payment does not
    // leave a stale order waiting.
    val checkoutLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        walletViewModel.clearCheckout()
        walletViewModel.refresh()
    }
    // Remember which order we already opened so configuration changes (rotation) and recompositions
    // don't re-launch the hosted page.
    var openedCheckoutOrder by rememberSaveable { mutableStateOf<String?>(null) }
    // Keyed on both order id and invoice URL, so an order whose URL arrives later re-runs the
    // effect. Example: order "A" with a null URL does nothing; when its URL appears, the page
    // launches and "A" is recorded; after a rotation the saved "A" matches and nothing relaunches.
    LaunchedEffect(walletUiState.pendingCheckout?.orderId, walletUiState.pendingCheckout?.invoiceUrl) {
        val checkout = walletUiState.pendingCheckout ?: return@LaunchedEffect
        val url = checkout.invoiceUrl ?: return@LaunchedEffect
        if (openedCheckoutOrder == checkout.orderId) return@LaunchedEffect
        // Recorded before launching, so a recomposition during the launch cannot open the same
        // order twice.
        openedCheckoutOrder = checkout.orderId
        checkoutLauncher.launch(PaymentCheckoutActivity.intent(context, url))
    }

    val walletBalance = walletUiState.wallet.balance
    // Requires `walletLoaded`, so the placeholder balance from before the first load cannot lock
    // tabs. For example, a balance of 1.5 locks Exchange and Trade only once loaded.
    val lowWallet = walletUiState.walletLoaded && walletBalance < MIN_WALLET_USD
    val lockedTabs = if (lowWallet) setOf(KtxTab.Exchange, KtxTab.Trade) else emptySet()
    // These flags use plain `remember`, so an open prompt or a pending auto top-up request is lost
    // on rotation, unlike the selected tab.
    var showLowWalletPrompt by remember { mutableStateOf(false) }
    var openTopUpFromPrompt by remember { mutableStateOf(false) }

    // Runs when `lowWallet` flips, and on first composition. If the wallet turns low while a
    // locked tab is selected, the user is moved to Home.
    LaunchedEffect(lowWallet) {
        if (lowWallet && selectedTab in lockedTabs) selectedTab = KtxTab.Home
    }

    // Top-up closes the dialog, raises the auto-open flag and switches to Profile. Profile
    // receives the flag as `autoOpenTopUp` and resets it through `onTopUpConsumed`.
    if (showLowWalletPrompt) {
        LowWalletDialog(
            balance = walletBalance,
            onTopUp = {
                showLowWalletPrompt = false
                openTopUpFromPrompt = true
                selectedTab = KtxTab.Profile
            },
            onDismiss = { showLowWalletPrompt = false },
        )
    }

    // The bottom bar receives the locked set for display. Its selection handler opens the
    // low-wallet prompt instead of switching when a locked tab is tapped.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            KtxBottomBar(
                selected = selectedTab,
                onSelect = { tab ->
                    if (tab in lockedTabs) showLowWalletPrompt = true else selectedTab = tab
                },
                lockedTabs = lockedTabs,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
        // No default content insets; screens receive only the scaffold padding
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        when (selectedTab) {
            // The `Unit` key ties this effect to the Home branch being composed. Switching tabs
            // disposes it, which pauses home live updates, and returning restarts them.
            KtxTab.Home -> {
                LifecycleResumeEffect(Unit) {
                    homeViewModel.ensureActive()
                    onPauseOrDispose { homeViewModel.pauseLiveUpdates() }
                }
                val homeState by homeViewModel.uiState.collectAsStateWithLifecycle()
                HomeScreen(
                    state = homeState,
                    innerPadding = innerPadding,
                    onRefresh = homeViewModel::ensureActive,
                    onMarkNotificationsSeen = homeViewModel::markNotificationsSeen,
                    onClosePosition = homeViewModel::closePosition,
                )
            }
            // Exchange and Trade both collect the same exchange view model state.
            KtxTab.Exchange -> {
                val exchangeState by exchangeViewModel.uiState.collectAsStateWithLifecycle()
                val connectingId = exchangeState.connectExchangeId
                val connectingExchange = ExchangeCatalog.byId(connectingId)
                // The connect screen needs both a selected id and a catalog match. An id the
                // catalog does not know falls back to the exchange list.
                if (connectingId != null && connectingExchange != null) {
                    ExchangeConnectScreen(
                        exchange = connectingExchange,
                        state = exchangeState,
                        contentPadding = innerPadding,
                        onBack = exchangeViewModel::backToExchangeList,
                        onApiKeyChange = exchangeViewModel::onApiKeyChange,
                        onApiSecretChange = exchangeViewModel::onApiSecretChange,
                        onPassphraseChange = exchangeViewModel::onPassphraseChange,
                        onSave = exchangeViewModel::saveCredentials,
                        onClear = exchangeViewModel::clearCredentials,
                    )
                } else {
                    ExchangeScreen(
                        state = exchangeState,
                        contentPadding = innerPadding,
                        onSelectExchange = exchangeViewModel::openExchangeConnect,
                        onRefreshAccount = exchangeViewModel::refreshAccountData,
                        onManageKeys = exchangeViewModel::openManageKeys,
                        onDisconnect = exchangeViewModel::disconnectExchange,
                    )
                }
            }
            // The Trade tab's link to Exchange re-checks the lock, so it either opens the prompt
            // or switches tabs, the same as the bottom bar.
            KtxTab.Trade -> {
                val exchangeState by exchangeViewModel.uiState.collectAsStateWithLifecycle()
                TradeScreen(
                    state = exchangeState,
                    contentPadding = innerPadding,
                    onOpenExchange = {
                        if (KtxTab.Exchange in lockedTabs) showLowWalletPrompt = true
                        else selectedTab = KtxTab.Exchange
                    },
                )
            }
            KtxTab.Markets -> {
                // Live market updates resume only while this tab is composed and the lifecycle is
                // resumed. They are paused when leaving the tab, even though the app-level resume
                // effect still calls `ensureActive` on markets.
                LifecycleResumeEffect(Unit) {
                    marketsViewModel.resumeLiveUpdates()
                    onPauseOrDispose { marketsViewModel.pauseLiveUpdates() }
                }
                val marketsState by marketsViewModel.uiState.collectAsStateWithLifecycle()
                MarketsScreen(
                    state = marketsState,
                    contentPadding = innerPadding,
                    onSelectSymbol = marketsViewModel::selectSymbol,
                    onSelectInterval = marketsViewModel::selectInterval,
                )
            }
            // Keyed on `Unit` inside this branch, so the refresh runs on every entry into the
            // Profile tab, not on recomposition.
            KtxTab.Profile -> {
                // Refresh the wallet each time the Profile tab is shown.
                LaunchedEffect(Unit) { walletViewModel.refresh() }
                // The wallet state passed here is the same collected state the checkout effect
                // watches. History taps only trigger a wallet refresh.
                ProfileScreen(
                    session = authState.session,
                    walletUiState = walletUiState,
                    innerPadding = innerPadding,
                    appLanguage = authState.language,
                    appThemeMode = appThemeMode,
                    onAmountSelect = walletViewModel::selectAmount,
                    onTopUpClick = walletViewModel::topUp,
                    onHistoryClick = walletViewModel::refresh,
                    onSignOutClick = authViewModel::logout,
                    onChangePassword = authViewModel::changePassword,
                    onLanguageChange = { lang ->
                        authViewModel.setLanguage(lang)
                        onLanguageChange(lang)
                    },
                    onThemeModeChange = onThemeModeChange,
                    onAppLockConfigChanged = onAppLockConfigChanged,
                    autoOpenTopUp = openTopUpFromPrompt,
                    onTopUpConsumed = { openTopUpFromPrompt = false },
                )
            }
        }
    }
}

/**
 * Shows the required minimum and the current balance, both formatted as US currency, with a
 * dismiss button and a top-up button. Tapping outside the dialog, pressing back, and the later
 * button all call `onDismiss`.
 */
@Composable
private fun LowWalletDialog(
    balance: Double,
    onTopUp: () -> Unit,
    onDismiss: () -> Unit,
) {
    val strings = appStrings()
    val warn = Color(0xFFF5B83D)
    // Fixed to `Locale.US` whatever the app language is, so amounts always render as dollars, e.g.
    // 1.5 as "$1.50".
    val currency = NumberFormat.getCurrencyInstance(Locale.US)
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(KtxColor.surface)
                .border(1.dp, KtxColor.border, RoundedCornerShape(22.dp))
                .padding(18.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(warn.copy(alpha = 0.14f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Outlined.WarningAmber, null, tint = warn, modifier = Modifier.size(24.dp))
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    AppText(strings.moreStrings.lowBalanceTitle, color = KtxColor.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // lowBalanceMinimum takes the formatted minimum, "$2.00", as its only format
                    // argument.
                    AppText(
                        String.format(strings.moreStrings.lowBalanceMinimum, ltr(currency.format(MIN_WALLET_USD))),
                        color = KtxColor.textMuted,
                        fontSize = 12.sp,
                    )
                }
            }
            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(KtxColor.background)
                    .padding(horizontal = 12.dp, vertical = 11.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(strings.moreStrings.yourBalance, color = KtxColor.textMuted, fontSize = 13.sp)
                Spacer(Modifier.weight(1f))
                // The balance is drawn in the warning tint to set it apart from the muted label on
                // the left.
                AppText(ltr(currency.format(balance)), color = warn, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(14.dp))
            // The weights split the row width left after the 8dp gap as 1 : 1.4. The later button
            // gets about 42% and the top-up button about 58%.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(KtxColor.surfaceAlt)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    // The later button calls the same `onDismiss` as tapping outside, so it only
                    // closes the prompt and leaves the tabs locked.
                    AppText(strings.updateLater, color = KtxColor.textPrimary, fontWeight = FontWeight.SemiBold)
                }
                Box(
                    modifier = Modifier
                        .weight(1.4f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(neonGreen)
                        .clickable(onClick = onTopUp),
                    contentAlignment = Alignment.Center,
                ) {
                    // This button is the only path from the dialog to `onTopUp`, which switches to
                    // Profile and requests the top-up sheet.
                    AppText(strings.top, color = Color(0xFF0B0D0C), fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
