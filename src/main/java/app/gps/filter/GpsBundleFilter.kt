package app.gps.filter

import android.content.Context
import android.os.Bundle
import app.identity.IdentityClient

/**
 * Forwards GPS-tagged bundles, but only on the small sampled share (0.01%) of instances.
 */
class GpsBundleFilter(context: Context) {

    @JvmField
    val delegate = IdentityClient(context)

    fun forwardGpsBundle(bundle: Bundle, tag: String) {
        if (!sampled) return
        if (!kotlin.text.r.D0(tag, "gps", false)) return
        delegate.forward(bundle, tag)
    }

    companion object {
        /**
         * Drawn once per process when the class loads, so each process stays either inside or
         * outside the sample.
         */
        @JvmField
        val sampled: Boolean = kotlin.random.Random.nextDouble() <= 0.0001
    }

}
