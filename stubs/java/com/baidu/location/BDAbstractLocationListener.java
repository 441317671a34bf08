// Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener, the other
// listener type LocationClient.registerLocationListener takes (for the app's wrapper scda.MCG,
// whichever of the two it extends). Called members only.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
