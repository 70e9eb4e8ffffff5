/*
 * Keeps reading main-pass pointer events from a g03 scope and marks every change of each event,
 * without ever finishing with a value of its own. a copies the instance with a new completion and
 * stores the passed value as the scope, and invoke starts it.
 */
package unnamed

class MainDispatchLoop(continuation: n80?, @JvmField val variant: Byte) : yj2(continuation), j01 {
    @JvmField
    var started: Boolean = false
    @JvmField
    var scope: n80? = null

    override fun a(completion: n80?, value: Any?): n80 =
        MainDispatchLoop(completion, variant).also {
            it.scope = value as n80?
        }

    /**
     * The result of j is ignored, and the caller gets the suspended marker in every case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (a(p2 as n80, p1) as MainDispatchLoop).j(pc3.a)
        return aa0.COROUTINE_SUSPENDED
    }

    override fun j(o: Any?): Any? {
        val suspended = aa0.COROUTINE_SUSPENDED
        val current = scope
        val pointerScope = current as g03
        var event: Any? = o
        if (started) {
            g82.r(event)
        } else {
            g82.r(event)
            scope = current
            started = true
            event = pointerScope.a(v92.Main, this)
            if (event === suspended) return suspended
        }
        // Consumes every change of each main-pass pointer event until suspended.
        do {
            for (change in (event as t92).a) {
                (change as aa2).a()
            }
            scope = current
            started = true
            event = pointerScope.a(v92.Main, this)
        } while (event !== suspended)
        return suspended
    }
}
