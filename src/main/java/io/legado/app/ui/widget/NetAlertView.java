/*
 * Shows an inflated network alert banner only while the network state is -1 and hides it for every
 * other state. The banner layout is inflated once in the constructor. On attach the view registers
 * its listener with the shared network observer and applies the current state at once; on detach
 * it removes that listener. Both steps are skipped in the layout editor's edit mode.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.legado.app.R;
import io.legado.app.utils.ActivityUtils;
import io.legado.app.utils.NetworkObserver.NetworkListener;
import io.legado.app.utils.NetworkObserver.NetworkObserverHolder;

public class NetAlertView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public NetAlertView(@NonNull Context context) {
        this(context, null);
    }

    public NetAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootContent = LayoutInflater.from(context).inflate(R.layout.layout_net_alert, this, false);
        addView(rootContent);
    }

    public final NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onStateChanged(int state) {
            // only shown while the network is lost (-1)
            switch (state) {
                // Cases 0 and 1 fall through into default, so every state except -1 ends hidden.
                case 0:
                case 1:
                    setVisibility(GONE);
                default:
                    setVisibility(GONE);
                    break;
                case -1:
                    setVisibility(VISIBLE);
                    break;
            }
        }
    };

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor the banner stays as inflated and the observer is not touched.
        if (isInEditMode()) {
            return;
        }
        NetworkObserverHolder.INSTANCE.addListener(networkListener);
        // Applies the current state straight away, since the listener only reports later changes.
        switch (ActivityUtils.getNetworkState(getContext())) {
            case 0:
            case 1:
                setVisibility(GONE);
            default:
                setVisibility(GONE);
                break;
            case -1:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        NetworkObserverHolder.INSTANCE.listeners.remove(networkListener);
    }
}
