package net.polyv.media.source.video.camera.impl

import android.os.Build
import net.polyv.media.source.video.camera.vo.CameraConfig

/**
 * 相机实现接口
 */
interface IPLVCamera {

    companion object {

        @get:JvmName("lazyInstance")
        private val instance: IPLVCamera by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PLVCamera2()
            } else {
                PLVCamera1()
            }
        }

        /**
         * 获取实例
         */
        fun getInstance(): IPLVCamera = instance
    }

    /**
     * 更新配置
     *
     * @param cameraConfig 相机配置
     */
    fun updateConfig(cameraConfig: CameraConfig)

    /**
     * 销毁实例
     */
    fun destroy()
}
