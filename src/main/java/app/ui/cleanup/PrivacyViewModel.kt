package app.ui.cleanup

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.AppHolder
import app.common.utils.ThemeColors
import app.core.codec.TextDecoder
import app.support.report.ReportHelper
import app.viewmodel.BaseViewModel
import ads.sdk.core.EventReporter
import ads.sdk.core.SdkManager
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class PrivacyViewModel : BaseViewModel() {

    private val versionText = MutableLiveData<CharSequence>()
    private val disclaimerText = MutableLiveData<CharSequence>()
    private val agreementText = MutableLiveData<CharSequence>()

    /**
     * Puts a ClickableSpan over the first match of linkText, styled with a decoded fixed color and
     * an underline; returns without a span when the phrase is not in the text.
     */
    private fun setColoredLink(
        builder: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit
    ) {
        val start = builder.indexOf(linkText)
        if (start == -1) return

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // updateDrawState runs on every draw, so the color string is decoded and parsed
                // each time; Color.parseColor throws if the decoded text is not a valid color.
                ds.color =
                    Color.parseColor(TextDecoder.decode(byteArrayOf(), 215))
                ds.isUnderlineText = true
            }
        }

        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the phrase is not
        // styled.
        builder.setSpan(
            clickableSpan,
            start,
            start + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Same matching rules as setColoredLink, but the color comes from the theme's secondary color
     * and a tap does not show the selection highlight.
     */
    private fun setUnderlineLink(
        builder: SpannableStringBuilder,
        linkText: String,
        onClick: () -> Unit
    ) {
        val start = builder.indexOf(linkText)
        if (start == -1) return

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    // A transparent highlight keeps the TextView from tinting the tapped phrase.
                    widget.highlightColor = Color.TRANSPARENT
                }
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val linkColor = ThemeColors.getSecondaryColor(
                    AppHolder.application
                )
                ds.color = linkColor
                ds.isUnderlineText = true
            }
        }

        builder.setSpan(
            clickableSpan,
            start,
            start + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    fun loadAgreementText() {
        val agreementLabel = AppHolder
            .getText(R.string.wlb)
        val builder = buildLinkedText(agreementLabel)
        // setValue must be called on the main thread, so this loader and the others must run
        // there.
        agreementText.setValue(builder)
    }

    fun getVersionText(): MutableLiveData<CharSequence> {
        return versionText
    }

    // Makes the two link phrases inside the text clickable
    fun buildLinkedText(original: CharSequence): SpannableStringBuilder {
        // The copy keeps any spans already in original and leaves the caller's text unchanged.
        val ss = SpannableStringBuilder(original)
        val policyText = StringDecoder.decode(byteArrayOf(), 210)
        val licenseText = TextDecoder.decode(byteArrayOf(), 238)

        // The two phrases are matched separately. Each click logs an event and then opens its own
        // dialog.
        setUnderlineLink(ss, policyText) {
            EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 139))
            ReportHelper.showUpdateDialog()
        }

        setUnderlineLink(ss, licenseText) {
            EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 227))
            ReportHelper.showWarningDialog()
        }
        return ss
    }

    fun getAgreementText(): MutableLiveData<CharSequence> {
        return agreementText
    }

    fun getDisclaimerText(): MutableLiveData<CharSequence> {
        return disclaimerText
    }

    fun loadVersionText() {
        val prefix = StringDecoder.decode(byteArrayOf(), 124)
        // The name is appended after the prefix. For example, a 4-character prefix and a
        // 3-character name give a 7-character label, and the name spans positions 4 to 7.
        val versionLabel = prefix + SdkManager.getAppName()
        val builder = SpannableStringBuilder(versionLabel)
        val versionValue = SdkManager.getAppName().toString()

        // The empty action means the span only colors and underlines the name. indexOf takes the
        // first match, which falls inside the prefix if the prefix contains the name.
        setColoredLink(builder, versionValue) {}
        versionText.setValue(builder)
    }

    fun release() {

    }

    fun loadAll() {
        // The three loaders write to separate LiveData fields, so their order only sets which
        // observer is notified first.
        loadVersionText()
        loadDisclaimerText()
        loadAgreementText()
    }

    fun loadDisclaimerText() {
        val disclaimerLabel = AppHolder
            .getText(R.string.br5)
        // Uses the same link phrases and dialogs as the agreement text. If neither phrase appears
        // in this label, it is shown without links.
        val builder = buildLinkedText(disclaimerLabel)
        disclaimerText.setValue(builder)
    }
}
