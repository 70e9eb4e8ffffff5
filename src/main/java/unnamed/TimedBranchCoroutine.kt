package unnamed

// Ждёт нажатия и преодоления порога касания, затем отслеживает перетаскивание
// и по его итогу вызывает onFinished или onCancelled.
fun swipeGesture(
    onDrag: (aa2, Float) -> Unit,
    onFinished: () -> Unit,
    onCancelled: () -> Unit
): suspend g03.() -> Unit = {
    val down = r13.b(this)
    val overSlop = nh2()
    val start = hr3.i(this, down.a, down.i, GestureLambda(overSlop, 7))
    if (start != null) {
        // The slop overshoot is reported as the first drag delta, so movement past the touch
        // threshold is not lost.
        onDrag(start, overSlop.e)
        if (hr3.D(this, start.a, DragLambda(onDrag, 0))) {
            onFinished()
        } else {
            onCancelled()
        }
    }
}
