// Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener. Called members only.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
