/*
 * A base dialog fragment that inflates the data-binding layout named by its subclass's type
 * argument, then shapes its window through overridable hooks. onCreateView builds the binding by
 * reflection. onViewCreated can make the dialog uncancellable, then applies the background,
 * gravity, size and animation, and only after that sets viewCreated. onDismiss calls the
 * dismissCallback once and then clears it.
 */
package app.base.fragment.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.base.fragment.display.getFragmentColor
import app.core.text.decode.impl.TextDecoder
import com.jcx.SharpMag.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class AdReport<Binding: ViewDataBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Cleared after each dismiss, so it must be set again before the dialog is shown next time.
     */
    var dismissCallback: DialogCallback? = null

    lateinit var binding: Binding

    open fun getAnimationStyle(): Int = 0

    open fun shouldConfigureDialog(): Boolean = true

    /**
     * The colour is resolved on the first read of backgroundDrawable, during window layout, and
     * the same drawable is reused after that.
     */
    private val backgroundLazy = lazy {
        ColorDrawable(getFragmentColor(R.color.x0y))
    }

    open val backgroundDrawable: Drawable by backgroundLazy

    open fun getGravity(): Int = Gravity.CENTER

    open val windowWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val windowHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * True only from the end of onViewCreated until onDestroyView. It stays false if inflation
     * returned null, because onViewCreated is then not called.
     */
    var viewCreated: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.onDismissed()
        dismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldConfigureDialog()) configureDialog()
        applyWindowLayout()
        viewCreated = true
    }

    private fun configureDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Swallows the back key so it cannot close the dialog either.
            setOnKeyListener(BackKeyListener())
        }
    }

    // Inflates the binding through the static inflate method of the generic binding class
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Reads the first type argument of the direct superclass. For example, class X :
        // AdReport<FooBinding> yields FooBinding's class.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val viewBinding = type.actualTypeArguments[0] as Class<Binding>
            // The method name comes from TextDecoder.decode. The lookup needs exactly the
            // parameters (LayoutInflater, ViewGroup, Boolean).
            val inflate: Method = viewBinding.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 59),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java,
            )
            // A null receiver makes this a static call. Passing false leaves the view unattached
            // to container.
            binding = inflate.invoke(null, inflater, container, false) as Binding
            // Binding observers follow the view lifecycle and stop at onDestroyView.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after a reflection failure. The fragment then has no view, and binding is
        // never initialized.
        return null
    }

    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setBackgroundDrawable(backgroundDrawable)
            attributes = attributes.apply {
                gravity = getGravity()
                width = windowWidth
                height = windowHeight
                // Zero keeps the theme's window animation.
                if (getAnimationStyle() != 0) {
                    windowAnimations = getAnimationStyle()
                }
            }
        }
    }

    abstract class DialogCallback {
        open fun onDismissed() {}

        open fun onShow(dialog: AdReport<*>, vararg args: Any) {}

        open fun onHide(dialog: AdReport<*>, vararg args: Any) {}

        open fun onDestroy(dialog: AdReport<*>, vararg args: Any) {}
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true for back consumes it, while other keys pass through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onClick(v: View) {
    }
}
