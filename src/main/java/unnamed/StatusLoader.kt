/*
 * Fetches a dollar value for the configured URL through BotService and publishes the outcome to
 * three state holders.
 */
package unnamed

class StatusLoader(
    private val service: BotService,
    private val config: Config,
    private val value: Double,
    private val label: String,
    private val formatter: StatusStrings,
    private val textState: StateHolder<String?>,
    private val errorState: StateHolder<String?>,
    private val loadingState: StateHolder<Boolean>
) {
    suspend fun load() {
        val apiUrl = config.value
        receiveResult(service.fetch(apiUrl, value, label), apiUrl)
    }

    /**
     * On success textState gets the formatted amount and the URL. On failure errorState is filled
     * from the message, which may be null. Loading ends in both cases.
     */
    private fun receiveResult(result: Result<Double>, apiUrl: String) {
        result.onSuccess {
            textState.value = String.format(formatter.text, *arrayOf(formatArg(formatDollars(it)), formatArg(apiUrl)))
        }
        result.exceptionOrNull()?.let { errorState.value = resolveModeLabel(this.formatter, it.message) }
        loadingState.value = false
    }
}
