// Stand-in for Baidu panorama SDK's PanoramaView (renderer not served): keeps the requested place and
// draws a plain panel naming it instead of street imagery.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PanoramaView extends View {

    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowTopoLink;
    private ImageDefinition mImageDefinition = ImageDefinition.ImageDefinitionMiddle;
    private PanoramaViewListener mListener;
    private double mLongitude;
    private double mLatitude;
    private boolean mHasPanorama;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setShowTopoLink(boolean show) {
        this.mShowTopoLink = show;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        this.mImageDefinition = definition;
    }

    /** The place to show, as longitude x and latitude y in the given coordinate type. */
    public void setPanorama(double x, double y, int coordType) {
        this.mLongitude = x;
        this.mLatitude = y;
        this.mHasPanorama = true;
        invalidate();
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.mListener = listener;
    }

    /** The stand-in has no render thread or native resources to pause, resume or release. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mHasPanorama
                ? String.format(java.util.Locale.US, "街景 %.6f, %.6f", mLongitude, mLatitude) : "街景";
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, mTextPaint);
    }
}
