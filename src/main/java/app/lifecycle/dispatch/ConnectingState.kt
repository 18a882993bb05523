/*
 * Reacts to ad bridge status callbacks for one media descriptor. Each callback logs a debug line
 * tagged with the descriptor's provider, and some also drive the inherited state machine through
 * moveTo and transition. The constructor sets the initial state from StateFactory, so a state
 * exists before any callback runs. A shown ad may be handed to ViewGroupCleaner and stored in
 * AdCache under the descriptor's location. Close and timeout callbacks both end in a CLOSE move.
 */
package app.lifecycle.dispatch

import app.ads.core.session.logging.Logger
import app.ads.core.session.state.factory.StateFactory
import app.ads.core.session.state.level.LogLevel
import app.cache.session.lifecycle.MediaDescriptor
import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import ads.cache.store.AdCache
import app.sync.data.update.ViewGroupCleaner
import ad.overlay.AdBridge
import ad.overlay.AdItem
import ad.overlay.EventRecord
import app.text.codec.cipher.strings.TextDecoder
import com.chi.lp.StringDecoder

open class ConnectingState(private val connection: MediaDescriptor) : 
  AdError2(),
  AdBridge.AdStatusListener {

  private val tag = StringDecoder.decode(byteArrayOf(), 137) + connection.provider + "]"

  init {
    // Runs during construction, so currentState and moveTo have a state to work on in every later
    // callback.
    setState(StateFactory.instance().create(connection))
  }

  override fun onAdLoaded() {
    Logger.log(LogLevel.DEBUG, tag, StringDecoder.decode(byteArrayOf(), 72) + this.currentState() + TextDecoder.decode(byteArrayOf(), 69))
  }

  override fun onAdShown(item: AdItem?) {
    Logger.log(LogLevel.DEBUG, tag, TextDecoder.decode(byteArrayOf(), 87) + placementKey() + TextDecoder.decode(byteArrayOf(), 147) + this.currentState() + TextDecoder.decode(byteArrayOf(), 178))
    val entityValue = AdBridge.getBridge().getAdResult(item)
    Logger.log(LogLevel.DEBUG, tag, StringDecoder.decode(byteArrayOf(), 105) + entityValue + StringDecoder.decode(byteArrayOf(), 29) + entityValue?.status() + StringDecoder.decode(byteArrayOf(), 26) + entityValue?.detail() + ']')
    if (item != null) {
      // Only a non-null item whose descriptor type ViewGroupCleaner allows is dispatched and
      // cached; any other item is only logged.
      if (ViewGroupCleaner.isAllowed(connection.type)) {
        ViewGroupCleaner.dispatchAction(item, ActionType.CONNECT)
        AdCache.getInstance().addEntry(connection.location, AdViewHolder(connection, item))
      }
    }
    // Retry unless the state is still valid, connected and has a listener
    if (isExpired() || !isConnected() || !hasListener()) {
      moveTo(ActionType.RETRY)
    }
  }

  override fun onAdClosed() {
    Logger.log(LogLevel.DEBUG, tag, TextDecoder.decode(byteArrayOf(), 173) + this.currentState() + TextDecoder.decode(byteArrayOf(), 120))
    // A close before expiry first records TIMEOUT. CLOSE follows in both cases, and the pending
    // timeout is cancelled last.
    if (isExpired() == false) {
      moveTo(ActionType.TIMEOUT)
    }
    moveTo(ActionType.CLOSE)
    cancelTimeout()
  }

  override fun onAdFailed(error: EventRecord?) {
    // Failures and errors are only logged, and the state is left unchanged.
    Logger.log(LogLevel.DEBUG, tag, TextDecoder.decode(byteArrayOf(), 158) + error?.toJson())
  }

  override fun onAdError(request: AdItem?, error: EventRecord?) {
    Logger.log(LogLevel.DEBUG, tag, TextDecoder.decode(byteArrayOf(), 3) + ViewGroupCleaner.describeRequest(request) + TextDecoder.decode(byteArrayOf(), 181) + error?.toJson())
  }

  override fun onTimeout() {
    Logger.log(LogLevel.DEBUG, tag, TextDecoder.decode(byteArrayOf(), 44))
    // Unlike onAdClosed, TIMEOUT here goes through transition with a reason string, and no timeout
    // is cancelled.
    transition(ActionType.TIMEOUT, StringDecoder.decode(byteArrayOf(), 132))
    moveTo(ActionType.CLOSE)
  }
}
