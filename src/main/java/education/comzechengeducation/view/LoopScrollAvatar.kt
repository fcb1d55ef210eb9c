/*
 * Shows a row of up to four overlapping round avatars and, when the URL list has five or more
 * entries, scrolls them one slot left on a timer. resetIcons, replaceIcons and updateIcons store
 * the list, lay out up to four slots through addAvatar, and with five or more URLs start the loop.
 * In the loop, LoopHandler calls animateStep and reposts itself. animateStep adds the next avatar
 * at the fourth slot, slides every child one slot left and fades out the oldest.
 * RecycleAnimatorListener then detaches that oldest view and returns it to avatarViews for reuse.
 */
package education.comzechengeducation.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.plv.thirdpart.blankj.utilcode.util.SizeUtils
import education.comzechengeducation.BaseApplication
import education.comzechengeducation.R
import education.comzechengeducation.bean.AnyPrefConfig
import education.comzechengeducation.util.DeviceUtil
import education.comzechengeducation.util.GlideUtils
import java.lang.ref.WeakReference
import net.nashlegend.anypref.AnyPref

class LoopScrollAvatar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Used by every slide and fade in animateStep.
     */
    private val animDuration = 500L
    private val loopInterval = 5000L
    private val minScale = 0.7f
    /**
     * Slots are iconSize - iconSpacing apart, so neighbours overlap by iconSpacing. Slot k gets a
     * left margin of leftMargin + k * (24 - 4) dp, for example 14 + 3 * 20 = 74 dp for the fourth
     * slot.
     */
    private val iconSize = SizeUtils.dp2px(24.0f)
    private val iconSpacing = SizeUtils.dp2px(4.0f)
    private val leftMargin = SizeUtils.dp2px(14.0f)

    /**
     * Position in list of the next URL that addAvatar loads. It is kept across setter calls, so a
     * new list continues from the old position.
     */
    private var iconIndex = 0
    /**
     * Set when the timer starts and cleared by stopLoop. resetIcons and replaceIcons return early
     * while it is set, while updateIcons throws.
     */
    private var loopStarted = false
    /**
     * Pixel move per step. It is negative, so the row scrolls left by one slot spacing, and it
     * stays zero until a setter runs.
     */
    private var stepX: Float = 0.0f

    var list: ArrayList<String> = arrayListOf()
    /**
     * Pool of detached ImageViews that addAvatar takes from. Five are made up front, and
     * scrolled-out views come back through RecycleAnimatorListener.
     */
    internal val avatarViews = mutableListOf<ImageView>().apply {
        for (i in 0..4) {
            add(createAvatarView())
        }
    }
    /**
     * LoopHandler is a nested class that holds this view only through a WeakReference. Queued
     * messages therefore add no strong reference to the view.
     */
    private val handlerLazy: LoopHandler by lazy { LoopHandler(this@LoopScrollAvatar) }

    private fun animateStep() {
        // The new avatar is laid out at the fourth slot, where the newest static avatar sits
        // before this step.
        val paddingLeft = 3 * (iconSize - iconSpacing)
        addAvatar(paddingLeft)

        // Index 4 is the avatar just added. It starts one slot to the right (-stepX is positive),
        // faded and shrunk, then moves left into the fourth slot while growing back.
        getChildAt(4)?.apply {
            alpha = 0.6f
            scaleX = minScale
            scaleY = minScale
            translationX = -stepX
            animate().translationXBy(stepX).alpha(1f).scaleX(1.0f).scaleY(1.0f).setDuration(animDuration).start()
        }

        // translationXBy adds to earlier steps, so a view's place is its layout margin plus stepX
        // times the number of steps it has been through.
        getChildAt(1)?.apply {
            animate().translationXBy(stepX).setDuration(animDuration).start()
        }


        getChildAt(2)?.apply {
            animate().translationXBy(stepX).setDuration(animDuration).start()
        }

        getChildAt(3)?.apply {
            animate().translationXBy(stepX).setDuration(animDuration).start()
        }

        // The oldest avatar slides off to the left while fading. Its listener removes it
        // afterwards, so on the next tick the surviving children are again at indices 0 to 3.
        getChildAt(0)?.apply {

            animate().translationXBy(stepX).alpha(0f).scaleX(minScale).scaleY(minScale).setDuration(animDuration).setListener(RecycleAnimatorListener(this, this@LoopScrollAvatar)).start()

        }
    }

    private fun addAvatar(paddingLeft: Int) {
        // Takes the first pooled view and builds a new one only if the pool is empty.
        val avatarView: ImageView = if (avatarViews.size > 0) {
            avatarViews[0]
        } else {
            createAvatarView()
        }
        avatarViews.remove(avatarView)

        // list must not be empty, or the index and modulo below fail. The index wraps first
        // because a new list may be shorter than the old position. Example with 6 URLs: index 5
        // loads the last one and moves to 0.
        iconIndex = if (iconIndex >= list.size) 0 else iconIndex
        GlideUtils.loadRoundedUrl(list[iconIndex], avatarView, 100)
        avatarView.scaleType = ImageView.ScaleType.FIT_XY
        iconIndex = (iconIndex + 1) % list.size

        val lp = LayoutParams(iconSize, iconSize)
        lp.setMargins(paddingLeft + leftMargin, 0, 0, 0)
        avatarView.layoutParams = lp
        addView(avatarView)
    }

    private fun createAvatarView(): ImageView {
        // Built on the application instance rather than this view's context.
        return ImageView(BaseApplication.getAppInstance()).apply {
            setPadding(DeviceUtil.dpToPxRoundedApp(1f), DeviceUtil.dpToPxRoundedApp(1f), DeviceUtil.dpToPxRoundedApp(1f), DeviceUtil.dpToPxRoundedApp(1f))
            setBackgroundResource(R.drawable.bg_white_radius)
        }
    }

    fun resetIcons(IconList: ArrayList<String>) {
        for (i in childCount downTo 0) {
            removeView(getChildAt(i))
        }
        // Appends the user icon URL stored in preferences to the caller's own list, so the size
        // checks below count it.
        IconList.add(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, ""))
        this.list = IconList
        stepX = -(iconSize - iconSpacing).toFloat()
        // One static slot per URL, up to four, each one slot spacing further right; a fifth URL
        // appears only through the loop.
        if (IconList.size > 0) {
            addAvatar(0)
        }
        if (this.list.size > 1) {
            addAvatar(iconSize - iconSpacing)
        }
        if (this.list.size > 2) {
            addAvatar(2 * (iconSize - iconSpacing))
        }
        if (this.list.size > 3) {
            addAvatar(3 * (iconSize - iconSpacing))
        }
        // If the loop is already running, the method returns and the running timer goes on with
        // the new list.
        if (this.list.size > 4) {
            if (loopStarted) {
                return
            }
            if (loopStarted) {
                throw Exception("startLoop cannot be called twice")
            }
            loopStarted = true
            postTick()
        }

    }

    /**
     * Unlike the other setters, this leaves existing children in place and adds no user icon, so
     * new avatars are added on top of the current ones.
     */
    fun updateIcons(list: ArrayList<String>) {
        this.list = list
        stepX = -(iconSize - iconSpacing).toFloat()
        if (list.size > 0) {
            addAvatar(0)
        }
        if (this.list.size > 1) {
            addAvatar(iconSize - iconSpacing)
        }
        if (this.list.size > 2) {
            addAvatar(2 * (iconSize - iconSpacing))
        }
        if (this.list.size > 3) {
            addAvatar(3 * (iconSize - iconSpacing))
        }
        if (this.list.size > 4) {
            // Calling this again with five or more URLs while the loop runs throws an exception.
            if (loopStarted) {
                throw Exception("startLoop cannot be called twice")
            }
            loopStarted = true
            postTick()
        }
    }

    /**
     * Only cancels the pending tick; avatars already animating finish and are recycled by their
     * listener.
     */
    fun stopLoop() {
        loopStarted = false
        handlerLazy.removeCallbacksAndMessages(null)
    }

    fun replaceIcons(IconList: ArrayList<String>) {
        for (i in childCount downTo 0) {
            removeView(getChildAt(i))
        }
        // Takes the user icon URL out of the caller's list before layout, the reverse of
        // resetIcons; remove drops only its first occurrence.
        if (IconList.contains(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, ""))) {
            IconList.remove(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserIcon, ""))
        }
        this.list = IconList
        stepX = -(iconSize - iconSpacing).toFloat()
        if (IconList.size > 0) {
            addAvatar(0)
        }
        if (this.list.size > 1) {
            addAvatar(iconSize - iconSpacing)
        }
        if (this.list.size > 2) {
            addAvatar(2 * (iconSize - iconSpacing))
        }
        if (this.list.size > 3) {
            addAvatar(3 * (iconSize - iconSpacing))
        }
        if (this.list.size > 4) {
            if (loopStarted) {
                return
            }
            if (loopStarted) {
                throw Exception("startLoop cannot be called twice")
            }
            loopStarted = true
            postTick()
        }

        // Up to four icons fit without scrolling.
        if (this.list.size <= 4 && loopStarted) {
            stopLoop()
        }
    }

    // next step fires after the pause plus the running animation
    private fun postTick() {
        handlerLazy.sendEmptyMessageDelayed(111, loopInterval + animDuration)
    }

    /**
     * Each message runs one animateStep and posts the next, so the loop keeps going until stopLoop
     * removes the pending message.
     */
    class LoopHandler : Handler {
        private var avatarRef: WeakReference<LoopScrollAvatar>? = null

        /**
         * With no view reference, handleMessage returns at once and posts nothing.
         */
        constructor() : super()
        constructor(loopScrollAvatar: LoopScrollAvatar) {
            avatarRef = WeakReference(loopScrollAvatar)
        }


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val loopScrollAvatar = (avatarRef?.get() ?: return)
            // The loop ends with no further message if the view is gone, its context is not an
            // Activity, or that Activity is destroyed.
            val destroyed = (loopScrollAvatar.context as? Activity)?.isDestroyed ?: return
            if (destroyed) {
                return
            }
            loopScrollAvatar.animateStep()
            loopScrollAvatar.postTick()
        }
    }
}
