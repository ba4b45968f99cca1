/*
 * ViewPager that tries to size its height from its pages instead of filling the parent. Each child
 * is measured with an unspecified height, and an exact spec built from that height is compared
 * with the incoming spec.
 */
package br.com.galtalix.lapp.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

class AppViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var heightMeasureSpecResult = heightMeasureSpec
        try {

            val childCount = childCount
            // The result is overwritten on every pass, so only the last child's comparison reaches
            // super.onMeasure.
            for (i in 0 until childCount) {

                val child = getChildAt(i)
                child.measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    )
                )


                heightMeasureSpecResult = Math.max(
                    heightMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(
                        child.measuredHeight, View.MeasureSpec.EXACTLY
                    )
                )
            }
        } catch (e: Exception) {
            // If measuring fails, the error is logged and the last computed spec, or the original
            // one, is still passed on.
            Timber.e(e)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpecResult)
    }

}
