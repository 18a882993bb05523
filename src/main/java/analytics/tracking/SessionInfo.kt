package analytics.tracking

import ads.sdk.core.SdkManager
import app.cache.session.lifecycle.EntryTable

/** The synced config's session, whose ad entries are the placement tasks. */
class SessionInfo private constructor() {
    val session: EntryTable? get() = SdkManager.getEntryTable()

    object Holder {
        val instance = SessionInfo()
    }
}
