package io.legado.app.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import io.legado.app.R;
import io.legado.app.utils.ActivityUtils;

/**
 * Book cover: loads the cover url with Glide over the default cover, which stays when there is no
 * url, the load fails, or covers load on Wi-Fi only and the network is another.
 */
public class CoverImageView extends AppCompatImageView {

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(String path, String name, String author, boolean loadOnlyWifi, String sourceOrigin) {
        setContentDescription(name);
        if (path == null || path.isEmpty() || (loadOnlyWifi && ActivityUtils.getNetworkState(getContext()) != 1)) {
            Glide.with(this).clear(this);
            setImageResource(R.drawable.image_cover_default);
            return;
        }
        Glide.with(this).load(path)
                .placeholder(R.drawable.image_cover_default)
                .error(R.drawable.image_cover_default)
                .centerCrop()
                .into(this);
    }
}
