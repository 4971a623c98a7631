/*
 * Wraps one content view and switches through showLayout between it and loading, empty and error
 * screens, showing one at a time. Each screen is inflated lazily on its first showLayout call and
 * cached in the views map under its layout resource id, while the content view is cached under its
 * own view id. The constructor only reads styling; onFinishInflate then keeps the first XML child
 * as content and shows the loading screen. When a retry callback is set before attachment, network
 * changes drive the screens: a lost connection shows the error screen and a regained one calls the
 * callback if autoRetry is on.
 */
package io.legado.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.legado.app.R;
import io.legado.app.utils.ActivityUtils;
import io.legado.app.utils.NetworkObserver.NetworkListener;
import io.legado.app.utils.NetworkObserver.NetworkObserverHolder;

import java.util.HashMap;

public class LoadingLayout extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public final LayoutInflater inflater;
    public final String emptyText;
    public final String errorText;
    public final String retryText;
    public final int errorImageResId;
    public final int emptyImageResId;
    public final int textColor;
    public final int buttonTextColor;
    public final int textSize;
    public final int buttonTextSize;
    public final Drawable buttonBackground;
    /**
     * Keys are layout resource ids for inflated screens and the view id for the content; both
     * share one map, so showLayout(contentId) brings the content back.
     */
    public final HashMap<Integer, View> views;
    public final NetworkListener networkListener;
    public int contentId = -1;
    public int emptyResId = -1;
    public int loadingResId = -1;
    public int errorResId = -1;
    public RetryListener retryCallback;
    public boolean autoRetry = true;
    /**
     * Last network state handled; it starts at -10000 so the first reported state other than that
     * counts as a change.
     */
    public int networkState = -10000;

    public final View.OnClickListener retryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (retryCallback != null) {
                retryCallback.onRetry();
            }
        }
    };

    public LoadingLayout(Context context) {
        this(context, null, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.views = new HashMap<>();
        networkListener = new NetworkListener() {
            @Override
            public void onStateChanged(int state) {
                handleNetworkState(state);
            }
        };
        inflater = LayoutInflater.from(context);
        // R.style.LoadingLayout_Style supplies the values when neither the XML nor the
        // styleLoadingLayout theme attribute provides them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, R.style.LoadingLayout_Style);

        emptyImageResId = typedArray.getResourceId(R.styleable.LoadingLayout_llEmptyImage, -1);
        emptyText = typedArray.getString(R.styleable.LoadingLayout_llEmptyText);

        errorImageResId = typedArray.getResourceId(R.styleable.LoadingLayout_llErrorImage, -1);
        errorText = typedArray.getString(R.styleable.LoadingLayout_llErrorText);
        retryText = typedArray.getString(R.styleable.LoadingLayout_llRetryText);

        textColor = typedArray.getColor(R.styleable.LoadingLayout_llTextColor, 0xFF999999);

        // Text sizes stay in pixels (default 16dp) and are later applied with COMPLEX_UNIT_PX, so
        // no unit conversion happens between reading and setting.
        textSize = typedArray.getDimensionPixelSize(R.styleable.LoadingLayout_llTextSize, (int) (getResources().getDisplayMetrics().density * 16));

        buttonTextColor = typedArray.getColor(R.styleable.LoadingLayout_llButtonTextColor, 0xFF999999);

        buttonTextSize = typedArray.getDimensionPixelSize(R.styleable.LoadingLayout_llButtonTextSize, (int) (getResources().getDisplayMetrics().density * 16));

        buttonBackground = typedArray.getDrawable(R.styleable.LoadingLayout_llButtonBackground);

        // Custom layouts may replace these defaults; showLayout only styles views with the ids
        // empty_image, empty_text, error_image, error_text and retry_button, and skips any that
        // are absent.
        emptyResId = typedArray.getResourceId(R.styleable.LoadingLayout_llEmptyResId, R.layout._loading_layout_empty);

        loadingResId = typedArray.getResourceId(R.styleable.LoadingLayout_llLoadingResId, R.layout.layout_loading);

        errorResId = typedArray.getResourceId(R.styleable.LoadingLayout_llErrorResId, R.layout._loading_layout_error);

        typedArray.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();
        // With no XML child there is no content view; showLayout still works for the other
        // screens.
        if (childCount == 0) {
            return;
        }
        // Only the first child is kept as content; any further children are removed before the
        // loading screen is added.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        setContentView(getChildAt(0));
        showLayout(loadingResId);
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    private void setContentView(View v) {
        // A content view without an id is stored under View.NO_ID.
        contentId = v.getId();
        views.put(contentId, v);
    }

    /**
     * Hides every cached view, including the content, then shows the target; an id seen for the
     * first time is inflated, added as a child and cached, so later calls reuse the same view.
     */
    public final void showLayout(int resId) {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        View targetView;
        if (views.containsKey(resId)) {
            targetView = views.get(resId);
        } else {
            // Inflating against this parent without attaching gives the view layout params from
            // its XML before addView adds it.
            targetView = inflater.inflate(resId, this, false);
            targetView.setVisibility(View.GONE);
            addView(targetView);
            views.put(resId, targetView);

            // Styling is applied only on first inflation; a cached screen keeps what it received
            // then.
            if (resId == emptyResId) {
                ImageView emptyImage = targetView.findViewById(R.id.empty_image);
                if (emptyImage != null) {
                    emptyImage.setImageResource(emptyImageResId);
                }
                TextView emptyTextView = targetView.findViewById(R.id.empty_text);
                if (emptyTextView != null) {
                    emptyTextView.setText(emptyText);
                    emptyTextView.setTextColor(textColor);
                    emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            } else if (resId == errorResId) {
                ImageView errorImage = targetView.findViewById(R.id.error_image);
                if (errorImage != null) {
                    errorImage.setImageResource(errorImageResId);
                }
                TextView errorTextView = targetView.findViewById(R.id.error_text);
                if (errorTextView != null) {
                    errorTextView.setText(errorText);
                    errorTextView.setTextColor(textColor);
                    errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                TextView retryBtn = targetView.findViewById(R.id.retry_button);
                if (retryBtn != null) {
                    retryBtn.setText(retryText);
                    retryBtn.setTextColor(buttonTextColor);
                    retryBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                    retryBtn.setBackground(buttonBackground);
                    // The listener reads retryCallback at click time, so a callback assigned after
                    // the error screen was inflated is still used.
                    retryBtn.setOnClickListener(retryClickListener);
                }
            }
        }
        targetView.setVisibility(View.VISIBLE);
    }

    public final void handleNetworkState(int state) {
        // Repeated reports of the same state are ignored, so a retry fires once per change to 0 or
        // 1, not once per report.
        if (this.networkState != state) {
            this.networkState = state;
            if (state == -1) {
                // network lost
                post(() -> showLayout(errorResId));
            } else if (state == 0 || state == 1) {
                // Regaining the network only calls the callback and does not switch screens
                // itself.
                if (this.retryCallback != null && autoRetry) {
                    this.retryCallback.onRetry();
                }
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens only if retryCallback is set before attachment; the current state
        // is handled at once, so an already lost network shows the error screen right away.
        if (this.retryCallback != null) {
            NetworkObserverHolder.INSTANCE.addListener(networkListener);
            handleNetworkState(ActivityUtils.getNetworkState(getContext()));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removal uses the same retryCallback check as registration.
        if (this.retryCallback != null) {
            NetworkObserverHolder.INSTANCE.listeners.remove(networkListener);
        }
    }

    /**
     * Called by the retry button and by automatic retries when the network comes back.
     */
    public interface RetryListener {
        void onRetry();
    }
}
