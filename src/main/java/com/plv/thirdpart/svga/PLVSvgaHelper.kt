/*
 * Decodes SVGA animations from asset files through the shared SVGAParser and hands them over as
 * SVGADrawables. The plain loadFromAssets passes each result to caller callbacks and keeps
 * nothing. The SVGAImageView extension caches decoded entities by file name and reuses them on
 * later loads. When auto release is on and the view's context is a LifecycleOwner, it also keeps a
 * per-file use count and clears the entity once the last counted owner is destroyed.
 */
package com.plv.thirdpart.svga

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.plv.foundationsdk.log.PLVCommonLog
import com.plv.foundationsdk.utils.PLVAppUtils
import com.plv.foundationsdk.utils.PLVSugarUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 聚合SVGA动画播放器的接口，方便直接传入Assets目录下的svga文件名称进行播放
 */
object PLVSvgaHelper {

    private val TAG = PLVSvgaHelper::class.java.simpleName

    /**
     * Filled only by the extension loadFromAssets and emptied per file by its lifecycle observer,
     * so views loading the same file share one entity while it stays cached.
     */
    private val svgaVideoEntityMap = linkedMapOf<String, SVGAVideoEntity>()

    /**
     * Number of live lifecycle owners using each cached entity, keyed by asset file name.
     */
    private val svgaUseCountMap = hashMapOf<String, Int>()

    /**
     * Runs on first access of the object; if PLVAppUtils returns no application, the shared parser
     * is not initialised here.
     */
    init {
        PLVAppUtils.getApp()?.let {
            val parser = SVGAParser.shareParser()
            parser.init(it)
        }
    }

    /**
     * Decodes again on every call and never touches the cache; on failure it logs the error and
     * then calls onError if one was given.
     */
    @JvmStatic
    @JvmOverloads
    fun loadFromAssets(fileName: String, onSuccess: PLVSugarUtil.Consumer<SVGADrawable>, onError: PLVSugarUtil.Callback? = null) {
        SVGAParser.shareParser().decodeFromAssets(
            fileName,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    onSuccess.accept(SVGADrawable(videoItem))
                }

                override fun onError() {
                    PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                    onError?.onCallback()
                }
            })
    }

    /**
     * 动画的默认setup实现
     */
    @JvmStatic
    @JvmOverloads
    fun SVGAImageView.loadFromAssets(fileName: String, autoStart: Boolean = true, autoRelease: Boolean = true) {
        // The receiver is kept under a name the Consumer lambda can use. The drawable is set, and
        // started when autoStart is true, either at once on a cache hit or later from the parser
        // callback on a miss.
        val this_ = this
        val setup = PLVSugarUtil.Consumer<SVGADrawable> { drawable ->
            this_.setImageDrawable(drawable)
            if (autoStart) {
                this_.startAnimation()
            }
        }
        // A hit wraps the shared cached entity in a new SVGADrawable, so each view gets its own
        // drawable without a second parse.
        if (svgaVideoEntityMap.containsKey(fileName)) {
            setup.accept(SVGADrawable(svgaVideoEntityMap[fileName]!!))
        } else {
            SVGAParser.shareParser().decodeFromAssets(
                fileName,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The entity is cached before the view gets it. A failed decode caches
                        // nothing and never calls setup, so the view keeps its old drawable and
                        // the next call parses again.
                        svgaVideoEntityMap[fileName] = videoItem
                        setup.accept(SVGADrawable(videoItem))
                    }

                    override fun onError() {
                        PLVCommonLog.e(TAG, "loadFromAssets error: $fileName")
                    }
                })
        }

        val context = this.context
        // The observer is registered when the view's context is itself a LifecycleOwner, and each
        // such owner is counted as a user of the file's entity.
        if (autoRelease && context is LifecycleOwner) {
            // Each call adds one to the count and registers its own observer, and that observer
            // takes the one back off on destruction. A view loaded twice under one owner therefore
            // adds 2 and later removes 2.
            svgaUseCountMap[fileName] = (svgaUseCountMap[fileName] ?: 0) + 1
            context.lifecycle.addObserver(object : GenericLifecycleObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Once the last counted owner is destroyed, the entry leaves the cache and clear()
                    // is called on it. The next load parses again.
                    if (source?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                        // A missing count is read as 1, so it drops to 0 and removes the entry.
                        // Example: two owners raise the count to 2; the first destroyed leaves 1
                        // stored, and the second reaches 0 and clears the entity.
                        val count = (svgaUseCountMap[fileName] ?: 1) - 1
                        if (count > 0) {
                            svgaUseCountMap[fileName] = count
                        } else {
                            svgaUseCountMap.remove(fileName)
                            svgaVideoEntityMap.remove(fileName)?.clear()
                        }
                    }
                }
            })
        }

    }
}
