/*
 * Verifies entered exchange credentials and records the outcome in uiState. First it marks loading
 * and, if needed, saves a flag. It then verifies on Dispatchers.IO. On a true result it saves the
 * credentials, syncs, refreshes accounts and reloads. Finally it writes a status and calls
 * notifyUpdated. Save and sync failures change only the status and which inputs are kept.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UpdateStateCoroutine(
    private val store: TradeViewModel,
    private val settings: ExchangeConfig,
    private val key: String,
    private val secret: String,
    private val passphrase: String,
    private val label: String
) {

    suspend fun create() {
        // Clearing error and status here keeps an earlier outcome from showing while the new check
        // runs.
        store.uiState.update { it.copy(isLoading = true, error = null, status = null) }
        // This flag save runs before verification, so it happens even when the credentials turn
        // out invalid.
        if (settings.enabled && !store.isConfigured()) {
            withContext(Dispatchers.IO, SaveFlagBlock(true, store.settingsStore, null))
        }
        // A thrown failure or a false result during verification shows ValidationError;
        // the entered inputs are left as they were.
        runCatching {
            // A non-Boolean result fails the cast inside runCatching and is therefore reported as
            // ValidationError.
            withContext(
                Dispatchers.IO,
                VerifyCredentialsBlock(store.api, key, Credentials(secret, passphrase, label), null)
            ) as Boolean
        }.onSuccess { valid ->
            if (!valid) {
                store.uiState.update { it.copy(isLoading = false, error = ValidationError) }
                return@onSuccess
            }
            // The save result is kept as a Result, so a failed save does not stop the sync,
            // refresh and reload that follow.
            val saveResult = store.credentialStore.save(key, Credentials(secret, passphrase, label))
            // Sync runs even when saving failed or settings are disabled, but its failure only
            // affects the status when settings.enabled is true.
            val syncResult = ExchangeSync.sync(settings)
            if (saveResult.isSuccess) {
                // The key joins store.keys only after a successful save.
                store.keys = SetUtils.combine(store.keys, key)
            }
            store.accounts.refresh(key)
            store.reload()
            store.uiState.update { current ->
                // The status reflects whether saving and syncing succeeded.
                val status = if (saveResult.isFailure) {
                    val name = store.profile.name()
                    // For example, a failed save with profile name "A" gives RetainedStatus, while
                    // a null or blank name gives SaveFailedStatus.
                    if (name != null && !name.isBlank()) RetainedStatus else SaveFailedStatus
                } else {
                    // With a successful save, enabled settings and a failed sync, the status is
                    // SyncFailedStatus. Disabled settings always give ConnectedStatus here.
                    if (settings.enabled && syncResult.isFailure) SyncFailedStatus else ConnectedStatus
                }
                // Inputs are cleared and the form closed only after a successful
                // save.
                current.copy(
                    activeKey = key,
                    editingKey = if (saveResult.isSuccess) null else current.editingKey,
                    secretInput = if (saveResult.isSuccess) "" else current.secretInput,
                    passphraseInput = if (saveResult.isSuccess) "" else current.passphraseInput,
                    labelInput = if (saveResult.isSuccess) "" else current.labelInput,
                    isSaved = saveResult.isSuccess,
                    isLoading = false,
                    status = status,
                    showForm = if (saveResult.isSuccess) false else current.showForm
                )
            }
            // Called after both the save and failure outcomes.
            store.notifyUpdated()
        }.onFailure {
            // Only a failure from verification reaches here, and exceptions thrown inside
            // onSuccess propagate out of create instead.
            store.uiState.update { it.copy(isLoading = false, error = ValidationError) }
        }
    }
}
