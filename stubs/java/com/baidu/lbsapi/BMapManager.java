// Stand-in for Baidu panorama SDK's BMapManager (SDK not served): there is no key server, so init()
// just accepts the listener and reports success.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

    private final Context mContext;
    private MKGeneralListener mListener;

    public BMapManager(Context context) {
        this.mContext = context;
    }

    public boolean init(MKGeneralListener listener) {
        this.mListener = listener;
        return true;
    }
}
