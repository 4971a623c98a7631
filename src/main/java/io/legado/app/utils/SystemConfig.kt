/*
 * Exposes the system-wide resource configuration, read once when the object is first accessed.
 */
package io.legado.app.utils

import android.content.res.Configuration
import android.content.res.Resources

object SystemConfig {
    val systemConfiguration: Configuration = Resources.getSystem().configuration
}
