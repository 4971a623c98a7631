/*
 * A Gson type token for parsing JSON into a BookSource.
 */
package io.legado.app.api.controller

import com.google.gson.reflect.TypeToken
import io.legado.app.data.entities.BookSource

class BookSourceTypeToken : TypeToken<BookSource>()
