// Stand-in for Baidu panorama SDK's PanoramaViewListener (SDK not served).
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {

    void onDescriptionLoadEnd(String json);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String msgName, int msgType);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
