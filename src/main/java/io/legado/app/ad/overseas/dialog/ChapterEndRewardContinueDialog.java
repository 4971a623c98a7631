package io.legado.app.ad.overseas.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import io.legado.app.R;
import io.legado.app.ui.association.MenuClickListener;
import io.legado.app.ui.association.ActivityActionClickListener;
import io.legado.app.utils.UmengHelper;

import app.ads.reward.AdTimeLimiter;

/**
 * 阅读-章节结束继续观看视频弹窗
 */
public class ChapterEndRewardContinueDialog extends CenterPopupView {
    public ChapterEndRewardContinueDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.chapter_end_reward_continue_dialog;
    }

    public static final int TYPE = 0;

    @Override
    public int getMaxWidth(){
        return com.lxj.xpopup.util.f.i(getContext());
    }

    @Override
    public final void t() {
        // Logs a show event every time this runs, before the buttons are wired.
        UmengHelper.sendEventWithAttr("ad","action","ChapterEndRewardContinueDialogShow");
        findViewById(R.id.iv_close).setOnClickListener(new MenuClickListener(this, 15));
        //继续观看视频
        findViewById(R.id.bt_sure).setOnClickListener(new ActivityActionClickListener(this, 13));
        TextView tv_msg = findViewById(R.id.tv_msg);
        // Count is 3 minus the recorded ad timestamps: one timestamp shows 2. The string matches
        // the non-empty case of ChapterEndNativeCloseDialog.
        tv_msg.setText(getContext().getResources().getString(R.string.look_video_today_free_read, (3 - AdTimeLimiter.adTimestamps.size())));
    }
}
