/* Stand-in for the NGA ad SDK. */
package cn.sirius.nga.properties;

public interface NGAdController {
    void showAd();
}
