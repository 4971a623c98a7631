/*
 * Declares two signal-loading entry points, one for bidding and one for a named request, each
 * taking a context, request, handler and result holder.
 */
package signal;

import android.content.Context;

import com.google.android.gms.internal.measurement.b0_2;

import requests.SignalRequest;

public interface SignalLoader {
    void loadBiddingSignals(Context context, SignalRequest signalRequest, com.unity3d.scar.adapter.common.a_2 handler, b0_2 result);

    void loadSignals(Context context, String name, SignalRequest signalRequest, com.unity3d.scar.adapter.common.a_2 handler, b0_2 result);
}
