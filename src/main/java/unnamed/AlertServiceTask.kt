/*
 * Chooses by type between awaiting alerts and yielding Unit when type is 0, or returning the
 * service's poll result for any other value.
 */
package unnamed

import com.melvivo.app.notify.FastAlertService
import kotlinx.coroutines.CoroutineScope

public class AlertServiceTask(public val service: FastAlertService, public val type: Byte) {

    public suspend operator fun invoke(scope: CoroutineScope): Any? =
        if (type == 0.toByte()) {
            service.awaitAlerts()
            Unit
        } else {
            service.pollAlerts()
        }
}
