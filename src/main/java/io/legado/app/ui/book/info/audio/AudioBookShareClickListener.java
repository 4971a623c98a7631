/*
 * On click, sends an AudioBookInfo event with action share through UmengHelper, then calls
 * ShapeAttributes.shareApp with the application context.
 */
package io.legado.app.ui.book.info.audio;

import android.content.Context;
import android.view.View;

import appcontext.AppContextHolder;

import dialog.ShapeAttributes;

import io.legado.app.utils.UmengHelper;

public final class AudioBookShareClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultIndex = AudioBookInfoActivity.defaultIndex;
        // The event is sent before sharing starts, so it is recorded even if the share call then
        // fails.
        UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "share");
        Context context = AppContextHolder.getContext();
        ShapeAttributes.shareApp(context);
    }
}
