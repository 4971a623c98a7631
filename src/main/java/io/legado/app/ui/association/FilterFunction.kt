package io.legado.app.ui.association

/**
 * A filter over items of any type: true keeps the item.
 */
interface FilterFunction : (Any?) -> Boolean
