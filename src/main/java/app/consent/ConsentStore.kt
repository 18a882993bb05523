package app.consent

import com.tencent.mmkv.MMKV

/** Remembers the error codes the attribution query answered, so each consent notice is marked shown once. */
object ConsentStore {
    private const val KEY_PREFIX = "consent_shown_"

    @JvmStatic
    fun markShown(code: Int) {
        MMKV.defaultMMKV().putBoolean(KEY_PREFIX + code, true)
    }
}
