/* Stand-in for the NGA ad SDK. */
package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private String mAppId;

    public void init(Activity activity, Map<String, Object> params, InitCallback callback) {
        Object appId = params.get("appId");
        if (appId == null || appId.toString().isEmpty()) {
            callback.fail(new IllegalArgumentException("appId is null or empty"));
            return;
        }
        mAppId = appId.toString();
        callback.success();
    }

    public void loadAd(NGAVideoProperties properties) {
        NGAVideoListener listener = properties.getListener();
        listener.onRequestAd();
        if (mAppId == null || !mAppId.equals(properties.getAppId())) {
            listener.onErrorAd(1, "appId " + properties.getAppId() + " is not initialised");
        } else if (properties.getAdId() == null || properties.getAdId().isEmpty()) {
            listener.onErrorAd(2, "adId is null or empty");
        } else {
            listener.onReadyAd(new NGAVideoController(listener));
        }
    }
}
