/*
 * Button that, while in progress, hides its text and draws four tinted dots that fade and move up
 * and down in a staggered loop. init reads the dot drawable, size and color from attributes.
 * onLayout places the dots from the view size. startLoading drives the per-dot DrawableState
 * values, and onDraw paints from those values. Only the progress flag survives save and restore;
 * the animation restarts when the view is attached or laid out again.
 */
package br.com.galtalix.lapp.components

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import br.com.galtalix.lapp.R
import br.com.galtalix.lapp.util.extensions.dpToPx

class LoadingButton : AppCompatButton {
    /**
     * These are parallel arrays with DRAWABLES entries each: drawable i is painted with the alpha
     * and y position held in drawableStates[i].
     */
    private lateinit var drawables: Array<Drawable?>
    private lateinit var drawableStates: Array<DrawableState?>
    private var halfWidth = 0f
    private var dotsXStartPosition = 0f
    private var dotYOffsetFromCentre = 0f
    private var dotYStartPosition = 0f
    private var dotYEndPosition = 0f
    private var dotSpacingPixels = 0f
    private var dotSize = 0f
    private var isInProgress = false

    private var staggerDuration = 0
    private var progressAnimation: AnimatorSet? = null
    /**
     * Holds the text while the dots replace it; the text is put back when progress stops or the
     * view detaches.
     */
    private var buttonText: CharSequence? = null

    /**
     * Throws, so the button must be built with attributes, as from a layout file.
     */
    constructor(context: Context) : super(context, null) {
        throw UnsupportedOperationException()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        dotSpacingPixels = dpToPx(DOT_SPACING_DP)
        dotYOffsetFromCentre = dpToPx(DOT_Y_OFFSET_DP)
        staggerDuration = 200

        val styledAttributes: TypedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0)

        try {
            val drawableResId = styledAttributes.getResourceId(R.styleable.LoadingButton_dotDrawable,
                -1)
            // The default of 10 is in pixels. halfWidth is the half height of each dot around its
            // animated y position.
            dotSize = styledAttributes
                .getDimension(R.styleable.LoadingButton_dotSize, 10f)
            val dotColor = styledAttributes.getColor(R.styleable.LoadingButton_dotColor, 0)
            halfWidth = 0.5f * dotSize

            drawables = arrayOfNulls(DRAWABLES)
            drawableStates = arrayOfNulls(DRAWABLES)

            for (i in 0 until DRAWABLES) {
                // One drawable is fetched per dot. The !! means dotDrawable must resolve to a
                // drawable, and the tint applies dotColor, which is 0 when unset.
                drawables[i] = ContextCompat.getDrawable(context, drawableResId)
                DrawableCompat.setTint(drawables[i] !!, dotColor)
                drawableStates[i] = DrawableState()
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading or tinting
            // throws.
            styledAttributes.recycle()
        }
    }

