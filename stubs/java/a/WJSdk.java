package a;

import android.app.Application;

/**
 * Stand-in for the WeiLi SDK, which no registry serves: it records that it was initialised and
 * with which app id, and does nothing else.
 */
public final class WJSdk {
    private static final WJSdk INSTANCE = new WJSdk();

    private String appId;

    public static WJSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }
}
