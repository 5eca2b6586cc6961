/* Stand-in for the NGA ad SDK. */
package cn.sirius.nga.properties;

public class NGAVideoController implements NGAdController {
    private final NGAVideoListener mListener;
    private boolean mHasAd = true;

    public NGAVideoController(NGAVideoListener listener) {
        mListener = listener;
    }

    public boolean hasCacheAd() {
        return mHasAd;
    }

    @Override
    public void showAd() {
        if (!mHasAd) {
            return;
        }
        mHasAd = false;
        mListener.onShowAd();
        mListener.onCompletedAd();
        mListener.onCloseAd();
    }

    public void destroyAd() {
        mHasAd = false;
    }
}
