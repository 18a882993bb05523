/*
 * Hosts a data-binding layout inside a custom full-screen dialog and reports an Int result through
 * an Rx Observable. The nested FullScreenDialog reads open hooks on the fragment to set the window
 * size, gravity and system-bar flag, then calls configureWindow. Creating the view inflates and
 * stores the binding, and onViewCreated then runs setupViews followed by onFirstResume. Results
 * flow through one lazily created DialogObservable: showForResult hands this fragment to it, and
 * dismissWithResult emits to it before dismissing. The binding is unbound in onDestroy.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.rx.dialog.DefaultIntDialog
import app.rx.dialog.DialogObservable
import app.databinding.livedata.WindowStyler
import io.reactivex.rxjava3.core.Observable

open class BindingDialogFragment<B : ViewDataBinding>(private val layoutResId: Int) : AppCompatDialogFragment() {
    /**
     * Set in onCreateView; reading it or binding earlier throws
     * UninitializedPropertyAccessException, and onDestroy expects it to be set.
     */
    lateinit var viewModel: B
    val binding: B get() = viewModel
    /**
     * Cached by initData so that showForResult and setResult work on the same holder instance.
     */
    private var dialogObservable: DialogObservable<Int>? = null

    /**
     * Override to supply a different DialogObservable; it is called at most once per fragment
     * instance while the cache is non-null.
     */
    open fun getResultHolder(): DialogObservable<Int> {
        return DefaultIntDialog(this)
    }

    inner class FullScreenDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // If the dialog has no window, none of these settings are applied.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Width comes from getStatusBarLight and height from onPostViewCreated; both
                // default to -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills
                // the screen unless a subclass overrides them.
                setLayout(
                    this@BindingDialogFragment.getStatusBarLight(),
                    this@BindingDialogFragment.onPostViewCreated()
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                // onSetupViews is called twice here, so overrides should return the same value on
                // each call.
                if (this@BindingDialogFragment.onSetupViews() != 0) {
                    setGravity(this@BindingDialogFragment.onSetupViews())
                }
                // The default onFinished returns the constant false, so this flag is added unless
                // a subclass overrides it.
                if (!this@BindingDialogFragment.onFinished()) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                // Runs last, so a subclass can override any of the window settings made above.
                this@BindingDialogFragment.configureWindow(this)
            }
        }

        /**
         * Applied on every start, after onCreate's layout settings, so the fullscreen styling and
         * zero decor padding are reapplied whenever the dialog becomes visible again.
         */
        public override fun onStart() {
            super.onStart()
            window?.let {
                WindowStyler.setFullscreen(it)
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }
    // Height passed to Window.setLayout for the dialog window
    open fun onPostViewCreated(): Int {
        return -1
    }
    // Width passed to Window.setLayout for the dialog window
    open fun getStatusBarLight(): Int {
        return -1
    }
    open fun setupViews() {
    }
    // When false, the dialog window draws the system bar backgrounds
    open fun onFinished(): Boolean {
        return cancelWindowFlag
    }
    // Gravity of the dialog window; 0 keeps the default
    open fun onSetupViews(): Int {
        return 0
    }
    open fun isCanceledOnTouchOutside(): Boolean {
        return canCancelOnTouchOutside
    }
    open fun setCanceledOnTouchOutside(canceled: Boolean) {
        canCancelOnTouchOutside = canceled
    }
    /**
     * Read only in onCreateDialog, so changing it after the dialog exists does not affect that
     * dialog.
     */
    private var canCancelOnTouchOutside = false
    private val cancelWindowFlag = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root and the host adds it.
        val vm: B = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        viewModel = vm
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        viewModel.lifecycleOwner = this
        return viewModel.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onFirstResume()
    }

    open fun onFirstResume() {
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        val observable = initData()
        // initData cannot return null here, because getResultHolder's type is non-null; the
        // returned Observable carries values later passed to setResult.
        return observable!!.show(manager, tag, this)
    }

    private fun initData(): DialogObservable<Int>? {
        if (dialogObservable == null) {
            dialogObservable = getResultHolder()
        }
        return dialogObservable
    }

    open fun configureWindow(window: Window) {

    }
    fun dismissWithResult(result: Int) {
        // Emits first so subscribers receive the value before dismissal; dismissAllowingStateLoss
        // also works after the state has been saved.
        setResult(result)
        dismissAllowingStateLoss()
    }

    /**
     * Creates the holder if showForResult never ran, so the value then goes to a holder with no
     * shown dialog.
     */
    open fun setResult(result: Int) {
        val observable = initData()
        observable?.emit(result)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        if (context != null) {
            val dialog = FullScreenDialog(context, theme)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
            // Both the dialog and the fragment are marked non-cancelable, so the back button does
            // not dismiss the dialog.
            dialog.setCancelable(false)
            isCancelable = false
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding and drops the lifecycle owner so the layout no longer observes this
        // fragment.
        viewModel.unbind()
        viewModel.lifecycleOwner = null
    }
}
