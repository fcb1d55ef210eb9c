/*
 * Holds the settings for a camera source: context, requested width and height, facing, an optional
 * render view and a request-open flag. Builder collects these through chainable setters, starting
 * from 1280x720 and front facing, and build turns them into a CameraConfig. setContext must be
 * called before build.
 */
package net.polyv.media.source.video.camera.vo

import android.content.Context
import android.view.View

data class CameraConfig(
    val context: Context,
    val width: Int,
    val height: Int,
    val facing: CameraFacing,
    val renderView: View?,
    val requestOpen: Boolean
) {
    companion object {
        const val DEFAULT_WIDTH = 1280
        const val DEFAULT_HEIGHT = 720
        /**
         * Kept private and read through getDefaultFacing, which also gives Builder its starting
         * facing.
         */
        private val DEFAULT_FACING = CameraFacing.FRONT
        fun getDefaultFacing(): CameraFacing {
            return DEFAULT_FACING
        }
    }

    class Builder {
        /**
         * Stays null until setContext is called, and build rejects a null context.
         */
        private var context: Context? = null
        private var renderView: View? = null
        /**
         * Stays false unless setRequestOpen is called.
         */
        private var requestOpen: Boolean = false
        private var width: Int = DEFAULT_WIDTH
        private var height: Int = DEFAULT_HEIGHT
        private var facing: CameraFacing = getDefaultFacing()
        fun setContext(context: Context): Builder {
            // Only the application context is kept, so the config holds no reference to an
            // Activity.
            this.context = context.applicationContext
            return this
        }

        /**
         * Values are not checked, so zero or negative sizes are stored as given.
         */
        fun setSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }

        fun setFacing(facing: CameraFacing): Builder {
            this.facing = facing
            return this
        }

        /**
         * Null is allowed and passes into the config unchanged.
         */
        fun setRenderView(renderView: View?): Builder {
            this.renderView = renderView
            return this
        }

        fun setRequestOpen(requestOpen: Boolean): Builder {
            this.requestOpen = requestOpen
            return this
        }

        fun build(): CameraConfig {
            // Throws IllegalArgumentException when setContext was never called; size and facing
            // fall back to 1280x720 and front.
            val context = requireNotNull(this.context)
            return CameraConfig(context, width, height, facing, renderView, requestOpen)
        }
    }
}
