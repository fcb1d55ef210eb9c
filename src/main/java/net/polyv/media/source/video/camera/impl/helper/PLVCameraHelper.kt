/*
 * Picks the supported frame size that best matches a requested width and height. Camera sizes, as
 * a list or an array, are copied into FrameSize values and passed to selectClosestSize. The match
 * is then mapped back to the original element by its index. Matching first keeps only sizes whose
 * aspect ratio is within 0.01 of the request, choosing the nearest height among them. If none
 * qualify, it uses nearest height alone.
 */
package net.polyv.media.source.video.camera.impl.helper

import android.hardware.Camera
import android.os.Build
import android.util.Size
import androidx.annotation.RequiresApi

object PLVCameraHelper {

    data class FrameSize(val width: Int, val height: Int) {
        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    /**
     * 按优先级选择更接近目标宽高比的分辨率
     * 1. 比例近似最优
     * 2. 找不到满足1的，选高度最接近的
     */
    fun selectClosestSize(preferSize: FrameSize,
                          supportSizes: List<FrameSize>): FrameSize {
        // 1. 比例近似最优
        var minDiffHeight = Float.MAX_VALUE
        var result: FrameSize? = null
        val preferAspectRatio = preferSize.width.toFloat() / preferSize.height.toFloat()
        for (item in supportSizes) {
            val w = item.width
            val h = item.height
            val aspectRatio = w.toFloat() / h.toFloat()
            // For example, with a preferred size of 1280x720 (ratio 1.778), 1920x1080 passes,
            // while 640x480 (1.333) is skipped. The strict < below keeps the first of any equally
            // close sizes.
            if (Math.abs(aspectRatio - preferAspectRatio) > 0.01) continue
            val diffHeight = Math.abs(h - preferSize.height).toFloat()
            if (diffHeight < minDiffHeight) {
                result = item
                minDiffHeight = diffHeight
            }
        }

        // 2. 高度最接近
        if (result == null){
            minDiffHeight = Float.MAX_VALUE
            for (item in supportSizes) {
                val h = item.height
                val diffHeight = Math.abs(h - preferSize.height).toFloat()
                if (diffHeight < minDiffHeight) {
                    result = item
                    minDiffHeight = diffHeight
                }
            }
        }
        // An empty supportSizes leaves result null, so this throws.
        return result!!
    }

    fun List<Camera.Size>.findBestSizeFor(width:Int, height:Int): Camera.Size {
        val remain = map {
            FrameSize(it.width, it.height)
        }
        val best = selectClosestSize(FrameSize(width, height), remain)
        // The match was taken from remain, so indexOf finds it. Data-class equality means
        // duplicate dimensions resolve to the first entry.
        return get(remain.indexOf(best))
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun Array<Size>.findBestSizeFor(width:Int, height:Int): Size {
        val remain = map {
            FrameSize(it.width, it.height)
        }
        val best = selectClosestSize(FrameSize(width, height), remain)
        return get(remain.indexOf(best))
    }

}
