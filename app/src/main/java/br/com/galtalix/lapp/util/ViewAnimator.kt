/*
 * Slides views into place while fading them in: each view starts 100 px off along one axis and
 * fully transparent, then returns to its position over 300 ms with a decelerating curve, and start
 * delays grow with each view's index.
 */
package br.com.galtalix.lapp.util

import android.view.View
import android.view.View.VISIBLE
import android.view.animation.DecelerateInterpolator

class ViewAnimator {
    companion object {
        private const val CARD_START_TRANSLATION_Y = 100
        private const val CARD_ANIMATION_DURATION = 300
        private const val CARD_ANIMATION_DELAY = 100
        private val CARD_INTERPOLATOR = DecelerateInterpolator(2f)
        /**
         * Any value other than VERTICAL, not only HORIZONTAL, makes the view slide horizontally.
         */
        const val VERTICAL = 1
        const val HORIZONTAL = 2
    }

    /**
     * The start delay is 100 ms times index, so index 3 waits 300 ms and index 0 starts at once.
     */
    fun animateView(cardView: View, index: Int, animationDirection: Int = VERTICAL) {
        if (animationDirection == VERTICAL) {
            cardView.translationY = CARD_START_TRANSLATION_Y.toFloat()
        } else {
            cardView.translationX = CARD_START_TRANSLATION_Y.toFloat()
        }
        cardView.alpha = 0f
        cardView.animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay((CARD_ANIMATION_DELAY * index).toLong())
                .setInterpolator(CARD_INTERPOLATOR)
                .apply {
                    if (animationDirection == VERTICAL) {
                        translationY(0f)
                    } else {
                        translationX(0f)
                    }
                }
                .duration = CARD_ANIMATION_DURATION.toLong()
    }

    fun startStaggeredSlidingTransition(views: Array<View>, animationDirection: Int = VERTICAL) {
        var initialIndex = 0
        // Only VISIBLE views are counted, starting from 1; for A, hidden B and C, A waits 100 ms
        // and C waits 200 ms.
        views.filter { it.visibility == VISIBLE }.forEach { view ->
            initialIndex++
            animateView(view, initialIndex, animationDirection)
        }
    }

    /**
     * Works the same way as the Array overload, but takes a List.
     */
    fun startStaggeredSlidingTransition(children: List<View>, animationDirection: Int = VERTICAL) {
        var initialIndex = 0
        children.filter { it.visibility == VISIBLE }.forEach { view ->
            initialIndex++
            animateView(view, initialIndex, animationDirection)
        }
    }
}
