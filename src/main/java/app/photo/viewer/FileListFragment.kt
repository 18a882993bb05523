/*
 * Shows media items in a three-column grid and opens another screen when one is tapped. initData
 * starts the folder loader with id 1 and attaches the grid. onFoldersBuilt passes the loaded items
 * to PhotoRepository. The observer registered in onPostViewCreated then either fills the adapter
 * or reveals the empty text. onSetupViews registers this fragment as the loader callback and wires
 * the click listener.
 */
package app.photo.viewer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.guard.text.codec.runtime.StringDecoder
import app.databinding2.LoadingStateBase
import app.databinding2.MediaAlbum
import app.databinding2.MediaFolderLoader
import app.databinding2.MediaItem
import app.gallery.adapter.PreviewAdapter
import app.photo.picker.databinding.FileListBinding
import app.cache.model.PageResult
import app.storage.cache.MemoryCache
import app.ui.base.BaseBindingFragment
import app.ui.util.startActivity
import app.ui.util.visible
import app.databinding.anim.AdapterHost
import com.chi.lp.StringCipher
import com.jcx.SharpMag.R

class FileListFragment : BaseBindingFragment<FileListBinding, LoadingStateBase>(R.layout.fragment_file_list), MediaFolderLoader.FolderCallback {
    /**
     * Built on first use, and the cast throws if the host activity is not an AppCompatActivity.
     */
    val presenter by lazy { MediaFolderLoader(requireActivity() as AppCompatActivity) }
    val adapter by lazy { PreviewAdapter() }

    companion object {
        // Hands the clicked list and position to the next screen through the memory cache
        fun onItemClick(
            adapter: AdapterHost<*, *>,
            itemView: View,
            position: Int
        ) {
            // filterIsInstance drops any entry that is not a MediaItem before the list and tapped
            // position go into the cache as one PageResult.
            val data = adapter.data.filterIsInstance<MediaItem>()
            MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 120), PageResult(data, position))
            itemView.context.startActivity(StringCipher.decrypt(byteArrayOf(), 248))
        }
    }

    override fun onSetupViews() {
        presenter.setCallback(this)
        // The companion function matches the listener's adapter, view and position parameters, so
        // it is passed as a function reference.
        adapter.setOnItemClickListener(::onItemClick)
    }

    override fun createViewModel(): LoadingStateBase {
        return ViewModelProvider(requireActivity()).get<LoadingStateBase>(LoadingStateBase::class.java)
    }

    override fun initData() {
        presenter.restartLoader(1)
        // Three items per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun onFoldersBuilt(
        folders: List<MediaItem>,
        list: List<MediaAlbum>,
        droppedCount: Int
    ) {
        // Only the folder items go to the repository; the albums list and droppedCount are
        // ignored.
        PhotoRepository.setItems(folders)
    }

    override fun onPostViewCreated() {
        PhotoRepository.liveItems.observe(viewLifecycleOwner) {
            // An empty list only shows the empty text and leaves the adapter's contents as they
            // were, while a non-empty list replaces them.
            if (it.isEmpty()) {
                binding.emptyText.visible()
            } else
                adapter.setList(it)
        }
    }

}
