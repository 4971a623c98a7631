/*
 * A centred popup that offers free listening time for watching a video ad. Close only dismisses
 * it. The confirm button logs a click event and shows the reward ad when the popup is hosted by an
 * Activity. Its message shows how many rewards remain today.
 */
package io.legado.app.ad.overseas.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.ads.reward.AudioRewardAds;
import app.ads.reward.AudioRewardState;
import io.legado.app.R;
import io.legado.app.utils.UmengHelper;

/**
 * 听书-看视频领取免费时长弹窗
 */
public class AudioRewardTipDialog extends CenterPopupView {
    public AudioRewardTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.audio_reward_tip_dialog;
    }

    @Override
    public int getMaxWidth() {
        // Lets the popup span the full app width instead of the library's default maximum.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            // The reward ad is shown only when the dialog's context is an Activity; the dialog
            // closes either way.
            Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
            if (activity != null) {
                UmengHelper.INSTANCE.sendEventWithAttr(
                        "ad",
                        "action",
                        "AudioRewardTipDialogClick"
                );
                AudioRewardAds.INSTANCE.showRewardAd(activity);
            }
            dismiss();
        });
        TextView tvMsg = findViewById(R.id.tv_msg);
        // The remaining count is 3 minus the rewards already taken; with 1 taken the message gets
        // 2.
        tvMsg.setText(getContext().getResources().getString(R.string.look_video_today_free, (3 - AudioRewardState.rewardNum)));
    }
}
