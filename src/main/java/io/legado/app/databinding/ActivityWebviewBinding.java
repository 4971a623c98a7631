/*
 * View binding for the web page screen. inflate builds the activity_webview layout, bind finds
 * three required descendants by id, and the constructor stores them with the LinearLayout root in
 * public fields. If a view is missing, bind throws an exception naming its id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.ui.widget.CommonTitleBar;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final WebView webview;
    @NonNull
    public final LottieAnimationView loading;

    /**
     * The animation view is the second parameter and the WebView the third, matching bind's lookup
     * order of common_title_bar, loading, webview. They are stored as loading and webview
     * respectively.
     */
    public ActivityWebviewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LottieAnimationView animationView,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.commonTitleBar = titleBar;
        this.webview = webView;
        this.loading = animationView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent or attachment, so the caller gets a detached root to attach
        // itself.
        return bind(inflater.inflate(R.layout.activity_webview, null, false));
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before running, so a null result breaks out with id naming
        // the missing view.
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.loading;
            LottieAnimationView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The root element must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityWebviewBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
