/*
 * Loads a value on Dispatchers.IO through SetValueBlock and stores it in state. Variant 0 passes 3
 * and stores an Int, and other variants pass 2 and store a UnitValue.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetValueCoroutine(
    private val variant: Byte,
    private val repository: Repository2,
    private val state: MutableState
) {

    suspend fun create(): Any {
        if (variant == 0.toByte()) {
            val value = withContext(Dispatchers.IO, SetValueBlock(repository, null, 3))
            state.setValue((value as Number).toInt())
        } else {
            val value = withContext(Dispatchers.IO, SetValueBlock(repository, null, 2))
            state.setValue(value as UnitValue)
        }
        // Returns Unit for both variants.
        return Unit
    }
}
