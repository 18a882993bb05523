/*
 * TabItemView stores its icon, text, colour resource and text size in fields. It applies them only
 * in onAttachedToWindow, where it inflates the layout into itself and copies the values onto the
 * binding. Setter calls made while the view is attached do not change the shown views until it is
 * attached again.
 */
package app.tabs.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.layout.ImageTextBaseBinding
import com.jcx.SharpMag.R

/**
 * Custom view for tab item rendering.
 */
class TabItemView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var icon: Drawable? = null

    @ColorRes
    private var textColorRes = 0
    private var text: CharSequence = ""

    private var textSize: Float = 0f
    /**
     * The binding is assigned only on attach, so onDetachedFromWindow depends on an earlier
     * attach.
     */
    private lateinit var binding: ImageTextBaseBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mpo, this, true)
        val color: ColorStateList? = ContextCompat.getColorStateList(context, textColorRes)
        binding.textView.setTextColor(color)
        // The default of 0 keeps the layout's text size, and a positive value is applied in sp
        // through TextView.textSize.
        if (textSize > 0) {
            binding.textView.textSize = textSize
        }

        binding.textView.text = text
        binding.imageView.setImageDrawable(icon)
        // This copies the view's own selected state onto the inflated root.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable) {
        icon = drawable
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes color: Int) {
        textColorRes = color
    }

    fun setTextSize(size: Float) {
        this.textSize = size
    }
}
