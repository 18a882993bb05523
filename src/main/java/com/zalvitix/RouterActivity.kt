/*
 * Receives a link launch, reads the source type, path and query from intent extras, and runs a
 * two-step flow through the AdError2 instance before opening the resolved target. The first step
 * may show a prompt dialog or request a permission, depending on the source type, and resumes with
 * whether to go on. The second step resolves path and query through LinkerInfoFacade and navigates
 * there. Both steps are added in order before start() is launched in lifecycleScope, which ties
 * the run to this activity's lifecycle.
 */
package com.zalvitix

import app.base.core.res.strings.lang.Texts
import app.base.core.ui.activity.flow.AdError2
import app.base.core.ui.activity.flow.KeyValueStore
import app.base.BaseActivity
import app.nav.fragment.RouterContextWrapper
import app.log.LogFacade
import app.common.text.codec.impl.TextCipher
import app.feature.startup.link.resolve.LaunchCheck
import app.feature.startup.link.resolve.LinkerInfoFacade
import app.feature.startup.ui.Toaster
import app.router.Router
import androidx.lifecycle.lifecycleScope
import app.widget.common.permission.model.state.enums.PermissionStatus
import app.widget.helper.dialog.PromptDialog
import app.widget.helper.dialog.permission.PermissionHelper
import app.support.report.WindowBarUtils
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RouterActivity : BaseActivity() {
    @JvmField
    var sourceType = ""
    @JvmField
    var path = ""
    @JvmField
    var query = ""

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        Router.getInstance().inject(this)
        // orEmpty turns a missing extra into an empty string, so none of the three fields is ever
        // null.
        intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 71)).orEmpty().let {
            sourceType = it
        }
        intent.getStringExtra(TextCipher.decode(byteArrayOf(), 37)).orEmpty().let {
            path = it
        }
        intent.getStringExtra(TextCipher.decode(byteArrayOf(), 4)).orEmpty().let {
            query = it
        }

        WindowBarUtils.setImmersiveMode(window)

        AdError2.getInstance().apply {
            // First step: the check required by the source type, then continue
            addStep(object : AdError2.Step {
                override suspend fun proceed() = suspendCoroutine<Boolean> { cont ->
                    val continuation = AdError2.OnceContinuation(cont)
                    if (sourceType == LaunchCheck.DIALOG.key) {
                        PromptDialog.newInstance()
                            .showForResult(supportFragmentManager)
                            .subscribeBy(onNext = {continuation.resume(true)})
                    } else if (sourceType == LaunchCheck.PERMISSION.key) {
                        PermissionHelper.request(this@RouterActivity, StringDecoder.decode(byteArrayOf(), 53)) {
                            when (it) {
                                // Both denial cases show a tip, finish the activity and resume
                                // false. IGNORED is handled like GRANTED and lets the flow
                                // continue.
                                PermissionStatus.DENIED -> {
                                    Toaster.show(Texts.permissionDeniedTip())
                                    finish()
                                    continuation.resume(false)
                                }
                                PermissionStatus.DENIED_FOREVER -> {
                                    Toaster.show(Texts.permissionForeverDeniedTip())
                                    finish()
                                    continuation.resume(false)
                                }
                                PermissionStatus.GRANTED, PermissionStatus.IGNORED -> {
                                    continuation.resume(true)
                                }
                            }
                        }
                    } else {
                        // Any other source type needs no check and continues at once.
                        continuation.resume(true)
                    }
                }
            })

            // Second step: resolve the link target and open it
            addStep(object : AdError2.Step {
                override suspend fun proceed(): Boolean {
                    LinkerInfoFacade.getInstance().apply {
                        // Navigation happens only inside this callback and only for a non-empty
                        // target; an empty target leaves the activity open.
                        resolve(path, query) { target ->
                            if(target.isNotEmpty()) {
                                KeyValueStore.getInstance().put(StringDecoder.decode(byteArrayOf(), 227), true)

                                RouterContextWrapper(this@RouterActivity).also { router ->
                                    router.router.build(target).run {
                                        // finish is called before navigation starts, and the
                                        // wrapper's baseContext is the context passed to
                                        // navigation.
                                        finish()
                                        navigation(router.baseContext)
                                    }
                                }
                            }
                    }
                    }
                    // Returns false once resolve has been called, whether or not its callback has
                    // already run.
                    return false
                }
            })

            lifecycleScope.launch {
                start()
            }
        }
    }

    companion object {
        /**
         * A logger built from LogFacade on every access, because the getter has no backing field;
         * it is unrelated to the Router used for navigation.
         */
        private val router: LogFacade.TaggedLogger
            get() = LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 136))

    }
}
