package androidx.window.embedding

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.identity.AppEvent
import blocks.BlockParser
import com.bumptech.glide.b_2
import com.google.android.gms.internal.ads.sb
import com.google.android.gms.internal.ads.us0
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.r1_2
import com.google.android.material.R
import com.google.android.material.datepicker.b0_2
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.operation.show.ShowOperationState
import core.CorePlugin
import core.MarkdownTheme
import destinations.ImageDestinationProcessor
import futures.ResultFuture
import glideimages.GlideImagesPlugin
import images.DefaultImageSizeResolver
import images.NoOpDrawableLoader
import inlineparsing.InlineParserFactory
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.ui.widget.text.ScrollTextView
import lambdas.IndexedLambda
import markdown.DefaultLinkResolver
import markdown.MarkdownConfiguration
import markdown.MarkdownPlugin
import markdown.MarkdownVisitor
import markdown.SpannableBuilder
import markdown.SpansFactory
import nodes.Node
import parser.DocumentParser
import parser.InlineParser
import postprocess.PostProcessor
import safety.ClassSafetyGuard
import store.ValueStore
import strikethrough.StrikethroughPlugin
import tables.TablePlugin
import tables.TableTheme
import viewtracking.InputViewTracker
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date

/**
 * Runs one of several small tasks, chosen by [kind], on [target] and [payload].
 */
