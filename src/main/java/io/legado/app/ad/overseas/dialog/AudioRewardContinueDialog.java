/*
 * Centered, full-width popup that offers the listener a reward video to keep listening for free.
 * On creation it logs a show event. Close only dismisses it. Confirm logs a click, starts the
 * audio reward ad and then dismisses. The message shows 3 minus the shared
 * AudioRewardState.rewardNum.
 */
package io.legado.app.ad.overseas.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import io.legado.app.R;
import io.legado.app.utils.UmengHelper;

import app.ads.reward.AudioRewardAds;
import app.ads.reward.AudioRewardState;

/**
 * 听书-看视频继续免费弹窗
 */
public class AudioRewardContinueDialog extends CenterPopupView {
    public AudioRewardContinueDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.reward_continue_dialog;
    }

    public static final int TYPE = 0;

    @Override
    public int getMaxWidth(){
        return com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public final void onCreate() {
        UmengHelper.sendEventWithAttr("ad","action","AudioRewardContinueDialogShow");
        // Close dismisses the dialog; confirm shows the reward ad.
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            // The ad call needs an Activity, so from any other context the click skips both the
            // event and the ad but still dismisses.
            if (getContext() instanceof Activity) {
                UmengHelper.INSTANCE.sendEventWithAttr("ad", "action", "AudioRewardContinueDialogClick");
                AudioRewardAds.INSTANCE.showRewardAd((Activity) getContext());
            }
            dismiss();
        });
        TextView tv_msg = findViewById(R.id.tv_msg);
        // The number is computed once on creation, so rewardNum 1 shows 2.
        tv_msg.setText(getContext().getResources().getString(R.string.look_video_today_free, (3 - AudioRewardState.rewardNum)));
    }
}
