package io.legado.app.ad.overseas.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.ads.reward.AudioRewardState;
import app.ui.actions.ClickDispatcher;
import io.legado.app.R;
import io.legado.app.ui.association.ViewClickDispatcher;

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
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.iv_close).setOnClickListener(new ViewClickDispatcher(this, 15));
        findViewById(R.id.bt_sure).setOnClickListener(new ClickDispatcher(this, 13));
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(getContext().getResources().getString(R.string.look_video_today_free, (3 - AudioRewardState.INSTANCE.getRewardNum())));
    }

    public void close() {
        dismiss();
    }
}
