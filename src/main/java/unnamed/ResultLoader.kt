/*
 * Loads one account result in the background and writes it to the result state, or writes the
 * failure's message to the error state. The variant picks the kind of AccountApiCall: 4 for
 * variant 0 and 5 for any other value. The first j call suspends on the call, and started lets the
 * next j call take the awaited result.
 */
package unnamed

import android.content.Context

class ResultLoader(
    @JvmField val context: Context,
    @JvmField val resultState: lw1,
    @JvmField val errorState: lw1,
    continuation: n80?,
    @JvmField val variant: Byte
) : a03(2, continuation), j01 {
    @JvmField
    var started: Boolean = false
    @JvmField
    var scope: Any? = null

    override fun a(completion: n80?, value: Any?): n80 =
        ResultLoader(context, resultState, errorState, completion, variant).also {
            it.scope = value
        }

    override fun invoke(p1: Any?, p2: Any?): Any? = (a(p2 as n80, p1) as ResultLoader).j(pc3.a)

    override fun j(o: Any?): Any? {
        val suspended = aa0.COROUTINE_SUSPENDED
        val outcome: Any?
        if (started) {
            outcome = try {
                g82.r(o)
                o
            } catch (e: Throwable) {
                zj2(e)
            }
        } else {
            g82.r(o)
            outcome = try {
                // Creating the repository is inside try, so a failure there reaches the error
                // state just like a failed call.
                val repository = TradeAppComposables.createSessionRepository(context)
                scope = null
                started = true
                val value = if (variant.toInt() == 0) {
                    vd1.b0(be0.g, AccountApiCall(repository, null, 4), this)
                } else {
                    vd1.b0(be0.g, AccountApiCall(repository, null, 5), this)
                }
                if (value === suspended) return suspended
                value
            } catch (e: Throwable) {
                zj2(e)
            }
        }
        // A failure leaves the result state untouched.
        if (outcome !is zj2) {
            resultState.value = outcome
        }
        val error = ak2.a(outcome)
        if (error != null) {
            errorState.value = error.message
        }
        return pc3.a
    }
}
