// Stand-in for Baidu panorama SDK's MKGeneralListener (SDK not served): key-check result callback.
package com.baidu.lbsapi;

public interface MKGeneralListener {

    void onGetPermissionState(int iError);
}
