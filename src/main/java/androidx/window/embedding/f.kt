/*
 * Runnable that branches on an integer kind. The only handled kind renders a markdown string into
 * a text dialog's content view using Markwon with Glide images, strikethrough and tables. Any
 * other kind makes run do nothing.
 */
package androidx.window.embedding

import com.bumptech.glide.Glide
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.ui.widget.text.ScrollTextView
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [payload].
 */
class f(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            7 ->
                {
                    // Renders the markdown payload into the dialog's text view.
                    val dialog = target as TextDialog
                    val context = dialog.requireContext()
                    // A new Markwon instance is built on every run, and Glide loads its images
                    // through the dialog's context.
                    val markwon = Markwon.builder(context)
                        .usePlugin(GlideImagesPlugin.create(Glide.with(context)))
                        .usePlugin(StrikethroughPlugin.create())
                        .usePlugin(TablePlugin.create(context))
                        .build()
                    val contentView: ScrollTextView = dialog.binding.contentView
                    // The cast throws if payload is null or not a String.
                    markwon.setMarkdown(contentView, payload as String)
                }
        }
    }

}
