/*
 * Two theme styles, Auto and Dark, as plain enum constants.
 */
package theme

enum class ThemeStyle {
    Auto, Dark
}
