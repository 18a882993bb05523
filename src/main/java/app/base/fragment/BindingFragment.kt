/*
 * Gives fragments a data-binding layout and a view model, both found by reflection from the
 * concrete subclass's two type arguments, and runs a lazy load once per view. onCreateView
 * inflates the binding, onViewCreated gets the view model and starts observing its message states,
 * and onActivityCreated posts a frame callback that sets the binding's lifecycle owner. The
 * message states drive a shared loading panel. Visibility hints, hidden changes and onResume feed
 * four flags that gate onLazyLoad until the fragment is both visible and resumed.
 */
package app.base.fragment

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.system.bar.AdCallbackWrapper
import app.system.bar.fragment.AdOpenCallback
import app.ui.popup.AnimatedTextPanel
import com.chi.lp.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

abstract class BindingFragment<T : ViewDataBinding, M : BaseViewModel> : AdOpenCallback() {

    /**
     * Set by inflateBinding in onCreateView, so any use before that, or after inflation failed,
     * throws on the uninitialised lateinit.
     */
    lateinit var binding: T
    lateinit var viewModel: M

    private var loading: AnimatedTextPanel? = null

    /**
     * The four flags are cleared in onDestroyView, so a fragment whose view is recreated
     * lazy-loads again.
     */
    private var loaded = false
    private var userVisible = false
    private var resumed = false
    private var hintSet = false

    open fun onBindingReady() {}
    open fun onLazyLoad() {}

    open fun onFirstVisible() {}

    open fun isDarkStatusBar(): Boolean = false

    /* ================= 消息观察 ================= */
    open fun onMessage(msg: String) {}

    /**
     * Runs on the next frame, after onActivityCreated has returned, so onBindingReady sees a
     * binding that already has this fragment as its lifecycle owner.
     */
    private fun scheduleBinding() {
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    /**
     * A null state shows the panel and leaves it locked, an empty state hides it, and a holder
     * hides it and forwards only a non-null value to onMessage.
     */
    private fun observeState() {
        viewModel.message().observe(viewLifecycleOwner) { state ->
            when (state) {
                NullState.INSTANCE -> {
                    resetLoading()
                }

                EmptyState.INSTANCE -> {
                    hideLoading()
                }

                is ValueHolder -> {
                    hideLoading()
                    state.value?.let { onMessage(it) }
                }
            }
        }
    }

    /* ================= ViewBinding ================= */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Index 0 of the direct superclass's type arguments, so the subclass must extend
        // BindingFragment itself with concrete types.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        try {
            val parameterTypes = arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // The name arrives as a hidden-string token; the binding's one static method of this shape is its inflate.
            val method = clazz.declaredMethods.firstOrNull { it.name == StringDecoder.decode(byteArrayOf(), 119) && it.parameterTypes.contentEquals(parameterTypes) }
                ?: clazz.declaredMethods.first { Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(parameterTypes) }
            // The static method is invoked with a null receiver, and false keeps the view detached
            // so the fragment manager adds it.
            binding =
                method.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        // Reached only after one of the three caught exceptions, leaving the fragment with no
        // view.
        return null
    }

    /* ================= Loading ================= */
    fun showLoading(text: String = StringDecoder.decode(byteArrayOf(), 241)) {
        if (loading == null) {
            loading = AnimatedTextPanel(requireActivity())
        }
        loading!!.showText(text)
    }

    /**
     * Clears the lock so the new text can be shown, then sets it again, and it stays set until
     * hideLoading clears it.
     */
    fun resetLoading(text: String = StringDecoder.decode(byteArrayOf(), 219)) {
        loading?.locked = false
        showLoading(text)
        loading?.locked = true
    }

    fun hideLoading() {
        loading?.locked = false
        dismissLoading()
    }

    /**
     * Unlike hideLoading, this leaves the panel's locked flag as it is.
     */
    fun dismissLoading() {
        loading?.hide()
    }

    /* ================= LifeCycle ================= */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()

        binding.unbind()
        binding.lifecycleOwner = null

        loaded = false
        userVisible = false
        resumed = false
        hintSet = false
    }

    /* ================= ViewModel ================= */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            // Index 1 is the view model type, so M must be a concrete class that ViewModelProvider
            // can build.
            val clazz = type.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this).get(clazz)
            observeState()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /* ================= Visibility ================= */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // Once a hint has arrived, onResume no longer derives visibility from isHidden.
        hintSet = true
        loadIfReady()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        loadIfReady()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // Without a hint, visibility falls back to the fragment's hidden state, so a shown
        // fragment loads on its first resume.
        if (!hintSet) userVisible = !isHidden
        loadIfReady()
    }

    // Runs the lazy load once, as soon as the fragment is both visible and resumed.
    private fun loadIfReady() {
        // For example, when a hint arrives before resume, nothing loads. Resume then finds both
        // flags true, so onLazyLoad runs, and later calls return at this check.
        if (loaded) return

        if (!userVisible || !resumed) return

        onLazyLoad()
        loaded = true
    }

    open fun isLazyLoad(): Boolean = false
    override fun isPreload(): Boolean = false

    /* ================= ImmersionBar ================= */
    override fun initImmersionBar() {
        // The status bar uses dark font only when the subclass overrides isDarkStatusBar to return
        // true.
        AdCallbackWrapper.with(this).apply {
            statusBarDarkFont(isDarkStatusBar())
            fitsSystemWindows(true)
            init()
        }
    }
}
