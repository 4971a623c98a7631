/*
 * Lets source types share a nullable loginUi text field; BookSource implements it.
 */
package io.legado.app.data.entities

interface BaseSource {
    var loginUi: String?
}
