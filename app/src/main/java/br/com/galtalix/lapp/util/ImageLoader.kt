/*
 * Loads an image URL into an ImageView with Glide, bound to the Context this single injected
 * instance was built with.
 */
package br.com.galtalix.lapp.util

import android.content.Context
import android.widget.ImageView
import br.com.galtalix.lapp.util.annotations.OpenForTesting
import com.bumptech.glide.Glide
import javax.inject.Singleton

@OpenForTesting
@Singleton
class ImageLoader(val context: Context) {
    fun load(view: ImageView, url: String) {
        Glide.with(context).load(url).into(view)
    }
}
