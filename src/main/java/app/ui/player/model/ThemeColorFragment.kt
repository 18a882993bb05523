/*
 * Presents a three-column grid of 12 colour slots. Tapping a slot with a preset colour highlights
 * it and paints the loading view that colour, while blank slots do nothing. The click listener and
 * the grid share one lazily created adapter.
 */
package app.ui.player.model

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseBindingFragment
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.BlinkViewModel
import app.ui.selector.adapter.BindingSelectAdapter
import app.ui.selector.adapter.SelectionStyle
import app.ui.feature.databinding.ThemeColorBinding
import app.util.text.codec.decoder.TextDecoder
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class ThemeColorFragment : BaseBindingFragment<ThemeColorBinding, BlinkViewModel>(R.layout.k2s) {
    /**
     * Presets sit at slots 1, 3, 5, 6, 8 and 10, and buildColorList finds each one by its
     * labelRes.
     */
    private val colorItems = arrayListOf(
        SelectionStyle(
            1, Color.parseColor(
                TextDecoder.decode(byteArrayOf(), 207)
            )
        ),
        SelectionStyle(
            3,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 128))
        ),
        SelectionStyle(
            5,
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 1))
        ),
        SelectionStyle(
            6,
            Color.parseColor(
                TextDecoder.decode(byteArrayOf(), 90)
            )
        ),
        SelectionStyle(
            8, Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 226)
            )
        ),
        SelectionStyle(
            10, Color.parseColor(StringDecoder.decode(byteArrayOf(), 1))
        )
    )

    // Fills 12 grid slots; slots without a preset color get an empty, non-selectable entry.
    fun buildColorList(): List<SelectionStyle> {
        return buildList {
            for (i in 0 until 12) {
                // This is a linear search over the presets; if two presets shared a label, only
                // the first would appear.
                val colorStyle = colorItems.firstOrNull { it.labelRes == i }
                if (colorStyle != null) {
                    add(SelectionStyle(i, colorStyle.fillColor))
                } else {
                    // Example: i = 2 matches no preset, so that slot gets fill colour 0.
                    add(SelectionStyle(i, 0, false))
                }
            }
        }
    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(
            lifecycle,
            binding.cancelable
        )
        // A span count of 3 lays the 12 entries out as four rows of three.
        binding.fullscreen.layoutManager = GridLayoutManager(context, 3)
        binding.fullscreen.adapter = adapter
        adapter.setList(buildColorList())
    }

    override fun onSetupViews() {
        with(binding) {
            back.onBackClick { requireActivity().finish() }
        }
        // Each item is cast to SelectionStyle, so the adapter list must hold only these. Only
        // entries whose selected flag is true respond: the adapter's selection moves to that
        // position and the loading view takes its fill colour.
        adapter.setOnItemClickListener { collection, view, position ->
            (collection.data[position] as SelectionStyle).let {
                if (it.selected) {
                    adapter.setSelectedPosition(position)
                    binding.loading.setBackgroundColor(it.fillColor)
                }
            }
        }
    }

    override fun createViewModel(): BlinkViewModel {
        return ViewModelProvider(this@ThemeColorFragment).get(BlinkViewModel::class.java)
    }

    override fun getStatusBarLight(): Boolean {
        return true
    }

    /**
     * Because it is lazy, whichever of onSetupViews or initData runs first creates the adapter,
     * and both use that same instance.
     */
    val adapter by lazy { BindingSelectAdapter() }
}
