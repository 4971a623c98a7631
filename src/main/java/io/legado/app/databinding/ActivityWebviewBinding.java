package io.legado.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.ui.widget.CommonTitleBar;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * animationView is the third parameter but declared last, and webView is the reverse, so pass
     * arguments in this order.
     */
    public ActivityWebviewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LottieAnimationView animationView,
            @NonNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.webView = webView;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the LinearLayout passed first.
        return rootLayout;
    }

}
