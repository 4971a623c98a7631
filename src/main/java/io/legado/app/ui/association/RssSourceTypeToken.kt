/*
 * Subclassing TypeToken captures RssSource as the generic type Gson needs for parsing.
 */
package io.legado.app.ui.association

import io.legado.app.data.entities.RssSource
import com.google.gson.reflect.TypeToken

class RssSourceTypeToken : TypeToken<RssSource>()
