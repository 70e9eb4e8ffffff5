/*
 * Runs one of four screen-model jobs chosen by businessId. Ids 0 and 1 collect the shared updates
 * flow and the owner's source events into ScreenCollectors tagged with that id. Id 2 submits
 * through the repository and then resets uiState fields, and any other id refreshes the
 * repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public class ScreenTask(public val owner: ScreenModel, public val businessId: Byte) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        when (businessId) {
            0.toByte() -> SharedFlows.updates.collect(ScreenCollector(owner, 0))
            1.toByte() -> owner.source.events.collect(ScreenCollector(owner, 1))
            2.toByte() -> {
                owner.repository.submit()
                // Copies the state with the masked fields replaced by the given values.
                owner.uiState.update {
                    ScreenState.copyWith(
                        it, null, null, "", "", null, false, null, false, null, null, null, false,
                        false, null, null, null, false, 232691,
                    )
                }
            }
            else -> owner.repository.refresh()
        }
    }
}
