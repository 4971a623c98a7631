package io.legado.app.data.entities

/**
 * The end of a step that could not go on: the object it ran for and the code of the failure.
 */
data class ErrorState(
    val owner: Any,
    val code: Int,
)
