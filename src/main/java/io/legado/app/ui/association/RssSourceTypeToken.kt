package io.legado.app.ui.association

import io.legado.app.data.entities.RssSource
import mb.a_2

/**
 * A concrete subclass keeps RssSource as the superclass type argument after erasure.
 */
class RssSourceTypeToken : a_2<RssSource>()
