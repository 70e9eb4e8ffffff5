/*
 * The j method drives the loop: each call runs block once, and a non-null value is saved as
 * lastValue, flagged as resumed and handed to the stored scope through b, after which j returns
 * the suspended marker. A null value ends the loop by returning pc3.a. invoke first builds a fresh
 * instance through a, then starts it.
 */
package unnamed

// Yields the values of the block one by one until it returns null.
class ResumeLoop(val block: o, completion: n80?) : yj2(completion), j01 {
    var lastValue: Any? = null
    var resumed: Boolean = false
    var scope: n80? = null

    override fun a(completion: n80, value: Any?): n80 {
        val loop = ResumeLoop(block, completion)
        // The value is cast to n80 here, so a value of another type fails with a
        // ClassCastException.
        loop.scope = value as n80
        return loop
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val sequenceScope = receiver as gr2
        return (a(completion as n80, sequenceScope) as ResumeLoop).j(pc3.a)
    }

    override fun j(result: Any?): Any? {
        val sequenceScope: gr2
        if (resumed) {
            val previous = lastValue
            sequenceScope = scope as gr2
            g82.r(result)
            if (previous == null) {
                return pc3.a
            }
        } else {
            g82.r(result)
            sequenceScope = scope as gr2
        }
        val next = block.invoke()
        if (next != null) {
            // The scope and flag are stored before b is called, so the next j call finds the scope
            // it needs to continue.
            scope = sequenceScope
            lastValue = next
            resumed = true
            sequenceScope.b(this, next)
            return aa0.COROUTINE_SUSPENDED
        }
        return pc3.a
    }
}
