package net.polyv.media.source.video.camera.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
import android.hardware.camera2.CameraCharacteristics.LENS_FACING
import android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
import android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import kotlin.math.max

import net.polyv.media.source.video.camera.impl.helper.PLVCameraHelper.findBestSizeFor
import net.polyv.media.source.video.camera.vo.CameraConfig
import net.polyv.media.source.video.camera.vo.CameraState

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
internal class PLVCamera2 : CameraDevice.StateCallback(), IPLVCamera {

    private var cameraThread: HandlerThread? = null
    private var handler: Handler? = null

    private var cameraManager: CameraManager? = null

    private var cameraState: CameraState? = null

    private var cameraDevice: CameraDevice? = null

    private var captureSession: CameraCaptureSession? = null

    private var previewSurface: Surface? = null

    private var surfaceHolderCallback: SurfaceHolder.Callback? = null

    private fun updateRenderSize(newCameraConfig: CameraConfig) {
        val currentCameraState = this.cameraState!!
        if (currentCameraState.cameraIndex < 0) return
        if (
            currentCameraState.cameraWidth == newCameraConfig.width &&
            currentCameraState.cameraHeight == newCameraConfig.height
        ) {
            return // renderSize不变
        }

        val cameraCharacteristics = this.cameraManager!!
            .getCameraCharacteristics(currentCameraState.cameraId)

        val sizes = cameraCharacteristics.get(SCALER_STREAM_CONFIGURATION_MAP)!!
            .getOutputSizes(SurfaceTexture::class.java)

        val renderSize = sizes.findBestSizeFor(
            newCameraConfig.width,
            newCameraConfig.height
        )

        val renderView = newCameraConfig.renderView
        when (renderView) {
            is SurfaceView -> {
                renderView.holder.setFixedSize(renderSize.width, renderSize.height)
            }

            is TextureView -> {
                renderView.surfaceTexture?.setDefaultBufferSize(
                    renderSize.width,
                    renderSize.height
                )
            }

            else -> {
                throw IllegalArgumentException("Unsupported render view type")
            }
        }

        // The OR keeps a reopen already requested by chooseCamera from being cleared here.
        this.cameraState = this.cameraState?.let {
            it.copy(
                cameraWidth = renderSize.width,
                cameraHeight = renderSize.height,
                needUpdateCamera = it.needUpdateCamera ||
                        it.cameraWidth != renderSize.width ||
                        it.cameraHeight != renderSize.height
            )
        }
    }

    override fun destroy() {
        // The camera is closed while cameraState still exists, before the thread and state are
        // dropped.
        this.closeCamera()
        this.handler = null
        this.cameraThread?.quitSafely()
        this.cameraThread = null

        this.cameraState = null
        this.cameraManager = null
    }

