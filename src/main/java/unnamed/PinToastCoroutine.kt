package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Корутина: сохраняет PIN-код, включает вход по PIN и показывает уведомление.
 */
fun pinToastTask(
    store: PinStore,
    onDone: () -> Unit,
    context: Context,
    settings: PinSettingsState,
    input: lw1,
    isLoadingState: lw1,
    authMethodState: lw1,
    showPinDialogState: lw1,
    showPinErrorState: lw1,
    pinErrorTextState: lw1,
    pendingEnablePasscodeState: lw1
): suspend z90.() -> Unit = {
    val value = input.value as String
    vd1.b0(be0.g, PinLambda(AuthMethod.Pin, store, value, null, 0))
    isLoadingState.value = true
    authMethodState.value = AuthMethod.Pin
    resetPinStates(
        showPinDialogState,
        showPinErrorState,
        input,
        pinErrorTextState,
        pendingEnablePasscodeState
    )
    onDone()

    val passcodeEnabledMsg = settings.passcodeEnabledText
    Toast.makeText(context, passcodeEnabledMsg, Toast.LENGTH_SHORT).show()
}
