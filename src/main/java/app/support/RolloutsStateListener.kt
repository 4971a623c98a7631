/*
 * Turns each assignment in a rollouts state into an fa.b_2 entry, cutting parameter values to 256
 * characters. A 300-character value keeps characters 0 to 255. The list goes to controller.f.b
 * while holding controller.f's lock. Only when that returns true is f.a() read and passed, inside
 * an l_2 with the controller, to controller.b.b.a.
 */
package app.support

import android.util.Log
import fa.k
import fa.n
import fb.c_2
import fb.f

class RolloutsStateListener(val controller: n) : f {
    override fun a(
        rolloutsState: c_2
    ) {
        val rolloutAssignmentsList = ArrayList<k>()
        for (rolloutAssignment in rolloutsState.a) {
            var parameterValue = rolloutAssignment.b()
            if (parameterValue.length > 256) {
                parameterValue = parameterValue.substring(0, 256)
            }
            rolloutAssignmentsList.add(
                fa.b_2(
                    rolloutAssignment.d(),
                    rolloutAssignment.c(),
                    rolloutAssignment.a(),
                    parameterValue,
                    rolloutAssignment.e()
                )
            )
        }
        synchronized(controller.f) {
            if (controller.f.b(rolloutAssignmentsList)) {
                val rollouts = controller.f.a()
                controller.b.b.a(androidx.media3.exoplayer.video.l_2(2, controller, rollouts))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
