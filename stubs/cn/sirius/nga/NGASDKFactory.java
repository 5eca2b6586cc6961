/* Stand-in for the NGA ad SDK. */
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK sNGASDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return sNGASDK;
    }
}
