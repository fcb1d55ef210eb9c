/*
 * Immutable value holding a camera's configuration, identity, frame size and status flags;
 * needUpdateCamera defaults to false.
 */
package net.polyv.media.source.video.camera.vo

data class CameraState(
    val cameraConfig: CameraConfig,
    val cameraId: String,
    val cameraIndex: Int,
    val cameraWidth: Int,
    val cameraHeight: Int,
    val cameraOpening: Boolean,
    val needUpdateCamera: Boolean = false)
