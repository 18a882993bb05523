package analytics.tracking

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.core.info.LazyHolder
import app.common.function.Consumer2
import app.common.function.Resource
import app.ads.core.listener.AdCallback
import app.ads.core.listener.AdEventListener
import app.ads.container.ActivityAdHost
import app.ads.container.ViewGroupAdHost
import app.ads.core.types.AbstractOverlayView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.ads.store.AdValueStore
import app.ads.core.view.AdViewBase
import app.ads.sdk.placement.logging.log
import app.util.text.codec.ObfuscatedHelper
import com.chi.lp.ByteStrings

/** The name most callers import this placement API under. */
typealias AdLoader = AdHelper

/**
 * Singleton que delega cada llamada en un [AdManager] creado de forma perezosa.
 */
class AdHelper private constructor() : LazyHolder<AdManager>(), AdManager {

    /**
     * Registra la solicitud y la delega, avisando también a los mediadores registrados.
     *
     * @param context solicitud a procesar.
     * @param eventListener host donde se muestra el recurso.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado del gestor subyacente.
     */
    override fun requestAd(
        context: SessionRequest,
        eventListener: AdEventListener,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        AdValueStore.log(
            ObfuscatedHelper.decode(byteArrayOf(), 156),
            ObfuscatedHelper.decode(byteArrayOf(), 81) + context
        )
        val delegate = getOrCreate()
        return delegate.requestAd(context, eventListener, object : Consumer2<TaggedValue<SessionRequest>> {
            override fun accept(value: TaggedValue<SessionRequest>) {
                callback.accept(value)

                // Forward the result to every registered mediator
                for (mediator in AppClient.get().mediators) {
                    mediator.accept(value)
                }
            }
        })
    }

    /**
     * Delega la inicialización en el gestor subyacente.
     */
    /** The gate the ad start is asked first (set through TrackingHolder's dispatcher). */
    var interceptor: ((AdHelper) -> Boolean)? = null

    override fun initialize() {
        if (interceptor?.invoke(this) == false) return
        getOrCreate().initialize()
    }

    /**
     * Retorna el state almacenado para el placement indicado.
     *
     * @param placementId identificador del placement.
     * @return el state almacenado.
     */
    override fun getPlacementState(placementId: String): Int {
        AdValueStore.log(
            ByteStrings.decode(byteArrayOf(), 237),
            ByteStrings.decode(byteArrayOf(), 164) + placementId
        )
        return getOrCreate().getPlacementState(placementId)
    }

    /**
     * Registra la solicitud y la delega en el gestor subyacente.
     *
     * @param context solicitud a evaluar.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado del gestor subyacente.
     */
    override fun canShow(
        context: SessionRequest,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): Boolean {
        AdValueStore.log(
            ObfuscatedHelper.decode(byteArrayOf(), 63),
            ByteStrings.decode(byteArrayOf(), 195) + context.placementId
        )
        return getOrCreate().canShow(context, callback)
    }

    /**
     * Delega la consulta en el gestor subyacente.
     *
     * @param placementId identificador del placement a evaluar.
     * @return el resultado del gestor subyacente.
     */
    override fun hasPlacement(placementId: String): Boolean {
        return getOrCreate().hasPlacement(placementId)
    }

    /**
     * Delega en el gestor subyacente.
     */
    override fun reset() {
        getOrCreate().reset()
    }

    object LogCallback : Consumer2<TaggedValue<SessionRequest>> {
        /**
         * Registra el resultado recibido.
         */
        override fun accept(value: TaggedValue<SessionRequest>) {
            AdValueStore.log(
                ObfuscatedHelper.decode(byteArrayOf(), 158),
                ByteStrings.decode(byteArrayOf(), 212) + value
            )
        }
    }

    /**
     * Registra la llamada y delega la creación del banner.
     *
     * @param context contexto usado para crear el banner.
     * @param placementId identificador del placement.
     * @return el recurso devuelto por el gestor subyacente.
     */
    override fun createBanner(
        context: Context,
        placementId: String,
    ): Resource<AbstractOverlayView?> {
        AdValueStore.log(
            ByteStrings.decode(byteArrayOf(), 81),
            ByteStrings.decode(byteArrayOf(), 83) + placementId
        )
        return getOrCreate().createBanner(context, placementId)
    }

    /**
     * Crea el gestor subyacente.
     */
    override fun create(): AdManager {
        return AnalyticsTracker()
    }

    /**
     * Delega en el gestor subyacente.
     */
    override fun pause() {
        getOrCreate().pause()
    }

