/*
 * Data-binding adapters that let layout attributes drive view state: visibility, activated and
 * selected flags, backgrounds, text colours, RecyclerView setup and image loading. The two image
 * adapters get a loader for the target view from AdRequests.createFor. If that call throws, they
 * log and stop. Otherwise they chain a transformation, placeholder and error drawable before
 * loading into the ImageView. Each adapter acts only on the view passed in.
 */
package app.binding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ThemeColors
import app.image.AdRequests
import app.log.LogFacade
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chi.lp.ByteStrings

/**
 * desc:适配器工具
 */

@BindingAdapter(value = ["isGone"])
fun bindVisibility(view: View, isGone: Boolean) = run { view.visibility = if (isGone) View.GONE else View.VISIBLE }

/**
 * Sets View.isActivated, the state that activated selectors in state-list drawables react to.
 */
@BindingAdapter(
    value = ["isActive"]
)
fun bindActivated(view: View, isActive: Boolean) {
    view.isActivated = isActive
}

@BindingAdapter(value = ["isSelected"])
fun bindSelected(view: View, isSelected: Boolean) = run { view.isSelected = isSelected }

@BindingAdapter(
    value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners",
        "rightTopCorners", "defResId", "errResId", "thumbnail"], requireAll = false
)
/**
 * With requireAll = false, any attribute left out of the XML takes its Kotlin default, and
 * errResId falls back to defResId, so setting only defResId uses that drawable for both loading
 * and error.
 */
fun bindImageUrl(
    image: ImageView, url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f
) {
    // Skips loading into a view whose hosting Activity is already destroyed; a context that is not
    // an Activity passes this check.
    if ((image.context as? Activity)?.isDestroyed == true) return
    // Used only when no circle or corner option applies; FIT_CENTER and CENTER_INSIDE map to their
    // matching transformations, and every other scale type falls back to CenterCrop.
    val centerCrop: BitmapTransformation = when (image.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    // If getting the loader throws, the failure is logged with the exception message and the view
    // is left unchanged.
    val cacheLoader = try {
        AdRequests.createFor(image)
    } catch (e: Throwable) {
        LogFacade.fatalRaw(ByteStrings.decode(byteArrayOf(), 189) + e.message)
        return
    }

    cacheLoader.load(url).let {
        // The first matching rule wins: circle beats corners, and a uniform corners radius beats
        // the per-corner values; e.g. circle=false, corners=0, leftTopCorners=8 gives
        // RoundedCornersTransform with 8f top-left and 0f elsewhere.
        when {
            circle -> arrayOf(CircleCrop())
            corners > 0 -> arrayOf(RoundedCorners(corners))
            leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> {
                arrayOf(
                    RoundedCornersTransform(
                        image.context, leftTopCorners.toFloat(), leftBottomCorners.toFloat(),
                        rightTopCorners.toFloat(), rightBottomCorners.toFloat()
                    )
                )
            }
            else -> arrayOf(centerCrop)
        }.let { args -> it.transform(*args) }
    }.placeholder(defResId).error(errResId).into(image)
}

@BindingAdapter(
    value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false
)
/**
 * A null or empty url skips loading and shows placeHolder directly, which clears the image when
 * placeHolder is null.
 */
fun bindImageFromUrl(view: ImageView, url: String?, circleCrop: Boolean? = false, placeHolder: Drawable?) {
    if (url == null || url.isEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }
    val cacheLoader = try {
        AdRequests.createFor(view)
    } catch (e: Throwable) {
        LogFacade.fatalRaw(ByteStrings.decode(byteArrayOf(), 170) + e.message)
        return
    }
    // placeHolder becomes both the loading and the error drawable only when it is non-null;
    // otherwise the request passes through unchanged.
    cacheLoader.load(url).run {
        if (placeHolder != null) {
            error(placeHolder).placeholder(placeHolder)
        } else {
            this
        }
    }.run {
        // circleCrop is nullable, so only an explicit true crops to a circle; null or false
        // centre-crops.
        if (circleCrop == true)
            circleCrop()
        else
            centerCrop()
    }.into(view)
}

@BindingAdapter(
    value = ["enable", "enableBackground", "disEnableBackground"],
    requireAll = false
)
fun bindEnabledBackground(
    view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0,
    @DrawableRes disEnableBackground: Int = 0
) =
    run {
        // A resource id of 0 for the chosen state removes the background rather than keeping the
        // old one.
        if (enable) view.setBackgroundResource(enableBackground)
        else view.setBackgroundResource(disEnableBackground)
    }

@BindingAdapter(value = ["isDataHintColor"])
fun bindDataHintColor(view: TextView, isDataHint: Boolean) {
    if (isDataHint)
        // A true value takes the theme highlight colour; false takes a fixed colour parsed from a
        // decoded string.
        view.setTextColor(ThemeColors.getHighlightColor(view.context))
    else
        view.setTextColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), 32)))
}

@BindingAdapter(value = ["isDataTextColor"])
fun bindDataTextColor(view: TextView, isDataText: Boolean) {
    // This pairing is the reverse of bindDataHintColor's: true gives the secondary colour, and
    // false gives the highlight colour.
    if (isDataText)
        view.setTextColor(ThemeColors.getSecondaryColor(view.context))
    else
        view.setTextColor(ThemeColors.getHighlightColor(view.context))
}


@BindingAdapter(
    value = ["bindVerticalLayout", "stackFromEnd"],
    requireAll = false
)
fun bindVerticalLayout(view: RecyclerView, data: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    // A null adapter leaves the RecyclerView untouched; each non-null binding installs a fresh
    // vertical LinearLayoutManager and item animator.
    if (data == null) return
    view.layoutManager = LinearLayoutManager(view.context).apply {
        this.stackFromEnd = stackFromEnd
        orientation = RecyclerView.VERTICAL
    }
    view.itemAnimator = DefaultItemAnimator()
    view.adapter = data
    view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}


/**
 * This overload and the Bitmap one below share android:src; binding picks between them by the type
 * of the expression.
 */
@BindingAdapter("android:src")
fun bindSrcResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("android:src")
fun bindSrcBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter(
    value = ["isAnimGone"]
)
fun bindAnimGone(view: View, isGone: Boolean) {
    val visibility = if (isGone) View.GONE else View.VISIBLE
    // Returning early when the visibility already matches avoids starting a transition with
    // nothing to animate.
    if (view.visibility == visibility) return
    val parent = view.parent as? ViewGroup
    if (parent != null) {
        // The transition must begin before the visibility change so the parent records the start
        // state; a view without a ViewGroup parent changes instantly.
        TransitionManager.beginDelayedTransition(parent)
    }
    view.visibility = visibility
}
