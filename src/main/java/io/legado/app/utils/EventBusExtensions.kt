/*
 * Registers one LiveEventBus observer per tag for events of the reified type, tied to an activity
 * or to a fragment's view lifecycle; the sticky variants also receive the last event posted before
 * registering.
 */
package io.legado.app.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus

inline fun <reified EVENT> AppCompatActivity.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observe(this, observer) }
}

inline fun <reified EVENT> AppCompatActivity.observeEventSticky(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observeSticky(this, observer) }
}

inline fun <reified EVENT> Fragment.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    // viewLifecycleOwner exists only while the fragment has a view, so these calls belong between
    // onCreateView and onDestroyView; the observers go away with the view.
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observe(viewLifecycleOwner, observer) }
}

inline fun <reified EVENT> Fragment.observeEventSticky(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    tags.forEach { LiveEventBus.get(it, EVENT::class.java).observeSticky(viewLifecycleOwner, observer) }
}
