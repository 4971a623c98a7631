/*
 * Centered, full-width popup shown when the native ad at the bottom of a chapter end is closed,
 * offering a chapter reward video instead. On creation it logs a show event. Close dismisses, and
 * confirm logs a click, starts the chapter reward ad and dismisses. The message wording depends on
 * how many entries the shared AdTimeLimiter.adTimestamps list holds.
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
 * 阅读-章节结束底部原生广告关闭弹窗
 */
public class ChapterEndNativeCloseDialog extends CenterPopupView {
    public ChapterEndNativeCloseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.chapter_end_native_close_dialog;
    }

    public static final int TYPE = 0;

    @Override
    public int getMaxWidth(){
        return com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public final void onCreate() {
        UmengHelper.sendEventWithAttr("ad","action", "ChapterEndNativeCloseDialogShow");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        //继续观看视频
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            // The ad call needs an Activity, so from any other context only the dismiss runs.
            if (getContext() instanceof Activity) {
                UmengHelper.INSTANCE.sendEventWithAttr("ad", "action", "ChapterEndNativeCloseDialogClick");
                ChapterRewardAds.INSTANCE.showChapterRewardAd((Activity) getContext());
            }
            dismiss();
        });
        TextView tv_msg = findViewById(R.id.tv_msg);

        // With no recorded timestamps the native-close wording is used, and its argument is then
        // always 3. Otherwise the reading wording gets 3 minus the count, so two timestamps give
        // 1.
        if(AdTimeLimiter.adTimestamps.size() == 0){
            tv_msg.setText(getContext().getResources().getString(R.string.look_video_today_free_native_close, (3 - AdTimeLimiter.adTimestamps.size())));
        } else {
            tv_msg.setText(getContext().getResources().getString(R.string.look_video_today_free_read, (3 - AdTimeLimiter.adTimestamps.size())));
        }
    }
}
