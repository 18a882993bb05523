/*
 * A text view that hands font scaling to FontScaleWidgetManager, passing on attach, detach and
 * base text size calls, and shows its text in bold while selected. Attach and detach are passed on
 * only outside the layout editor.
 */
package app.ui.fontscale

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Created during construction with this view and the same constructor arguments.
     */
    private val fontScaleManager = FontScaleWidgetManager(this,context, attrs, defStyleAttr)



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the editor preview, so the manager only acts on a view in a real window.
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }


    /**
     * Passes the size with no unit; the overload below also passes a unit.
     */
    fun setBaseTextSize(baseTextSize: Float) {
        fontScaleManager.setBaseTextSize(baseTextSize)
    }

     override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // getTypeface() keeps the current family so only the style changes; unselecting sets
            // NORMAL, which also drops a bold style set in XML.
            setTypeface(getTypeface(), Typeface.BOLD)
        } else {
            setTypeface(getTypeface(), Typeface.NORMAL)
        }
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        fontScaleManager.setBaseTextSize(unit,size)
    }
}
