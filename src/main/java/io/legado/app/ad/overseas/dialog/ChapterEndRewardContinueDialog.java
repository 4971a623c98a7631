/*
 * Centered, full-width popup shown at a chapter end to offer another chapter reward video. It logs
 * a show event on creation. Close dismisses, and confirm logs a click, starts the chapter reward
 * ad and dismisses. The message shows 3 minus the size of the shared AdTimeLimiter.adTimestamps
 * list.
 */
package io.legado.app.ad.overseas.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import io.legado.app.R;
import io.legado.app.utils.UmengHelper;

import app.ads.reward.AdTimeLimiter;
import app.ads.reward.ChapterRewardAds;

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
        return com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public final void onCreate() {
        UmengHelper.sendEventWithAttr("ad","action","ChapterEndRewardContinueDialogShow");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        //继续观看视频
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            // The ad call needs an Activity, so from any other context the click logs nothing and
            // shows no ad.
            if (getContext() instanceof Activity) {
                UmengHelper.INSTANCE.sendEventWithAttr("ad", "action", "ChapterEndRewardContinueDialogClick");
                ChapterRewardAds.INSTANCE.showChapterRewardAd((Activity) getContext());
            }
            // Dismissal runs after the ad call in either case, so the popup never stays open after
            // confirm.
            dismiss();
        });
        TextView tv_msg = findViewById(R.id.tv_msg);
        // The value is read once on creation, so one recorded timestamp shows 2.
        tv_msg.setText(getContext().getResources().getString(R.string.look_video_today_free_read, (3 - AdTimeLimiter.adTimestamps.size())));
    }
}
