/*
 * Binds the uistate_layout_loading layout, a LinearLayout root holding a LottieAnimationView with
 * id lottie_view and a LanguageTextView with id loading_text_view. inflate creates the tree and
 * delegates to bind. bind checks the animation view first and the text view second, and builds the
 * binding only when both exist. The object keeps no state beyond its three final view references.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.R;
import io.legado.app.ui.widget.text.LanguageTextView;

public final class UistateLayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Typed as LanguageTextView, so the view with id loading_text_view must be that class or a
     * subclass. A plain TextView under that id would fail with ClassCastException when bind
     * assigns it.
     */
    @NonNull
    public final LanguageTextView loadingTextView;

    public UistateLayoutLoadingBinding(
            @NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieView,
            @NonNull LanguageTextView loadingTextView
    ) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.loadingTextView = loadingTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UistateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UistateLayoutLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.uistate_layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UistateLayoutLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.loading_text_view;
            LanguageTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadingTextView == null) {
                break missingId;
            }

            return new UistateLayoutLoadingBinding((LinearLayout) rootView, lottieView, loadingTextView);
        }
        // Reached only after a break, with id naming the failed lookup. A layout lacking
        // lottie_view reports R.id.lottie_view without searching for loading_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
