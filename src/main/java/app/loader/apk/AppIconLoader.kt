/*
 * Supplies Glide with app icon drawables for ApkModel values and picks a fetch strategy for each
 * model. AppIconLoaderFactory builds an AppIconLoader. Its buildLoadData keys each request on the
 * model and chooses one of three fetchers. Each fetcher asks the PackageManager for the icon and
 * passes either the drawable or the first exception to Glide's callback. The fetchers hold only
 * the context and the model, so cleanup and cancel have nothing to do.
 */
package app.loader.apk

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.chi.lp.StringDecoder

class AppIconLoader(context: Context) : ModelLoader<ApkModel, Drawable> {
    /**
     * Keeps the application context rather than the one passed in, so a loader held by Glide does
     * not keep an Activity alive.
     */
    private val appContext: Context = context.applicationContext

    override fun buildLoadData(
        model: ApkModel,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<Drawable> {
        // Order decides the fetcher. A model with applicationInfo goes to InstalledAppFetcher even
        // when path is also set. Otherwise a non-empty path goes to ArchiveAppFetcher, and
        // anything else goes to DefaultIconFetcher. The cache key is ObjectKey(model), so cache
        // hits depend on how ApkModel compares.
        return when {
            model.applicationInfo != null ->
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.InstalledAppFetcher(appContext, model))

            model.path.isNotEmpty() ->
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ArchiveAppFetcher(appContext, model))

            else ->
                ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.DefaultIconFetcher(appContext, model))
        }
    }

    /**
     * Accepts every ApkModel, so Glide never skips this loader for a model of that type.
     */
    override fun handles(model: ApkModel): Boolean = true

    /**
     * The private constructor limits subclasses to the fetchers nested here.
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: ApkModel,
    ) : DataFetcher<Drawable> {

        // Resolves the icon of an installed package by its name.
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val packageName = model.entryName
            // A null or empty entryName fails at once, before any PackageManager call.
            if (packageName.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 36)))
                return
            }
            val pm = context.packageManager

            // Each failure returns right after onLoadFailed, so the callback gets exactly one
            // result.
            val appInfo = try {
                pm.getApplicationInfo(packageName, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val icon = try {
                pm.getApplicationIcon(appInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            callback.onDataReady(icon)
        }

        /**
         * All work runs synchronously inside loadData, so there is nothing to release or
         * interrupt.
         */
        override fun cleanup() = Unit
        override fun cancel() = Unit
        override fun getDataClass() = Drawable::class.java
        /**
         * Reported as LOCAL because the icon comes from the device, not a remote source.
         */
        override fun getDataSource() = DataSource.LOCAL

        class InstalledAppFetcher(
            context: Context,
            model: ApkModel,
        ) : AppIconFetcher(context, model) {
            /**
             * Uses the ApplicationInfo already on the model instead of a lookup by name. If that
             * field is null now, the let yields null and the load fails.
             */
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm = context.packageManager
                val drawable = try {
                    model.applicationInfo?.let { pm.getApplicationIcon(it) }
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(StringDecoder.decode(byteArrayOf(), 203)))
                }
            }
        }

        class ArchiveAppFetcher(
            context: Context,
            model: ApkModel,
        ) : AppIconFetcher(context, model) {
            /**
             * Reads metadata straight from the APK file at model.path, so the package does not
             * need to be installed.
             */
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val sourceApkPath = model.path
                val pm = context.packageManager
                val pi = try {
                    pm.getPackageArchiveInfo(sourceApkPath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                // A null PackageInfo or a missing applicationInfo both fail, with the path
                // appended to the message.
                val appInfo = pi?.applicationInfo
                if (appInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(
                            StringDecoder.decode(byteArrayOf(), 250) + sourceApkPath,
                        ),
                    )
                    return
                }
                // Need to set the source paths for the icon to be decoded.
                appInfo.sourceDir = sourceApkPath
                appInfo.publicSourceDir = sourceApkPath

                val icon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(icon)
            }
        }

        /**
         * Adds nothing of its own and uses the base loadData, which looks up the installed package
         * named by entryName.
         */
        class DefaultIconFetcher(
            context: Context,
            model: ApkModel,
        ) : AppIconFetcher(context, model)
    }

    class AppIconLoaderFactory(
        private val context: Context,
    ) : ModelLoaderFactory<ApkModel, Drawable> {
        /**
         * Returns a new loader on each build without using multiFactory, since no other loaders
         * are delegated to.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ApkModel, Drawable> {
            return AppIconLoader(context)
        }

        override fun teardown() = Unit
    }
}
