package app.ads.util

/** Takes two values at once (a container and its views). */
fun interface PairConsumer<A, B> {
    fun accept(a: A, b: B)
}