    /**
     * Indica si el placement tiene un state mayor que cero.
     *
     * @param placementId identificador del placement a evaluar.
     * @return true si el state es mayor que cero.
     */
    fun hasCache(placementId: String): Boolean {
        return getPlacementState(placementId) > 0
    }

    /**
     * Carga el placement registrando el resultado en el log.
     *
     * @param placementId identificador del placement a cargar.
     * @return el resultado de [loadFromCache].
     */
    fun loadIfNotCached(placementId: String): Boolean =
        loadFromCache(placementId, LogCallback)

    /**
     * Delega en el gestor subyacente.
     */
    override fun resume() {
        getOrCreate().resume()
    }

    /**
     * Delega en el gestor subyacente.
     */
    override fun release() {
        getOrCreate().release()
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param eventListener host donde se muestra el recurso.
     * @param lifecycleOwner owner opcional del lifecycle.
     * @param parent view padre opcional del recurso.
     * @param waitIfTimeLess valor asignado a maxRealWaitTime.
     * @param isPeriodic valor asignado a maxDataLoopCount.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado de [requestAd].
     */
    fun loadWithOwner(
        placementId: String,
        eventListener: AdEventListener,
        lifecycleOwner: LifecycleOwner? = null,
        parent: AdViewBase? = null,
        waitIfTimeLess: Int = 320,
        isPeriodic: Int = 0,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        val newRequest =
            SessionRequest(placementId, lifecycleOwner, parent).also {
                it.maxRealWaitTime = waitIfTimeLess
                it.maxDataLoopCount = isPeriodic
            }
        return requestAd(newRequest, eventListener, callback)
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param context activity actual usada para mostrar el placement.
     * @param lifecycleOwner owner del lifecycle.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado de [requestAd].
     */
    fun loadForActivity(
        placementId: String,
        context: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        return requestAd(
            SessionRequest(placementId, lifecycleOwner),
            ActivityAdHost(context),
            callback
        )
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param container view contenedora del recurso.
     * @param lifecycleOwner owner del lifecycle.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado de [requestAd].
     */
    fun loadIntoView(
        placementId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        return requestAd(
            SessionRequest(placementId, lifecycleOwner),
            ViewGroupAdHost(container),
            callback
        )
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param eventListener host donde se muestra el recurso.
     * @param lifecycleOwner owner del lifecycle.
     * @param configure recibe la solicitud antes de enviarla.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado de [requestAd].
     */
    fun loadWithConfig(
        placementId: String,
        eventListener: AdEventListener,
        lifecycleOwner: LifecycleOwner,
        configure: Consumer2<SessionRequest>,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        val request = SessionRequest(placementId, lifecycleOwner)
        configure.accept(request)
        return requestAd(request, eventListener, callback)
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param maxRealWaitTime valor asignado a timestamp.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado del gestor subyacente.
     */
    fun loadWithTimeout(
        placementId: String,
        maxRealWaitTime: Long,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): Boolean {
        AdValueStore.log(
            ObfuscatedHelper.decode(byteArrayOf(), 27),
            ObfuscatedHelper.decode(byteArrayOf(), 49) + placementId +
                ByteStrings.decode(byteArrayOf(), 35) + maxRealWaitTime
        )
        return getOrCreate().canShow(SessionRequest(placementId).also { it.timestamp = maxRealWaitTime }, callback)
    }

    /**
     * Ejecuta la primitiva o helper de carga solicitado.
     *
     * @param placementId identificador del placement a cargar.
     * @param callback callback que recibe la respuesta del proceso.
     * @return el resultado del gestor subyacente.
     */
    fun loadFromCache(
        placementId: String,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): Boolean {
        AdValueStore.log(
            ObfuscatedHelper.decode(byteArrayOf(), 158),
            ObfuscatedHelper.decode(byteArrayOf(), 10) + placementId
        )
        return getOrCreate().canShow(SessionRequest(placementId), callback)
    }

    /**
     * Delega en el gestor subyacente.
     *
     * @param placementId identificador del placement.
     */
    override fun showPlacement(placementId: String) {
        getOrCreate().showPlacement(placementId)
    }

    companion object {
        @JvmStatic
        fun get(): AdHelper = instance

        @JvmStatic
        fun getInstance(): AdHelper = instance

        @JvmStatic
        fun instance(): AdHelper = instance

        @get:JvmName("lazyInstance")
        val instance: AdHelper by lazy { AdHelper() }

        @JvmField
        val TAG: String = ByteStrings.decode(byteArrayOf(), 38)
    }
}
