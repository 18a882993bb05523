/*
 * Binds each MenuItem into a two-text row, putting title in secondText and subtitle in firstText.
 */
package app.ui.home

import app.databinding.anim.AdapterHost
import app.databinding.layouts.TwoTextViewBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jcx.SharpMag.R
import app.main.common.menu.MenuItem

class ItemAdapter : AdapterHost<MenuItem, BaseDataBindingHolder<TwoTextViewBinding>>(R.layout.sb_) {


    override fun convert(holder: BaseDataBindingHolder<TwoTextViewBinding>, item: MenuItem) {
        val binding = holder.dataBinding
            // A holder without a data binding is skipped, leaving that row's text unset.
            if (binding != null) {
                binding.secondText.text = item.title
                binding.firstText.text = item.subtitle
            }
    }
}