    @Suppress("LocalVariableName")
    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        this.cameraDevice = null
        this.cameraState = this.cameraState?.copy(cameraOpening = false)
    }

    override fun onError(camera: CameraDevice, _error: Int) {
        camera.close()
        this.cameraDevice = null
        this.cameraState = this.cameraState?.copy(cameraOpening = false)
    }

    override fun onOpened(camera: CameraDevice) {
        if (this.cameraState == null) {
            camera.close()
            return
        }
        this.cameraDevice = camera

        // camera open 成功后尝试创建预览会话; 若渲染 View 的 Surface 尚未就绪, 则等其就绪后再创建
        val config = this.cameraState?.cameraConfig ?: return
        val renderView = config.renderView ?: return

        if (renderView is TextureView && renderView.surfaceTexture == null) {
            // 如果是, TextureView, 并且 SurfaceTexture 还没准备好, 不能创建预览会话
            renderView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // cameraDevice is read again when the callback fires. If the camera was closed
                    // meanwhile, this does nothing.
                    this@PLVCamera2.cameraDevice
                        ?.also(this@PLVCamera2::createPreviewSession)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning true lets TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
            return
        }
        else if (renderView is SurfaceView) {
            val surface = renderView.holder.surface
            if (!surface.isValid) {
                // The callback added by an earlier call is removed before a new one is added.
                this.surfaceHolderCallback?.let { renderView.holder.removeCallback(it) }
                renderView.holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        this@PLVCamera2.cameraDevice
                            ?.also(this@PLVCamera2::createPreviewSession)
                    }

                    override fun surfaceChanged(
                        holder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                    }
                }.also { this.surfaceHolderCallback = it })

                return
            }
        }

        this.createPreviewSession(camera)
    }

    private fun openCamera(newCameraConfig: CameraConfig) {
        // 只能在 chooseCamera() 方法调用之后调用
        // 如果不需要更新, 并且开启状态一致, 就不需要更新
        val currentCameraState = this.cameraState!!
        if (
            !currentCameraState.needUpdateCamera &&
            currentCameraState.cameraOpening == newCameraConfig.requestOpen
        ) {
            return
        }

        // 如果前面关闭状态不一致, 为了保证其一致性, 都要主动地关闭摄像头
        if (this.cameraState!!.cameraOpening) {
            // Closing first keeps at most one device and session alive before reopening.
            this.closeCamera()
        }

        if (newCameraConfig.requestOpen) {
            // The index is non-negative only after chooseCamera has picked a camera.
            if (this.cameraState!!.cameraIndex >= 0) {
                if (
                    ContextCompat.checkSelfPermission(
                        newCameraConfig.context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    throw SecurityException("Camera permission is not granted")
                }

                // 使用 runCatching 来捕获异常, 方便后续处理.
                runCatching {
                    // Opening is asynchronous: the result arrives through onOpened or onError on
                    // the handler. cameraOpening turns true as soon as the request is accepted,
                    // not when the device opens.
                    this.cameraManager!!.openCamera(cameraState!!.cameraId, this, this.handler)
                }.also {
                    if (it.isSuccess) {
                        this.cameraState =
                            this.cameraState?.copy(cameraOpening = true)
                    }
                }.onFailure {
                    it.printStackTrace() // 日志打印即可
                    this.closeCamera()
                }
            }
        }

        // This is cleared even when opening failed or was not requested, so only a later change
        // triggers another reopen.
        this.cameraState = this.cameraState?.copy(needUpdateCamera = false)
    }

    private fun updateRenderView(newCameraConfig: CameraConfig) {
        // View does not override equals, so this is an identity check. A different view instance
        // forces a reopen, so the session targets its surface.
        if (
            this.cameraState!!.cameraConfig!!.renderView == newCameraConfig.renderView
        ) {
            return
        }

        this.cameraState = this.cameraState?.copy(needUpdateCamera = true)
    }

    private fun chooseCamera(newCameraConfig: CameraConfig) {
        if (
            this.cameraState!!.cameraIndex >= 0 &&
            this.cameraState!!.cameraConfig!!.facing == newCameraConfig.facing
        ) {
            // 如果当前已选定相机, 并且 Facing 不变, 那就不需要更新
            return
        }

        val cameraIdList = this.cameraManager!!.cameraIdList
        // This picks the first camera id whose LENS_FACING matches the requested facing.
        val cameraIndex = cameraIdList.indexOfFirst {
            val cameraCharacteristics = this.cameraManager!!.getCameraCharacteristics(it)
            val cameraFacing = cameraCharacteristics.get(LENS_FACING)
            cameraFacing == newCameraConfig.facing.camera2Facing
        }

        if (cameraIndex < 0) {
            this.cameraState = this.cameraState?.copy(cameraIndex = -1, needUpdateCamera = true)
            return
        }

        val cameraId = this.cameraManager!!.cameraIdList[cameraIndex]

        this.cameraState = this.cameraState?.let {
            it.copy(
                cameraId = cameraId,
                cameraIndex = cameraIndex,
                needUpdateCamera = it.needUpdateCamera || it.cameraId != cameraId
            )
        }
    }

    override fun updateConfig(newCameraConfig: CameraConfig) {
        // The thread and handler are created lazily and reused across calls. destroy clears both,
        // so the next updateConfig recreates them.
        if (this.cameraThread == null) {
            this.cameraThread = HandlerThread("plv-camera2-source").apply { start() }
        }
        if (this.handler == null) {
            this.handler = Handler(this.cameraThread!!.looper)
        }
        if (this.cameraState == null) {
            this.cameraManager =
                newCameraConfig.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // On the first call, cameraIndex -1 forces chooseCamera to search. Storing the
            // incoming config means updateRenderView sees no view change.
            this.cameraState = CameraState(
                cameraConfig = newCameraConfig,
                cameraId = "", cameraIndex = -1, // 可选信息先给占位符, 然后在具体的逻辑里再进行更新
                cameraWidth = 0, cameraHeight = 0, cameraOpening = false,
            )
        }

        // This must run first: updateRenderSize looks up characteristics by the cameraId that
        // chooseCamera stores.
        this.chooseCamera(newCameraConfig)
        this.updateRenderSize(newCameraConfig)
        // 在上面方法中只会更新 CameraState 中数据, 而不会重新打开摄像头, 而下面 openCamera 方法会重新打开摄像头.
        this.updateRenderView(newCameraConfig)
        this.openCamera(newCameraConfig)

        // 前面已经更新到 CameraState 中, 接下来更新其中的 cameraConfig
        this.cameraState = this.cameraState?.copy(cameraConfig = newCameraConfig)
    }

    private fun createPreviewSession(device: CameraDevice) {
        val config = this.cameraState!!.cameraConfig!!
        val surface = when (val renderView = config.renderView) {
            is SurfaceView -> {
                renderView.holder.surface
            }
            is TextureView -> {
                val surfaceTexture = this.configureTextureTransform(renderView, device)
                Surface(surfaceTexture).also { this.previewSurface = it }
            }
            else -> {
                throw IllegalArgumentException("Unsupported render view type")
            }
        }

        val result = runCatching {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(surface)
                // 设置Capture Request的参数
                set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
                )
                set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, chooseFpsRange(device))
            }

            device.createCaptureSession(
                listOf(surface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        this@PLVCamera2.captureSession = session

                        runCatching {
                            // The repeating request runs on the camera handler. If it fails, the
                            // camera is closed.
                            session.setRepeatingRequest(builder.build(), null, handler)
                        }.onFailure {
                            it.printStackTrace() // 日志打印即可
                            this@PLVCamera2.closeCamera()
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        // The session may already be unusable here, so a failure to stop it is
                        // ignored.
                        runCatching { session.stopRepeating() }
                        this@PLVCamera2.captureSession = null
                    }
                },
                this@PLVCamera2.handler
            )
        }

        result.onFailure {
            it.printStackTrace() // 日志打印即可
            this.closeCamera()
        }
    }

    private fun closeCamera() {
        // Each step is wrapped separately, so a failure while stopping the session still lets the
        // device close.
        runCatching { this.captureSession?.stopRepeating() }
        this.captureSession = null

        runCatching { this.cameraDevice?.close() }
        this.cameraDevice = null

        this.previewSurface?.release()
        this.previewSurface = null

        this.cameraState = this.cameraState?.copy(cameraOpening = false)
    }

    private fun chooseFpsRange(device: CameraDevice): Range<Int> {
        val cameraCharacteristics = this.cameraManager?.getCameraCharacteristics(device.id)
        return cameraCharacteristics
            ?.get(CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ?.firstOrNull() ?: Range(30, 30)
    }

    /**
     * 在创建 captureSession 前, 先将 TextureView 进行 transform.
     * @param renderView TextureView
     * @param device CameraDevice
     * @return transform之后的SurfaceTexture
     */
    private fun configureTextureTransform(
        renderView: TextureView,
        device: CameraDevice,
    ): SurfaceTexture? {
        val cameraState = this.cameraState!!
        val windowManager = cameraState.cameraConfig!!.context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val rotation = windowManager.defaultDisplay.rotation
        // Unknown rotation values count as 0.
        val rotationDegree = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val viewSize = Size(renderView.width, renderView.height)
        val cameraSize = Size(cameraState.cameraWidth, cameraState.cameraHeight)

        val cameraCharacteristics =
            this@PLVCamera2.cameraManager!!.getCameraCharacteristics(device.id)

        // Sensor 方向, 缺省为 0
        val cameraRotation = cameraCharacteristics.get(SENSOR_ORIENTATION) ?: 0
        // The frame is swapped when the image orientation is 90 or 270.
        val frameSwapped = computeImageOrientation(cameraCharacteristics, rotationDegree) % 180 != 0
        // horizontalScale 和 verticalScale: View 的宽/高与相机画面对应边之比,
        // 按 Sensor 方向与画面是否需要交换宽高来选取相机画面的边.
        // 例如: cameraRotation = 90, 前置摄像头, 当前是竖屏, 那么 horizontalScale = view_w / camea_h;
        val horizontalScale =
            viewSize.width.toFloat() / (if (cameraRotation == 0 != frameSwapped) cameraSize.height else cameraSize.width)
        // The condition parses as (cameraRotation == 0) != frameSwapped. It is true when exactly
        // one of the two holds, and then the camera width and height are crossed against the view
        // edges.
        val verticalScale =
            viewSize.height.toFloat() / (if (cameraRotation == 0 != frameSwapped) cameraSize.width else cameraSize.height)
        // Taking the larger ratio fills the view on both axes, so the other axis overflows and
        // gets cropped at the edges.
        val scale = max(horizontalScale, verticalScale)
        val centerX = viewSize.width / 2F
        val centerY = viewSize.height / 2F

        val matrix = Matrix()
        if (frameSwapped) {
            // For example, a 1080x2160 view with a 1920x1080 camera, back sensor 90 and ROTATION_0
            // gives frameSwapped true, horizontalScale 1080/1080 = 1, verticalScale 2160/1920 =
            // 1.125 and scale 1.125. That makes x scale 1.125 and y scale 1, so the sides are
            // cropped.
            matrix.setScale(1F / horizontalScale * scale, 1F / verticalScale * scale, centerX, centerY)
        } else {
            // 画面未交换宽高时, 两个方向的缩放交错使用 verticalScale 与 horizontalScale
            matrix.setScale(
                viewSize.height.toFloat() / viewSize.width / verticalScale * scale,
                viewSize.width.toFloat() / viewSize.height / horizontalScale * scale,
                centerX,
                centerY
            )
        }
        // The rotation is applied after the scale and about the same centre, which counter-rotates
        // the picture by the display rotation.
        matrix.postRotate(-rotationDegree.toFloat(), centerX, centerY)
        renderView.setTransform(matrix)
        val surfaceTexture = renderView.surfaceTexture
        // The buffer is sized to the chosen camera size before createPreviewSession wraps this
        // texture in a Surface.
        surfaceTexture?.setDefaultBufferSize(cameraSize.width, cameraSize.height)
        return surfaceTexture
    }

    /**
     * 首先，相机的Sensor本身就有一个固定的安装方向。即相机坐标系相对于屏幕坐标系的位置。
     * 通过CameraCharacteristics.SENSOR_ORIENTATION可以获取到Sensor的方向角度。
     * 结合屏幕旋转角度与镜头朝向, 计算画面相对屏幕的旋转角度。
     * @param cameraCharacteristics 当前相机的 CameraCharacteristics
     * @param rotationDegree 屏幕旋转角度
     * @return 0 到 359 之间的旋转角度
     */
    private fun computeImageOrientation(
        cameraCharacteristics: CameraCharacteristics,
        rotationDegree: Int
    ): Int {
        val cameraRotation = cameraCharacteristics.get(SENSOR_ORIENTATION) ?: 0
        val cameraFacing = cameraCharacteristics.get(LENS_FACING)
        // This is 1 only for LENS_FACING_FRONT. Back, external or missing facing all give -1.
        val isFacingFront = cameraFacing?.takeIf { it == CameraCharacteristics.LENS_FACING_FRONT }
            ?.let { 1 } ?: -1
        // Front lenses add the display rotation and all others subtract it. The +360 keeps the sum
        // non-negative before the modulo. For example, sensor 270 front at 90° gives (270 - 90 +
        // 360) % 360 = 180, and sensor 90 back at 90° gives (90 + 90 + 360) % 360 = 180.
        return (cameraRotation - rotationDegree * isFacingFront + 360) % 360
    }
}
