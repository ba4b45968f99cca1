/*
 * Extension helpers for Android views: visibility changes, hiding the soft keyboard, height and
 * alpha animations, disabling with a faded look, and dp conversion. The visibility helpers are not
 * the same. show(false) and vanish use GONE, which frees the layout space. visible(false) and
 * fadeOut use INVISIBLE, which keeps it. The animation helpers start at once and change visibility
 * only in their start or end actions. disableAndFade saves the earlier enabled state in a view
 * tag, so the later restoring call can bring it back.
 */
package br.com.galtalix.lapp.util.extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.galtalix.lapp.R

/**
 * Clears the text as well, so stale text does not remain while hidden.
 */
fun TextView.hide() {
    visibility = View.GONE
    text = null
}

fun TextView.show(resId: Int) {
    visibility = View.VISIBLE
    setText(resId)
}

fun TextView.applyAutoSizingInSp(
    maxTextSize: Int,
    minTextSize: Int,
    stepGranularity: Int
) {
    // Auto-sizing exists only from API 26, so on older devices the text keeps its fixed size; the
    // sizes are read as sp.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_SP)
    }
}

fun TextView.setStyle(@StyleRes style: Int) {
    // setTextAppearance(int) exists from API 23; older versions need the Context overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(style)
    } else {
        setTextAppearance(context, style)
    }
}

/**
 * Does nothing when the fragment has no view or no activity; the fragment's root view supplies the
 * window token.
 */
fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    if (currentFocus == null) {
        View(this)
    } else {
        // Uses the focused view's window token to dismiss the keyboard.
        currentFocus?.let { hideKeyboard(it) }
    }
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 means no extra hide conditions.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.toggle(){
    // VISIBLE becomes GONE; INVISIBLE or GONE becomes VISIBLE.
    this.show(visibility != View.VISIBLE)
}

fun View.show(display: Boolean){
    if (display)
        this.visibility = View.VISIBLE
    else
        this.visibility = View.GONE
}

fun View.isViewFullyVisible(): Boolean {
    if (!isShown) {
        return false
    }
    // The visible display frame is trimmed at the top by the action bar height. It is then
    // compared with the view's bounds from getLocationInWindow.
    val actualPosition = Rect()
    getWindowVisibleDisplayFrame(actualPosition)
    val screen = getContext()
    // The support action bar is checked first, then the platform one; a context that is not an
    // Activity gives 0.
    var screenHeight =
            if (screen is AppCompatActivity && (screen as AppCompatActivity).supportActionBar != null)
                (screen as AppCompatActivity).supportActionBar!!.height
            else if (screen is Activity && (screen as Activity).actionBar != null)
                (screen as Activity).actionBar!!.height
            else
                0
    val screen2 = Rect(
            actualPosition.left, actualPosition.top + screenHeight, actualPosition.right,
            actualPosition.bottom
    )
    val screenLocation = IntArray(2)
    getLocationInWindow(screenLocation)
    val screenBounds = Rect(
            screenLocation[0], screenLocation[1], screenLocation[0] + this.width,
            screenLocation[1] + this.height
    )
    // True only if every edge of the view lies inside the frame. For example, with a frame top of
    // 0 and an action bar of 56, a view starting at y 40 returns false.
    return screen2.contains(screenBounds)
}

fun View.visible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

/**
 * Each frame writes the animated value into layoutParams.height and requests layout. The view then
 * keeps a fixed pixel height of targetHeight, for example going from 0 to 300 over duration
 * milliseconds.
 */
fun View.expand(duration: Int, targetHeight: Int) {
    val currentHeight = height
    visibility = View.VISIBLE

    val heightAnimator: ValueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
    heightAnimator.addUpdateListener { valueAnimator ->
        val `val` = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.height = `val`
        requestLayout()
    }
    heightAnimator.interpolator = DecelerateInterpolator()
    heightAnimator.duration = duration.toLong()
    heightAnimator.start()
}

/**
 * Same as expand, except visibility is never changed, so a collapse to 0 leaves the view VISIBLE
 * at zero height.
 */
fun View.collapse(duration: Int, targetHeight: Int) {
    val currentHeight = height
    val heightAnimator: ValueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
    heightAnimator.addUpdateListener { valueAnimator ->
        val `val` = valueAnimator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = layoutParams
        layoutParams.height = `val`
        requestLayout()
    }
    heightAnimator.interpolator = DecelerateInterpolator()
    heightAnimator.interpolator = DecelerateInterpolator()
    heightAnimator.duration = duration.toLong()
    heightAnimator.start()
}

/**
 * Alpha stays 0 after the view becomes GONE, so show(true) alone leaves it transparent; fadeIn
 * restores alpha.
 */
fun View.vanish(duration: Long = 300L){
    animate().alpha(0f).setDuration(duration)
            .withEndAction {
               this@vanish.show(false)
            }
            .start()
}

/**
 * Visibility is set at the start so the fade is seen; the fade runs from the current alpha up to
 * 1.
 */
fun View.fadeIn(duration: Long = 300L){
    animate().alpha(1f).setDuration(duration)
            .withStartAction {
                this@fadeIn.visible(true)
            }
            .start()
}

fun View.fadeOut(duration: Long = 300L){
    animate().alpha(0f).setDuration(duration)
            .withEndAction {
                this@fadeOut.visible(false)
            }
            .start()
}

/**
 * The earlier enabled state is stored under the R.id.viewEnabled tag. Restoring falls back to true
 * if nothing was stored, and always makes the view clickable. Two calls with true in a row store
 * false.
 */
fun View.disableAndFade(apply: Boolean){
    if (apply){
        isClickable = false
        alpha = 0.2f
        setTag(R.id.viewEnabled, isEnabled)
        isEnabled = false
    } else{
        isClickable = true
        alpha = 1f
        isEnabled = (getTag(R.id.viewEnabled) ?: true) as Boolean
    }
}

/**
 * For example, 16 dp at density 2.0 gives 32f pixels.
 */
fun View.dpToPx(dp: Int): Float {
    return dp * resources.displayMetrics.density
}
