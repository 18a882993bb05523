package app.client.ui.mode

/** The modes the settings page labels, by the code the device info reports. */
enum class Mode(val value: Int) {
    ALPHA(0), BETA(1), GAMMA(2), DELTA(3), EPSILON(4), ZETA(5), ETA(6), THETA(7), IOTA(8), KAPPA(9)
}
