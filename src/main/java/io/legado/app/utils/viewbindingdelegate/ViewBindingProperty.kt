/*
 * Builds a fragment's binding on first read and caches it until the view lifecycle is destroyed,
 * so each new view gets a fresh binding.
 */
package io.legado.app.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first read after the view exists and dropped when the view
 * is destroyed.
 */
class ViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    private val viewBinder: (F) -> T
) : ReadOnlyProperty<F, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        // viewLifecycleOwner throws when the fragment has no view, so read the binding only while
        // its view exists.
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val binding = viewBinder(thisRef)
        // Once the view is destroyed, the binding is returned but not cached.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Posting the clear lets code still running in this destroy pass reuse the
                    // cached binding.
                    Handler(Looper.getMainLooper()).post { viewBinding = null }
                }
            })
            viewBinding = binding
        }
        return binding
    }

}

fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    ViewBindingProperty(viewBinder)

/**
 * Both overloads take a Function1 on the JVM; the JvmName keeps their signatures apart.
 */
@JvmName("viewBindingByView")
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    ViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
