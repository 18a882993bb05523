/*
 * Shows a pager of zoomable media items restored from a memory cache, keeps a seek bar in step
 * with each page's scale, and lets the user delete the current item's file. initData fills the
 * adapter and sets the start position from the cached page result, and the page callback then
 * updates currentPosition as pages scroll. The delete and seek bar handlers both read
 * currentPosition, so they act on whichever page the pager last reported.
 */
package app.photo.viewer

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import app.util.strings.codec.impl.StringDecoder
import app.storage.cache.MemoryCache
import app.core.AppLogger
import app.ui.base.BaseBindingFragment
import app.ui.util.setOnSafeClickListener
import app.databinding2.LoadingStateBase
import app.databinding2.PickerViewModel.PhotoViewerBinding
import app.gallery.adapter.ZoomableAdapter
import app.cache.model.PageResult
import com.chi.lp.StringCipher
import com.jcx.SharpMag.R

class PhotoViewerFragment : BaseBindingFragment<PhotoViewerBinding, LoadingStateBase>(R.layout.fragment_photo_viewer) {

    /**
     * Starts as NO_POSITION so the delete handler does nothing until a page is known.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    override fun onSetupViews() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
                val mediaItem = photoAdapter.getItems()[position]
                // Progress is the item's scale times 100, so scale 1.5 shows as 150.
                binding.scaleSeekBar.progress = (mediaItem.scale * 100).toInt()
            }
        })

        binding.closeText.setOnSafeClickListener {
            if (currentPosition == RecyclerView.NO_POSITION) {
                return@setOnSafeClickListener
            }
            val mediaItem = photoAdapter.getItems()[currentPosition]
            // The title serves as the file path, and the item leaves the repository and adapter
            // only when the delete succeeded.
            if (deleteFile(mediaItem.title)) {
                PhotoRepository.removeItem(mediaItem)
                photoAdapter.removeAt(currentPosition)
                photoAdapter.notifyItemChanged(currentPosition)
            }
        }

        binding.backButton.setOnSafeClickListener {
            requireActivity().finish()
        }
        binding.scaleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                // Page views are found by a tag equal to their position, and the change is dropped
                // if that view is not found.
                val pagerView = binding.viewPager.findViewWithTag<View>(currentPosition) ?: return
                val photoView = pagerView.findViewById<PhotoView>(R.id.photo_view)!!
                val selectedItem = photoAdapter.getItems()[currentPosition]
                var finalProgress = progress
                // Progress 0 is treated as 100, so the scale never becomes 0: progress 0 gives
                // scale 1.0 and progress 250 gives 2.5.
                if (progress == 0) {
                    finalProgress = 100
                }
                val scale = finalProgress / 100f
                // Saved on the item so the seek bar shows it again when the pager returns to this
                // page.
                selectedItem.scale = scale
                photoView.setScale(scale, false)
                AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 244) + scale)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Created on first use and shared by the pager callbacks and initData.
     */
    private val photoAdapter by lazy { ZoomableAdapter() }

    override fun getStatusBarLight() = true

    override fun createViewModel(): LoadingStateBase {
        return ViewModelProvider(requireActivity()).get(LoadingStateBase::class.java)
    }

    override fun initData() {
        binding.viewPager.adapter = photoAdapter
        val memoryCache = MemoryCache.getInstance()
        val savedPageResult = memoryCache.get(StringDecoder.decode(byteArrayOf(), 41))
        // Any other cached value is ignored, and the count field serves as the start page.
        if (savedPageResult is PageResult) {
            photoAdapter.setItems(savedPageResult.items)
            currentPosition = savedPageResult.count
            binding.viewPager.setCurrentItem(savedPageResult.count)
        }
    }

    private fun deleteFile(path: String): Boolean {
        // Returns false when the file was not deleted, which leaves the item in place.
        return File(path).delete()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringCipher.decode(byteArrayOf(), 8)
        }
    }
}
