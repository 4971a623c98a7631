/*
 * Binds item_audio_chapter_list: a LinearLayout root with a LottieAnimationView and a TextView for
 * the chapter name. inflate reads the layout and passes it to bind. bind requires lottie_playing
 * and then tv_chapter_name, and throws a NullPointerException naming the first missing id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.R;

public final class ItemAudioChapterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView lottiePlaying;

    @NonNull
    public final TextView tvChapterName;

    /**
     * Public constructor that stores the three views without checking them.
     */
    public ItemAudioChapterListBinding(
            @NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottiePlaying,
            @NonNull TextView tvChapterName
    ) {
        this.rootView = rootView;
        this.lottiePlaying = lottiePlaying;
        this.tvChapterName = tvChapterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioChapterListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating unattached lets parent supply layout parameters, while attaching is left to
        // the branch below.
        View root = inflater.inflate(R.layout.item_audio_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioChapterListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The animation view is checked first, so if both children are missing the message
            // names lottie_playing.
            id = R.id.lottie_playing;
            LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
            if (lottiePlaying == null) {
                break missingId;
            }

            // Reached only after lottie_playing was found.
            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            // Both children were found; the cast requires a LinearLayout root.
            return new ItemAudioChapterListBinding((LinearLayout) rootView, lottiePlaying, tvChapterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
