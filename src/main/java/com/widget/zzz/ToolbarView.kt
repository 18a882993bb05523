/*
 * A toolbar that inflates a data-binding layout into itself and exposes setters for the back
 * button and title. The click listener reads onClickAction at click time, so a later onBackClick
 * takes effect without registering again. onBackClick, setTitleColor and setTitle return the view
 * for chaining, while the back-icon and visibility setters return Unit.
 */
package com.widget.zzz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.common.binding.AdInitListener
import com.jcx.SharpMag.R

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @JvmField
    val binding: AdInitListener =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exp, this, true)
    @JvmField
    var onClickAction: () -> Unit = {}

    init {
        binding.backView.setOnClickListener{
            onClickAction()
        }
    }

    fun setBackVisible(visible: Boolean) {
        // GONE also frees the button's space in the layout, unlike INVISIBLE.
        binding.backView.visibility = if (visible) VISIBLE else GONE
    }

    fun onBackClick(onClick: () -> Unit) = this.also {
        this.onClickAction = onClick
    }

    fun setTitleColor(color: Int) = this.also {
        binding.titleView.setTextColor(color)
    }

    fun setTitle(title: String) = this.also {
        binding.titleView.text = title
    }

    fun setBackIcon(icon: Int) {
        binding.backView.setImageResource(icon)
    }

    fun setBackIconColor(color: Int) {
        binding.backView.setColorFilter(color)
    }
}
