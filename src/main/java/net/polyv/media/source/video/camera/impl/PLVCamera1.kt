package net.polyv.media.source.video.camera.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager
import androidx.core.content.ContextCompat
import net.polyv.media.source.video.camera.impl.helper.PLVCameraHelper.findBestSizeFor
import net.polyv.media.source.video.camera.vo.CameraConfig
import net.polyv.media.source.video.camera.vo.CameraFacing
import net.polyv.media.source.video.camera.vo.CameraState

/**
 * 基于 Camera1 API 的相机实现类
 */
class PLVCamera1 : IPLVCamera {

    private var cameraState: CameraState? = null
    private var camera: Camera? = null
    private var orientationListener: OrientationEventListener? = null

    override fun updateConfig(newCameraConfig: CameraConfig) {
        if (cameraState == null) {
            cameraState = CameraState(newCameraConfig, "", -1, 0, 0, false)
            val context = newCameraConfig.context
            enableOrientationTracking(context) {
                cameraState?.let { updateDisplayOrientation(it.cameraConfig) }
            }
        }
        updateCameraId(newCameraConfig)
        updateCameraState(newCameraConfig)
        updatePreviewSize(newCameraConfig)
        updatePreviewDisplay(newCameraConfig)
        updateDisplayOrientation(newCameraConfig)
        startPreviewIfNeeded(newCameraConfig)
        cameraState = cameraState?.copy(cameraConfig = newCameraConfig)
    }

    override fun destroy() {
        releaseCamera()
        disableOrientationListener()
        cameraState = null
    }

    /**
     * 打开、关闭、销毁摄像头
     */
    private fun updateCameraState(config: CameraConfig) {
        // 需要更新，或开关状态与请求不一致
        if (cameraState!!.needUpdateCamera || cameraState!!.cameraOpening != config.requestOpen) {
            // 先释放已打开的相机
            if (cameraState!!.cameraOpening) {
                releaseCamera()
            }
            // 需要打开摄像头
            if (config.requestOpen && cameraState!!.cameraIndex >= 0) {
                // 检查相机权限
                if (ContextCompat.checkSelfPermission(
                        config.context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    throw SecurityException("Camera permission is not granted")
                }
                camera = Camera.open(cameraState!!.cameraIndex)
                cameraState = cameraState?.copy(cameraOpening = true)
            }
            cameraState = cameraState?.copy(needUpdateCamera = true)
        }
    }

    /**
     * 更新相机分辨率
     */
    private fun updatePreviewSize(config: CameraConfig) {
        if (cameraState!!.needUpdateCamera ||
            (cameraState!!.cameraConfig.width != config.width || cameraState!!.cameraConfig.height != config.height)
        ) {
            camera?.let { camera ->
                val parameters = camera.parameters
                val previewSize = parameters.supportedPreviewSizes.findBestSizeFor(
                    config.width,
                    config.height
                )
                val newParameters = camera.parameters
                newParameters.setPreviewSize(previewSize.width, previewSize.height)
                // 优先选择连续对焦模式
                val focusMode = newParameters.supportedFocusModes.minByOrNull {
                    listOf(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_AUTO
                    ).indexOf(it).let { index -> if (index < 0) Int.MAX_VALUE else index }
                } ?: newParameters.supportedFocusModes[0]
                newParameters.focusMode = focusMode
                // 设置预览帧率范围
                val fpsRange = newParameters.supportedPreviewFpsRange.last()
                newParameters.setPreviewFpsRange(fpsRange[0], fpsRange[1])
                camera.parameters = newParameters
                cameraState = cameraState?.copy(
                    cameraWidth = previewSize.width,
                    cameraHeight = previewSize.height
                )
            }
        }
    }

    /**
     * 更新渲染视图
     */
    private fun updatePreviewDisplay(config: CameraConfig) {
        if (cameraState!!.needUpdateCamera || cameraState!!.cameraConfig.renderView != config.renderView) {
            camera?.let { camera ->
                when (val renderView = config.renderView) {
                    is SurfaceView -> camera.setPreviewDisplay(renderView.holder)
                    is TextureView -> camera.setPreviewTexture(renderView.surfaceTexture)
                    else -> throw IllegalArgumentException("Unsupported render view type")
                }
                cameraState = cameraState?.copy(needUpdateCamera = cameraState!!.needUpdateCamera)
            }
        }
    }

    /**
     * 更新预览旋转角度
     */
    private fun updateDisplayOrientation(config: CameraConfig) {
        camera?.let { camera ->
            val degrees = when (val windowManager =
                config.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
                else -> when (windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0 -> 0
                    Surface.ROTATION_90 -> 90
                    Surface.ROTATION_180 -> 180
                    Surface.ROTATION_270 -> 270
                    else -> 0
                }
            }
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraState!!.cameraIndex, info)
            val orientation = when (config.facing) {
                CameraFacing.FRONT -> {
                    // 计算相机预览的显示角度
                    (360 - (info.orientation + degrees) % 360) % 360
                }

                CameraFacing.BACK -> {
                    // 计算相机预览的显示角度
                    (info.orientation - degrees + 360) % 360
                }
            }
            camera.setDisplayOrientation(orientation)
        }
    }

    /**
     * 开启预览
     */
    private fun startPreviewIfNeeded(config: CameraConfig) {
        if (cameraState!!.needUpdateCamera) {
            camera?.let { camera ->
                if (config.requestOpen) {
                    camera.startPreview()
                }
                cameraState = cameraState?.copy(needUpdateCamera = false)
            } ?: run {
                cameraState = cameraState?.copy(needUpdateCamera = false)
            }
        }
    }

    /**
     * 更新相机 ID
     */
    private fun updateCameraId(config: CameraConfig) {
        if (cameraState!!.cameraIndex < 0 || cameraState!!.cameraConfig.facing != config.facing) {
            var cameraFacing: Int
            val cameraInfo = Camera.CameraInfo()
            val numberOfCameras = Camera.getNumberOfCameras()
            for (i in 0 until numberOfCameras) {
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == config.facing.camera1Facing) {
                    cameraFacing = i
                    cameraState = cameraState?.copy(
                        cameraId = cameraFacing.toString(),
                        cameraIndex = cameraFacing,
                        needUpdateCamera = cameraState!!.cameraIndex != cameraFacing
                    )
                    break
                }
            }
        }
    }

    /**
     * 释放相机
     */
    private fun releaseCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
        cameraState = cameraState?.copy(cameraOpening = false)
    }

    /**
     * 释放方向监听器
     */
    private fun disableOrientationListener() {
        orientationListener?.disable()
        orientationListener = null
    }

    /**
     * 启用设备监听
     */
    private fun enableOrientationTracking(
        context: Context,
        onChanged: () -> Unit
    ) {
        disableOrientationListener()
        orientationListener = object : OrientationEventListener(context) {

            private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            private var lastRotation: Int? = null

            override fun onOrientationChanged(orientation: Int) {
                val rotation = windowManager.defaultDisplay.rotation
                if (lastRotation == null || lastRotation != rotation) {
                    onChanged()
                    lastRotation = rotation
                }
            }
        }.apply {
            enable()
        }
    }
}
