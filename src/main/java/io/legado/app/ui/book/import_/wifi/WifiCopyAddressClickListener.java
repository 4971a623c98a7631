/*
 * On click, asks WebService to copy its host address by starting the service with the action
 * copyHostAddress.
 */
package io.legado.app.ui.book.import_.wifi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import appcontext.AppContextHolder;

import io.legado.app.service.WebService;

public final class WifiCopyAddressClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean z = WifiBookActivity.isWifiOpen;
        // The application context is used rather than the clicked view's, so the call does not
        // depend on the view's activity.
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, WebService.class);
        intent.setAction("copyHostAddress");
        context.startService(intent);
    }
}
