/*
 * Subclassing TypeToken captures TxtTocRule as the generic type Gson needs for parsing.
 */
package io.legado.app.ui.association

import io.legado.app.data.entities.TxtTocRule
import com.google.gson.reflect.TypeToken

class TxtTocRuleTypeToken : TypeToken<TxtTocRule>()
