package io.legado.app.ui.association

import io.legado.app.data.entities.TxtTocRule
import mb.a_2

/**
 * A concrete subclass keeps TxtTocRule as the superclass type argument after erasure.
 */
class TxtTocRuleTypeToken : a_2<TxtTocRule>()