    private fun startLoading() {
        progressAnimation = AnimatorSet()

        for (i in drawableStates.indices) {
            // ObjectAnimator sets these by name through DrawableState.setAlpha and setYPosition.
            // Alpha runs from 0 to 255, the range Drawable.alpha takes.
            val fadeAnimation = ObjectAnimator.ofFloat(drawableStates[i], "alpha", 0f, 255f)
            // A delay of 200 * (i + 1) ms starts the dots at 200, 400, 600 and 800 ms. Each dot
            // then cycles 800 ms out and 800 ms back forever.
            fadeAnimation.startDelay = (staggerDuration * (i + 1)).toLong()
            fadeAnimation.duration = ANIM_DURATION.toLong()
            fadeAnimation.repeatMode = ValueAnimator.REVERSE
            fadeAnimation.repeatCount = ValueAnimator.INFINITE

            val growAnimation = ObjectAnimator.ofFloat(
                drawableStates[i], "yPosition",
                dotYStartPosition, dotYEndPosition
            )
            growAnimation.startDelay = (staggerDuration * (i + 1)).toLong()
            growAnimation.duration = ANIM_DURATION.toLong()
            growAnimation.repeatMode = ValueAnimator.REVERSE
            growAnimation.repeatCount = ValueAnimator.INFINITE

            // Pairs each dot's fade with its movement. All pairs share one set, so a single cancel
            // stops them all.
            progressAnimation!!.play(fadeAnimation).with(growAnimation)
        }

        progressAnimation!!.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the animation for a button that is still, or was restored, in progress, since
        // detaching cancels it.
        if (isInProgress) {
            startLoading()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Puts the saved text back and cancels the loop for the detached view.
        buttonText?.let { text = buttonText }
        progressAnimation?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isInProgress) {
            var xPosition = dotsXStartPosition

            for (i in drawables.indices) {
                val drawable: Drawable = drawables[i]!!
                val drawableState: DrawableState = drawableStates[i]!!
                // Each dot is dotSize wide and high, centred vertically on its animated y. x
                // advances by dotSize plus spacing for each dot.
                drawable.setBounds(
                    xPosition.toInt(),
                    (drawableState.yPosition - halfWidth).toInt(),
                    (xPosition + dotSize).toInt(),
                    (drawableState.yPosition + halfWidth).toInt()
                )

                xPosition += dotSize + dotSpacingPixels
                drawable.alpha = drawableState.alpha.toInt()
                drawable.draw(canvas)
            }

            // Requests another frame while in progress, so the animated values keep being
            // repainted without an update listener.
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            val height = bottom - top
            val width = right - left

            val verticalCenter = 0.5f * height
            val horizontalCenter = 0.5f * width
            // Example: dotSize 10 px and spacing 4 dp at one pixel per dp give a dotsWidth of 28.
            // On a 200 px wide button, the dots then start at x 72, 86, 100 and 114.
            val dotsWidth = dotSize * 2f + (dotSpacingPixels * 2)

            dotsXStartPosition = horizontalCenter - dotsWidth

            // The dots move between these two y values, offset pixels above and below the vertical
            // centre.
            dotYStartPosition = verticalCenter - dotYOffsetFromCentre
            dotYEndPosition = verticalCenter + dotYOffsetFromCentre

            for (drawableState in drawableStates) {
                // Zeroed states keep the dots invisible until the animator writes new values.
                drawableState?.yPosition = 0f
                drawableState?.alpha = 0f
            }

            if (isInProgress) {
                // Rebuilds the animation with the new start and end y values.
                startLoading()
            }
        }
    }


    /**
     * Mutable holder that the animators write into and onDraw reads. The setters are found by
     * name, so they must match the property strings.
     */
    private class DrawableState {
        internal var alpha = 0f
        internal var yPosition = 0f

        // Public setters looked up by ObjectAnimator for the "alpha" and "yPosition" properties
        fun setAlpha(alpha: Float) {
            this.alpha = alpha
        }

        fun setYPosition(yPosition: Float) {
            this.yPosition = yPosition
        }
    }

    /**
     * Only the progress flag comes back; drawing resumes through onAttachedToWindow or onLayout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            isInProgress = state.stateToSave
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The !! requires the superclass to return a state.
        val stateData = SavedState(super.onSaveInstanceState()!!)
        stateData.stateToSave = isInProgress
        return stateData
    }

    class SavedState : View.BaseSavedState {
        var stateToSave = false

        constructor (superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The flag is written as an int and read back in the same order in the Parcel
            // constructor.
            out.writeInt(if (stateToSave) 1 else 0)
        }

        /**
         * Named CREATOR so the class exposes the static CREATOR field that Parcelable restoration
         * looks for.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : super(parcel) {
            stateToSave = parcel.readInt() != 0
        }
    }

    companion object {
        const val DRAWABLES = 4
        /**
         * Milliseconds for each half cycle of a dot's fade and movement; the two dp values are
         * converted to pixels in init.
         */
        const val ANIM_DURATION = 800
        const val DOT_Y_OFFSET_DP = 5
        const val DOT_SPACING_DP = 4
    }

    fun setInProgress(inProgress: Boolean) {
        // Acts only on a change of state; repeating the current value does nothing.
        if (inProgress && ! isInProgress) {
            isInProgress = true
            // When detached, only the flag is set, and onAttachedToWindow starts the animation
            // later.
            if (! ViewCompat.isAttachedToWindow(this)) {
                return
            }

            startLoading()
            // The text is saved before it is cleared, so the dots show alone and the text can come
            // back.
            buttonText = text
            text = ""
        } else if (! inProgress && isInProgress) {
            isInProgress = false
            buttonText?.let { text = buttonText }
            progressAnimation?.cancel()
        }
    }
}
