/*
 * Gives the renderer base class one inflated ad layout: getRoot creates the binding and stores it,
 * and the view properties read their widgets from it, so each one returns null until getRoot has
 * been called.
 */
package ads.nativead.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.jcx.SharpMag.R

import app.ads.core.types.AdInitListener
import app.ads.core.view.BaseNativeAdRenderer
import app.ads.nativead.template.binding.AdTemplateBindingC

class NativeAdTemplateHolderC : BaseNativeAdRenderer() {

    private var binding: AdTemplateBindingC? = null

    override val layoutId: Int
        get() = R.layout.k9s

    override fun getRoot(context: Context, group: ViewGroup, item: AdInitListener): View {
        // Because attachToRoot is false, group only provides layout params here, and the returned
        // root still has to be added to a parent.
        val newBinding = AdTemplateBindingC.inflate(LayoutInflater.from(context), group, false)
        binding = newBinding
        return newBinding.root
    }

    override val titleView: TextView?
        get() = binding?.title
    override val actionButtonView: TextView?
        get() = binding?.actionButton
    override val closeView: View?
        get() = binding?.closeView
    override val mediaContainer: ViewGroup?
        get() = binding?.mediaContainer
    override val markView: View?
        get() = binding?.mark
    override val logoView: ImageView?
        get() = binding?.logo
}
