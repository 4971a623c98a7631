/*
 * Centered popup for the listening feature that inflates the free-today layout, spans the full app
 * width and has a single confirm button that only closes it.
 */
package io.legado.app.ad.overseas.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import io.legado.app.R;

/**
 * 听书-免费今天请求弹窗
 */
public class AudioFreeTodayDialog extends CenterPopupView {
    public AudioFreeTodayDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.free_today_dialog;
    }

    public static final int TYPE = 0;

    @Override
    public int getMaxWidth(){
        // Returning the app's full width removes any narrower cap on how wide the popup can be.
        return com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Only the confirm button gets a listener, which closes this dialog.
     */
    @Override
    public final void onCreate() {
        //确认看广告看视频
        findViewById(R.id.bt_sure).setOnClickListener(v -> dismiss());
    }
}
