/* Stand-in for the NGA ad SDK. */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {
    private final String mAppId;
    private final String mAdId;
    private NGAVideoListener mListener;

    public NGAVideoProperties(Activity activity, String appId, String adId) {
        mAppId = appId;
        mAdId = adId;
    }

    public void setListener(NGAVideoListener listener) {
        mListener = listener;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAdId() {
        return mAdId;
    }

    public NGAVideoListener getListener() {
        return mListener;
    }
}
