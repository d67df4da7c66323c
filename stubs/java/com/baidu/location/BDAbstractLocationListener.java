// Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served by any registry): written from the
// callers (MyLocationListenner, MyApplication). Receives each fix LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
