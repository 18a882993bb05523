package app.flowstate

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.cache.session.lifecycle.SessionRequest
import app.events.handler.EventLogger
import app.messaging.bridge.MessageFacade

/** Runs the placement [key] through the message bridge for [owner]; [consumer] hears true once it was shown and closed, false when none could be shown. */
fun awaitConsent(owner: LifecycleOwner, key: String, consumer: Consumer<Boolean>) {
    MessageFacade.getInstanceLazy().unsubscribe(owner, key, object : EventLogger() {
        override fun onPlay(request: SessionRequest) = consumer.accept(true)

        override fun onUpdate(request: SessionRequest) = consumer.accept(false)
    })
}
