/*
 * Holds one Singleton created with the companion and exposed to Java as a static field.
 */
package resolver

class Singleton {
    companion object {
        @JvmField
        val instance = Singleton()
    }
}
