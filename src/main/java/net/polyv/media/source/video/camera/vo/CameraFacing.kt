/*
 * Pairs each camera direction with its constant in the older Camera API and in Camera2.
 */
package net.polyv.media.source.video.camera.vo

import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics

/**
 * 摄像头朝向，及其在 Camera1 / Camera2 API 中的取值
 */
enum class CameraFacing(val camera1Facing: Int, val camera2Facing: Int) {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraCharacteristics.LENS_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK, CameraCharacteristics.LENS_FACING_BACK)
}
