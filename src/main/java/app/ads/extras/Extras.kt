/*
 * Contract for a keyed extras store with typed single and bulk access.
 */
package app.ads.extras

interface Extras {
    fun <E> getExtra(key: String): E

    fun <E> putExtra(key: String, value: E)

    fun putExtras(values: Map<String, *>)

    fun getExtras(): MutableMap<String, Any>

}
