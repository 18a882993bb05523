/*
 * Binds a CameraX back-camera preview to a lifecycle and keeps a 0–100 progress value in step with
 * the camera's zoom. startCamera waits for the process camera provider on the main executor,
 * unbinds all use cases and binds a new preview. It then stores the camera's info and control,
 * applies the stored progress as linear zoom and installs pinch handling. Each pinch multiplies
 * the current zoom ratio by the gesture's scale factor and turns the resulting ratio back into a
 * progress value for the seek bar. onScale does nothing until startCamera has set cameraInfo,
 * because both the info and the control come from the bound camera.
 */
package app.camera.zoom

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.core.AppLogger
import com.chi.lp.ByteStrings

/**
 * 相机变焦控制器
 * 功能：支持双指缩放，并同步 SeekBar 进度
 */
class CameraZoomController(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val zoomSeekBar: SeekBar
) {

    // CameraX 相关对象
    var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
        private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    var cameraControl: CameraControl? = null
        private set
    var cameraInfo: CameraInfo? = null
        private set

        // 变焦状态
    var isZoomEnabled = false
    /**
     * Linear zoom in percent: for example, 50 is applied as setLinearZoom(0.5f) when the camera
     * starts.
     */
    var zoomProgress = 0 // 0-100 对应焦距范围

    /**
     * 启动相机
     */
    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            // get() does not wait here, because the listener runs only after the future has
            // completed.
            cameraProvider = cameraProviderFuture.get()

            // 配置预览
            preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            // 绑定预览到生命周期
            try {
                // Clears use cases already bound to this provider, so a repeated startCamera call
                // starts from an empty binding.
                cameraProvider?.unbindAll()
                camera = cameraProvider!!.bindToLifecycle(
                    lifecycleOwner, cameraSelector, preview
                )

                // 获取相机控制接口
                cameraInfo = camera!!.cameraInfo
                cameraControl = camera!!.cameraControl

                // 设置初始焦距
                cameraControl?.setLinearZoom(zoomProgress / 100f)

                // 设置双指缩放
                setupPinchZoom()

            } catch (e: Exception) {
                AppLogger.logTagged(ByteStrings.decode(byteArrayOf(), 129), e.message ?: "")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * 设置双指缩放
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupPinchZoom() {
        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                cameraInfo?.let { info ->
                    val currentZoom = info.zoomState.value!!.zoomRatio
                    // Example: a ratio of 2.0 with a scale factor of 1.1 requests 2.2.
                    val newZoom = currentZoom * detector.scaleFactor
                    cameraControl!!.setZoomRatio(newZoom)

                    // 更新 SeekBar
                    val linearZoom = (info.zoomState.value!!.zoomRatio - 1f) /
                            (info.zoomState.value!!.maxZoomRatio - 1f)
                    zoomProgress = (linearZoom * 100).toInt()
                    zoomSeekBar.progress = zoomProgress
                    return true
                }
                return false
            }
        }

        val detector = ScaleGestureDetector(context, listener)

        // Returning true consumes every touch on the preview, so the detector sees the whole
        // gesture sequence.
        previewView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            true
        }
    }
}
