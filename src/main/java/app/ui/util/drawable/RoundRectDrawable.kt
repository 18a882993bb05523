/*
 * A drawable that paints a rounded or sharp rectangle, optionally outlined by a stroke, with
 * separate fill and stroke colors for the pressed state. onBoundsChange copies the bounds into a
 * float rect used for drawing and outlines, and in pill mode it sets the radius to half the
 * height. onStateChange tracks the pressed flag only while a pressed fill color is set, and draw
 * picks fill and stroke colors from that flag. Most setters call invalidateSelf, but the
 * pressed-only setters do so only while pressed. The factory methods pass no context, so their
 * radius starts at 5 until set.
 */
package app.ui.util.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.display.DisplayUtils

class RoundRectDrawable(context: Context?, private var fillColor: Int) : Drawable() {

  /**
   * With a context the default radius is 2dp converted to pixels; without one it is 5 pixels.
   */
  private var cornerRadius: Float = context?.let { DisplayUtils.dp2px(it, 2f).toFloat() } ?: 5f
  private var pressedColor = 0
  private var strokeColor = 0
  private var pressedStrokeColor = 0
  private var strokeWidth = 1f
  private val bounds = RectF()
  private val size = Point()
  private val padding = Rect()
  private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private var pressed = false
  private var pillShape = false

  init {
    paint.style = Paint.Style.FILL
  }

  fun getStrokeColor(): Int {
    return strokeColor
  }

  override fun draw(canvas: Canvas) {
    // A color of 0 means unset, so a pressed color of 0 falls back to the normal fill.
    val color = if (pressed && pressedColor != 0) pressedColor else fillColor
    paint.color = color

    val stroke = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor

    // Nothing is drawn when fill and stroke are both 0; if only the stroke is set, the fill pass
    // still runs, using color 0.
    if (paint.color != 0 || stroke != 0) {
      // A radius of 1 or less draws a plain rectangle from the integer bounds instead of the float
      // rect.
      if (cornerRadius > 1f) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
      } else {
        canvas.drawRect(getBounds(), paint)
      }
      if (stroke != 0) {
        // The fill style is saved and restored so the next draw starts with a fill pass again.
        val fillStyle = paint.style
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = stroke
        if (cornerRadius > 1f) {
          canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        } else {
          canvas.drawRect(getBounds(), paint)
        }
        paint.style = fillStyle
      }
    }
  }

  override fun setAlpha(alpha: Int) {}

  override fun setColorFilter(colorFilter: ColorFilter?) {}

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun getIntrinsicHeight(): Int {
    // Falls back to 35 until setSize gives a positive value.
    return if (size.y <= 0) 35 else size.y
  }

  override fun getIntrinsicWidth(): Int {
    return if (size.x <= 0) 35 else size.x
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  override fun getOutline(outline: Outline) {
    if (cornerRadius > 1f) {
      outline.setRoundRect(
        bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(),
        cornerRadius
      )
    } else {
      outline.setRect(getBounds())
    }
    // Outline alpha 1 makes the outline fully opaque for shadow casting.
    outline.alpha = 1f
  }

  // Padding is only reported when all four sides are set
  override fun getPadding(padding: Rect): Boolean {
    return if (this.padding.left == 0 || this.padding.top == 0 || this.padding.right == 0 || this.padding.bottom == 0) {
      super.getPadding(this.padding)
    } else {
      padding.set(this.padding)
      true
    }
  }

  override fun isStateful(): Boolean {
    // Only a pressed fill color makes the drawable stateful; a pressed stroke color alone never
    // changes appearance, because onStateChange returns early without one.
    return pressedColor != 0 || super.isStateful()
  }

  fun setPressedColor(pressedColor: Int) {
    if (this.pressedColor != pressedColor) {
      this.pressedColor = pressedColor
      if (pressed) {
        invalidateSelf()
      }
    }
  }

  fun getCornerRadius(): Float {
    return cornerRadius
  }

  fun setFillColor(fillColor: Int) {
    if (this.fillColor != fillColor) {
      this.fillColor = fillColor
      invalidateSelf()
    }
  }

  fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // Kotlin's indexed set maps to Rect.set(left, top, right, bottom).
    padding[left, top, right] = bottom
    invalidateSelf()
  }

  fun setSize(width: Int, height: Int) {
    // Kotlin's indexed set maps to Point.set(width, height).
    size[width] = height
    invalidateSelf()
  }

  fun setStrokeColor(strokeColor: Int) {
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor
      invalidateSelf()
    }
  }

  fun getStrokeWidth(): Float {
    return strokeWidth
  }

  fun getFillColor(): Int {
    return fillColor
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    this.bounds.set(bounds)
    if (pillShape) {
      // Pill mode makes the ends fully round; e.g. a bounds height of 40 gives a radius of 20.
      setCornerRadius(this.bounds.height() / 2f)
    }
  }

  override fun onStateChange(state: IntArray): Boolean {
    if (pressedColor == 0) {
      return false
    }
    val wasPressed = pressed
    pressed = StateSet.stateSetMatches(pressedStateSet, state)
    // Returning true when the pressed flag flips tells the framework to redraw.
    return if (wasPressed != pressed) {
      true
    } else {
      super.onStateChange(state)
    }
  }

  fun getPressedStrokeColor(): Int {
    return pressedStrokeColor
  }

  fun setPillShape(pillShape: Boolean) {
    // Takes effect at the next bounds change, since the radius is only recomputed in
    // onBoundsChange and this setter does not invalidate.
    this.pillShape = pillShape
  }

  fun isPillShape(): Boolean {
    return pillShape
  }

  fun setCornerRadius(radius: Float) {
    if (cornerRadius != radius) {
      cornerRadius = radius
      invalidateSelf()
    }
  }

  fun getPressedColor(): Int {
    return pressedColor
  }

  fun setPressedStrokeColor(value: Int) {
    if (pressedStrokeColor != value) {
      pressedStrokeColor = value
      if (pressed) {
        invalidateSelf()
      }
    }
  }

  fun setStrokeWidth(strokeWidth: Float) {
    // Does not invalidate, so the new width shows only on the next redraw.
    this.strokeWidth = strokeWidth
  }

  companion object Factory {
    @JvmStatic
    fun ofColorAndRadius(fillColor: Int, radius: Float): RoundRectDrawable {
      // Passing no context leaves the default radius at 5 before setCornerRadius replaces it.
      val drawable = RoundRectDrawable(null, fillColor)
      drawable.setCornerRadius(radius)
      return drawable
    }

    @JvmStatic
    fun ofRadius(radius: Float): RoundRectDrawable {
      val drawable = RoundRectDrawable(null, 0)
      drawable.setCornerRadius(radius)
      return drawable
    }

    @JvmStatic
    fun ofPill(fillColor: Int): RoundRectDrawable {
      val drawable = RoundRectDrawable(null, fillColor)
      // The radius is set later, when bounds arrive, to half the height.
      drawable.setPillShape(true)
      return drawable
    }
  }
}
