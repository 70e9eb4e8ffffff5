package unnamed

// Плавно возвращает анимируемое значение к нулю.
fun animateToZero(holder: CallbackHolder): suspend z90.() -> Unit = {
    val animatable = holder.target as pe
    r92.g(animatable, 0.0F, db1.E(1, 0.5F), true)
}