class f(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    /**
     * Each branch casts target and payload to the types its kind expects, so a mismatched pair
     * fails with ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 ->
                {
                    @Suppress("UNCHECKED_CAST")
                    val splits = payload as ArrayList<SplitInfo>
                    ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, splits)
                }
            1 ->
                {
                    val urlEv = target as View
                    val suggestHandler = payload as InputViewTracker
                    // Skips the work once the guard has flagged InputViewTracker, and reports any
                    // throwable to the guard instead of letting it escape run().
                    if (!ClassSafetyGuard.isCrashing(InputViewTracker::class.java)) {
                        try {
                            // Only EditText views are tracked; any other View is ignored.
                            if (urlEv is EditText) {
                                suggestHandler.track(urlEv)
                            }
                        } catch (e: Throwable) {
                            ClassSafetyGuard.handleThrowable(InputViewTracker::class.java, e)
                        }
                    }
                }
            2 ->
                {
                    val applicationId = target as String
                    // The event may be null and is passed on unchanged.
                    val event = payload as AppEvent?
                    if (!ClassSafetyGuard.isCrashing(com.facebook.appevents.gps.ara.a_2::class.java)) {
                        try {
                            com.facebook.appevents.gps.ara.a_2.a.c(applicationId, event)
                        } catch (e: Throwable) {
                            ClassSafetyGuard.handleThrowable(com.facebook.appevents.gps.ara.a_2::class.java, e)
                        }
                    }
                }
            3 ->
                {
                    with(target as com.google.android.material.datepicker.d) {
                        val context = a.context
                        // The error text is three lines joined with '\n': the generic error, the
                        // expected format, and today's date in that format.
                        val errorString = context.getString(R.string.mtrl_picker_invalid_format)
                        val useFormatString =
                            String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_use),
                                (payload as String).replace(' ', '\u00a0')
                            )
                        val exampleFormatString =
                            String.format(
                                context.getString(R.string.mtrl_picker_invalid_format_example),
                                c.format(Date(b0_2.f().timeInMillis))
                                    .replace(' ', '\u00a0')
                            )
                        a.error =
                            "$errorString\n" + "$useFormatString\n" + exampleFormatString
                        a()
                    }
                }
            4 ->
                {
                    val commonInitAwaitingGetHeaderBiddingToken = target as CommonInitAwaitingGetHeaderBiddingToken
                    CommonInitAwaitingGetHeaderBiddingToken.a(commonInitAwaitingGetHeaderBiddingToken, payload as String?)
                }
            5 ->
                {
                    ShowOperationState.b(target as ShowOperationState, payload as String?)
                }
            6 ->
                {
                    (target as ValueStore).put(payload as String?, false)
                }
            7 ->
                {
                    // Renders the markdown payload into the dialog's text view.
                    val dialog = target as TextDialog
                    val context = dialog.requireContext()
                    val plugins = ArrayList<MarkdownPlugin>(3)
                    val type = TextView.BufferType.SPANNABLE
                    plugins.add(CorePlugin())
                    val requestManager = b_2.c(dialog.requireContext())
                    val imageLoader = com.google.android.gms.ads.internal.overlay.j_2(requestManager)
                    plugins.add(GlideImagesPlugin(imageLoader))
                    plugins.add(StrikethroughPlugin())
                    val density = dialog.requireContext().resources.displayMetrics.density
                    val tableThemeBuilder = TableTheme.Builder()
                    tableThemeBuilder.borderWidth = -1
                    // Converts dp to px, rounding to nearest: at density 2.75, 4 * 2.75 + 0.5 =
                    // 11.5, truncated to 11 px.
                    tableThemeBuilder.cellPadding = (4 * density + 0.5f).toInt()
                    tableThemeBuilder.borderWidth = (1 * density + 0.5f).toInt()
                    val tableTheme = TableTheme(tableThemeBuilder)
                    plugins.add(TablePlugin(tableTheme))
                    if (plugins.isEmpty()) {
                        throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
                    }

                    // Core plugins go first, the rest keep their order.
                    val sortedPlugins = ArrayList<MarkdownPlugin>(plugins.size)
                    val visiting = HashSet<MarkdownPlugin>(3)
                    for (plugin in plugins) {
                        if (!sortedPlugins.contains(plugin)) {
                            if (visiting.contains(plugin)) {
                                throw IllegalStateException("Cyclic dependency chain found: $visiting")
                            }
                            visiting.add(plugin)
                            visiting.remove(plugin)
                            if (!sortedPlugins.contains(plugin)) {
                                // CorePlugin subclasses are inserted at index 0, so a later core
                                // plugin ends up ahead of an earlier one. Plugins already in the
                                // list are not added twice.
                                if (CorePlugin::class.java.isAssignableFrom(plugin.javaClass)) {
                                    sortedPlugins.add(0, plugin)
                                    continue
                                }
                                sortedPlugins.add(plugin)
                            }
                        }
                    }

                    val parserBuilder = us0()
                    val themeDensity = context.resources.displayMetrics.density
                    val themeBuilder = MarkdownTheme.Builder()
                    themeBuilder.headingBreakHeight = -1
                    themeBuilder.thematicBreakHeight = -1
                    // Same dp-to-px rounding: at density 3, 8 * 3 + 0.5 = 24.5, giving 24 px.
                    themeBuilder.codeBlockMargin = (8 * themeDensity + 0.5f).toInt()
                    themeBuilder.blockMargin = (24 * themeDensity + 0.5f).toInt()
                    themeBuilder.blockQuoteWidth = (4 * themeDensity + 0.5f).toInt()
                    themeBuilder.listItemStrokeWidth = (1 * themeDensity + 0.5f).toInt()
                    themeBuilder.headingBreakHeight = (1 * themeDensity + 0.5f).toInt()
                    themeBuilder.thematicBreakHeight = (4 * themeDensity + 0.5f).toInt()
                    val configurationBuilder = MarkdownConfiguration.Builder()
                    val visitorBuilder = MarkdownVisitor.Builder()
                    val spansBuilder = SpansFactory.Builder()
                    // Runs in sorted order, so a core plugin configures each builder before the
                    // others.
                    for (plugin in sortedPlugins) {
                        plugin.configureParser(parserBuilder)
                        plugin.configureConfiguration(configurationBuilder)
                        plugin.configureVisitor(visitorBuilder)
                        plugin.configureSpansFactory(spansBuilder)
                    }
                    val theme = MarkdownTheme(themeBuilder)
                    val spansFactory = SpansFactory(Collections.unmodifiableMap(spansBuilder.factories))
                    configurationBuilder.theme = theme
                    configurationBuilder.spansFactory = spansFactory
                    // The defaults below fill only the slots no plugin set, so a plugin's choice
                    // always wins.
                    if (configurationBuilder.asyncDrawableLoader == null) {
                        configurationBuilder.asyncDrawableLoader = NoOpDrawableLoader()
                    }
                    if (configurationBuilder.syntaxHighlight == null) {
                        configurationBuilder.syntaxHighlight = IndexedLambda(16)
                    }
                    if (configurationBuilder.linkResolver == null) {
                        configurationBuilder.linkResolver = DefaultLinkResolver()
                    }
                    if (configurationBuilder.imageDestinationProcessor == null) {
                        configurationBuilder.imageDestinationProcessor = ImageDestinationProcessor.NoOp()
                    }
                    if (configurationBuilder.imageSizeResolver == null) {
                        configurationBuilder.imageSizeResolver = DefaultImageSizeResolver()
                    }
                    val configuration = MarkdownConfiguration(configurationBuilder)

                    // Factories added explicitly come first. Factories for the enabled core block
                    // types follow, in the set's order.
                    val blockFactories = parserBuilder.a as ArrayList<*>
                    val enabledBlockTypes = parserBuilder.d as LinkedHashSet<*>
                    val factories = ArrayList<Any?>()
                    factories.addAll(blockFactories)
                    for (blockType in enabledBlockTypes) {
                        factories.add(DocumentParser.blockFactoriesByType.get(blockType as Class<*>))
                    }
                    val inlineParserFactory = InlineParserFactory()
                    val postProcessors = parserBuilder.c as ArrayList<*>
                    val delimiterProcessors = parserBuilder.b as ArrayList<*>
                    val emptyReferences = Collections.EMPTY_MAP
                    InlineParser(sb(delimiterProcessors, emptyReferences))
                    val activePlugins = Collections.unmodifiableList(sortedPlugins)
                    val contentView: ScrollTextView = dialog.binding.contentView

                    val markdown = payload as String
                    var processed: String? = markdown
                    // Each plugin gets the previous plugin's output. Null is checked only after
                    // the whole chain, so a plugin may receive null from an earlier one.
                    for (plugin in activePlugins) {
                        processed = plugin.processMarkdown(processed)
                    }
                    if (processed == null) {
                        throw NullPointerException("input must not be null")
                    }
                    val documentParser = DocumentParser(factories, inlineParserFactory, delimiterProcessors)

                    // Feed the parser line by line; "\r\n" counts as a single line break.
                    var lineStart = 0
                    // Loops once per line; the branch taken when no line break remains parses the
                    // tail, renders, and returns.
                    while (true) {
                        val length = processed.length
                        var lineBreak = lineStart
                        // Finds the next '\n' or '\r' from lineStart, or -1 if none remains.
                        while (true) {
                            if (lineBreak >= length) {
                                lineBreak = -1
                                break
                            }
                            val ch = processed[lineBreak]
                            if (ch == '\n' || ch == '\r') {
                                break
                            }
                            lineBreak++
                        }
                        if (lineBreak == -1) {
                            // The tail is parsed only when text remains, so input ending in a line
                            // break adds no empty final line. With "a\nb" the lines are "a" and
                            // "b"; with "a\n" only "a". Empty input parses no line but is still
                            // finalized.
                            if (processed.length > 0 && (lineStart == 0 || lineStart < processed.length)) {
                                documentParser.parseLine(processed.substring(lineStart))
                            }
                            // Open blocks are closed before inline parsing, because the inline
                            // parser is built from the link references collected while parsing
                            // blocks.
                            documentParser.finalizeBlocks(documentParser.openBlockParsers)
                            val inlineParser = InlineParser(sb(documentParser.delimiterProcessors, documentParser.linkReferences))
                            for (blockParser in documentParser.allBlockParsers) {
                                (blockParser as BlockParser).parseInlines(inlineParser)
                            }
                            var document: Node = documentParser.documentBlockParser.document
                            // Each post-processor's result replaces the document, so the last
                            // one's result is what gets rendered.
                            for (postProcessor in postProcessors) {
                                document = (postProcessor as PostProcessor).process()
                            }
                            for (plugin in activePlugins) {
                                plugin.beforeRender()
                            }
                            val renderProps = r1_2(2)
                            val blockHandler = a0_2(11)
                            val spannableBuilder = SpannableBuilder()
                            val nodeVisitors = Collections.unmodifiableMap(visitorBuilder.nodeVisitors)
                            val visitor = MarkdownVisitor(configuration, renderProps, spannableBuilder, nodeVisitors, blockHandler)
                            document.accept(visitor)
                            for (plugin in activePlugins) {
                                plugin.afterRender(visitor)
                            }
                            val visitorBuilderOutput = visitor.builder
                            // Spans are applied onto the rendered text after the visitor has
                            // finished.
                            var spanned: SpannableStringBuilder = SpannableBuilder.Output(visitorBuilderOutput.text)
                            for (entry in visitorBuilderOutput.spans as ArrayDeque<*>) {
                                val span = entry as SpannableBuilder.Span
                                spanned.setSpan(span.what, span.start, span.end, span.flags)
                            }
                            // If rendering produced no text from non-empty input, the raw markdown
                            // is shown instead of an empty view.
                            if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(markdown)) {
                                spanned = SpannableStringBuilder(markdown)
                            }
                            // Plugins see the final text just before and just after it is set on
                            // the view.
                            for (plugin in activePlugins) {
                                plugin.beforeSetText(contentView, spanned)
                            }
                            contentView.setText(spanned, type)
                            for (plugin in activePlugins) {
                                plugin.afterSetText(contentView)
                            }
                            return
                        }
                        documentParser.parseLine(processed.substring(lineStart, lineBreak))
                        lineStart = lineBreak + 1
                        // Treats "\r\n" as one break. For "a\r\nb", the break is at 1; '\r'
                        // followed by '\n' moves lineStart to 3, not 2. A lone '\r', a lone '\n',
                        // and "\n\r" each count as separate breaks. The length check keeps the
                        // index in range.
                        if (lineStart < processed.length && processed[lineBreak] == '\r' && processed[lineStart] == '\n') {
                            lineBreak += 2
                            lineStart = lineBreak
                        }
                    }
                }

            else -> {
                val runnable = target as Runnable
                // Exceptions, but not Errors, are recorded on the owning future and then rethrown,
                // so the calling thread still sees them.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (payload as ResultFuture.TaskWrapper).owner.setException(e)
                    throw e
                }
            }
        }
    }

}
