/*
 * Vertical layout that shows an animated dots image as a loading placeholder. init reads the
 * margin, card styling, autoplay and image size from attributes. It adds one ImageView holding the
 * animated vector and restarts the animation each time it ends, so it repeats indefinitely once
 * started.
 */
package br.com.galtalix.lapp.components

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import br.com.galtalix.lapp.R

class LoadingCard : LinearLayout {

    /**
     * Throws, so the card must be inflated with attributes.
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

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        setOrientation(LinearLayout.VERTICAL)
        val styledAttributes: TypedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.LoadingCard, 0, 0)

        try {
            // One margin value, spacing_16 by default, serves both as the card padding and as the
            // image's margins on all four sides.
            val margin = styledAttributes.getDimension(
                R.styleable.LoadingCard_lc_margin,
                resources.getDimension(R.dimen.spacing_16)
            ).toInt()
            // When true, the view takes the inactive card background, padding and centred gravity;
            // by default none of these is applied.
            val paddingAndGravity = styledAttributes.getBoolean(R.styleable.LoadingCard_lc_paddingAndGravity,
                false
            )
            val autoPlay = styledAttributes.getBoolean(R.styleable.LoadingCard_lc_autoPlay, true)
            // The image size falls back to dimension resources and is applied through the layout
            // params below, not taken from the drawable itself.
            val imageHeight = styledAttributes.getDimension(
                R.styleable.LoadingCard_lc_imageHeight,
                resources.getDimension(R.dimen.default_loading_image_height)
            ).toInt()
            val imageWidth = styledAttributes.getDimension(
                R.styleable.LoadingCard_lc_imageWidth,
                resources.getDimension(R.dimen.default_loading_image_width)
            ).toInt()

            if (paddingAndGravity) {
                setBackgroundResource(R.drawable.card_inactive_background)
                setPadding(margin, margin, margin, margin)
                setGravity(Gravity.CENTER)
            }

            val imageView = ImageView(context)
            // CENTER draws the drawable unscaled in the middle of the image view.
            imageView.scaleType = ImageView.ScaleType.CENTER

            // create can return null; then the image view gets no drawable and nothing is started.
            val loadingAnimation: AnimatedVectorDrawableCompat? = AnimatedVectorDrawableCompat.create(
                context,
                R.drawable.ic_dots_loading
            )
            loadingAnimation?.let {
                it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        // Posting the restart runs start after the end callback has returned,
                        // which gives the endless loop.
                        imageView.post(object : Runnable {
                            override fun run() {
                                loadingAnimation.start()
                            }
                        })
                    }
                })
            }

            imageView.setImageDrawable(loadingAnimation)
            this.addView(imageView)

            // With autoPlay false, nothing in this class starts the animation, and the end
            // callback only restarts one that has already run.
            if (autoPlay && loadingAnimation != null) {
                loadingAnimation.start()
            }

            // Example: a 200 by 100 px image with a 16 px margin takes 232 by 132 px of the
            // layout, centred.
            val layoutParams =
                LayoutParams(imageWidth, imageHeight)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.marginStart = margin
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            layoutParams.marginEnd = margin
            imageView.layoutParams = layoutParams
        } finally {
            // Recycled in finally, so the attributes are released even if building the view
            // throws.
            styledAttributes.recycle()
        }
    }
}
