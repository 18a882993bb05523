/*
 * Loads images, videos or audio from the device's MediaStore through a CursorLoader and turns the
 * rows into a flat item list plus per-directory albums. restartLoader stores the id and restarts
 * the loader. MediaLoaderCallbacks picks the content URI for that id and passes a non-empty cursor
 * to buildFolders. buildFolders walks every row and reports both lists through the FolderCallback.
 * Because buildFolders reads the shared loaderId, each result matches the most recent
 * restartLoader call, and setCallback must run before a load finishes or its lists are dropped.
 */
package app.databinding2

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.common.strings.codec.impl.StringCodec
import app.core.AppLogger
import com.chi.lp.StringDecoder
import java.io.File

class MediaFolderLoader(
    val activity: AppCompatActivity,
)  {
    /**
     * Created on first use, so the activity must already exist when restartLoader is first called;
     * the manager follows that activity's lifecycle.
     */
    private val loaderManager: LoaderManager by  lazy { LoaderManager.getInstance(activity) }
//    属性委托  Kotlin 的属性委托（by lazy { ... }）实现了线程安全
//（同步模式）：在多线程环境下，只有一个线程会执行 lambda 块中的代码，其他线程会等待结果。
//    优势：即使有多个线程同时访问 loaderCallbacks，也只会初始化一次，避免了重复初始化的问题。
    private val loaderCallbacks by lazy { MediaLoaderCallbacks(this) }

    /**
     * Read by buildFolders to choose the content URI and duration column: 2 is video, 3 is audio,
     * and any other value, including 11, is treated as images with no duration.
     */
    var loaderId = 1
    /**
     * Stays null until setCallback is called; while it is null, buildFolders builds its lists and
     * then discards them.
     */
    private var callback: FolderCallback? = null


    interface FolderCallback {
        fun onFoldersBuilt(
            list: List<MediaItem>,
            albumList: List<MediaAlbum>,
            id: Int,
        )
    }

    class MediaLoaderCallbacks(private val folderLoader: MediaFolderLoader) :
        LoaderManager.LoaderCallbacks<Cursor> {
            // Cursor loader做的工作是异步的，最后会返回一个Cursor (载入后台数据)
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            // Ids 1 and 11 query images with PROJECTION, while 2 and 3 pass a null projection so
            // every column comes back, including the duration column that buildFolders reads; an
            // unknown id gets a CursorLoader with no URI.
            return when (id) {
                1 -> CursorLoader(folderLoader.activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, // 外部存储的 内容提供者uri
                    PROJECTION, // media database中colum 列
                    null, // 所有符合的row
                    null, // 没有参数
                    StringDecoder.decode(byteArrayOf(), 123));
                2 -> CursorLoader(folderLoader.activity,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, StringDecoder.decode(byteArrayOf(), 165));
                3 -> CursorLoader(folderLoader.activity,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, StringCodec.decode(byteArrayOf(), 14));
                // Same image query as id 1, but with a selection built on the DATA column.
                11 -> CursorLoader(folderLoader.activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    PROJECTION[0] + StringDecoder.decode(byteArrayOf(), 212),
                    null, StringDecoder.decode(byteArrayOf(), 252));
                else -> CursorLoader(folderLoader.activity)
            }
        }

        override fun onLoadFinished(loader: Loader<Cursor?>, data: Cursor?)
        {
            if (data == null  || data.isClosed)
            {
                // 无数据或游标已关闭时不处理
            }
            else
            {
                // An empty cursor skips buildFolders, so the callback is not invoked at all for an
                // empty result.
                if (data.count > 0)
                {
                    folderLoader.buildFolders(data)
                }
                data.close()
            }
        }

        override fun onLoaderReset(loader: Loader<Cursor?>)
        {
            AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 214))
        }
    }

    fun buildFolders(data: Cursor) {
        val list = ArrayList<MediaItem>()
        val albumList = ArrayList<MediaAlbum>()
        while (data.moveToNext())
        {
            // Stays -1 for images, so the duration != 0 check below still keeps image rows.
            var duration = -1L
            val mediaId = data.getLong(data.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 158)))
            // Cursor.getString(int columnIndex) API 返回指定列的值（以String形式表示）
            val name = data.getString(data.getColumnIndexOrThrow(PROJECTION[1])) ?: ""
            // Null paths become an empty string, and File("") has length 0 and does not exist, so
            // such a row joins neither the list nor any album.
            val filePath = data.getString(data.getColumnIndexOrThrow(PROJECTION[0])) ?: ""
            // For example, with loaderId 2 and mediaId 42 this gives the video content URI with
            // /42 appended.
            val mediaUri= ContentUris.withAppendedId(when (loaderId) { 2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI; 3 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI; else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI }, mediaId)
            val file = File(filePath)
            var thumbnailPath:Uri?=null
            when(loaderId){
                1->{}
                2->{
                    // FileProvider.getUriForFile throws IllegalArgumentException for a file
                    // outside the provider's configured paths, and that exception leaves
                    // buildFolders.
                    thumbnailPath= FileProvider.getUriForFile(activity, activity.packageName + StringDecoder.decode(byteArrayOf(), 66), file) //应匹配<provider>中的authorities
                    duration=data.getLong(data.getColumnIndexOrThrow(StringCodec.decode(byteArrayOf(), 170)))
                }
                3->{
                    duration=data.getLong(data.getColumnIndexOrThrow(StringCodec.decode(byteArrayOf(), 249)))
                }
                else->{}
            }
            AppLogger.logInfo("$name $duration $filePath")
            var folder: MediaAlbum? = null
            val mediaItem = MediaItem(sizeBytes = file.length(), id = name, title = filePath, durationMs = duration, uri = mediaUri, thumbnailUri = thumbnailPath)
            // A video of length 0 ms is dropped from the list, while an image (-1) or a 3000 ms
            // clip with a non-empty file is kept.
            if (duration != 0L && (file.length() > 0)) {
                list.add(mediaItem);
            }
            val parentFile = file.parentFile
            // Album membership is stricter than the list: a 5-byte file appears in the list but in
            // no album.
            if (parentFile != null && file.exists() && file.length() >= 10L) {
                // Titles are only added when no match exists, so at most one album matches each
                // directory.
                for (album in albumList) {
                    // album title 为目录的绝对路径
                    if (TextUtils.equals(album.title, parentFile.absolutePath))
                    {
                        folder = album // 记录匹配的已有目录
                    }
                }

                if (folder != null){
                    folder.items.add(mediaItem)
                }else{
                    // The first qualifying item found in a directory becomes that album's cover.
                    val newFolder = MediaAlbum(
                        title = parentFile.absolutePath,
                        id = parentFile.name,
                        items = arrayListOf(mediaItem),
                        cover = mediaItem
                    )
                    albumList.add(newFolder)
                }
            }
        }
        // Runs once per load, after all rows, tagged with the loaderId current at that moment.
        callback?.onFoldersBuilt(list, albumList, loaderId)
    }

    fun setCallback(callback: FolderCallback) {
        this.callback = callback
    }


    companion object
    {
        // Index 0 is the file path and index 1 the display name; buildFolders reads these same
        // column names for video and audio rows too.
        private val PROJECTION = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)

        init {
            // 解码结果未被使用
            StringCodec.decode(byteArrayOf(), 185)
        }
    }

    /**
     * Destroying first forces a fresh query instead of reusing the existing loader and its cached
     * cursor; the id is stored before that so buildFolders sees it.
     */
    fun restartLoader(loaderId: Int) {
        this.loaderId = loaderId
        loaderManager.destroyLoader(loaderId)
        loaderManager.initLoader(loaderId, null, loaderCallbacks)
    }
}
