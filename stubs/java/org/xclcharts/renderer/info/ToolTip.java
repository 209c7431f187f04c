// Stand-in for XCL-Charts' ToolTip (library not served): lines of text drawn once, at a point, on a
// rounded or circular background; the lines are dropped after they are drawn.
package org.xclcharts.renderer.info;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class ToolTip {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mTexts = new ArrayList<>();
    private final List<Paint> mPaints = new ArrayList<>();
    private Paint.Align mAlign = Paint.Align.CENTER;
    private XEnum.DyInfoStyle mStyle = XEnum.DyInfoStyle.RECT;
    private float mX;
    private float mY;

    public ToolTip() {
        mBackgroundPaint.setColor(Color.DKGRAY);
    }

    public void setAlign(Paint.Align align) {
        this.mAlign = align;
    }

    public void setInfoStyle(XEnum.DyInfoStyle style) {
        this.mStyle = style;
    }

    public Paint getBackgroundPaint() {
        return mBackgroundPaint;
    }

    public void setCurrentXY(float x, float y) {
        this.mX = x;
        this.mY = y;
    }

    public void addToolTip(String text, Paint paint) {
        mTexts.add(text);
        mPaints.add(paint);
    }

    /** Lines waiting to be drawn. */
    public List<String> getToolTips() {
        return mTexts;
    }

    public void render(Canvas canvas) {
        if (mTexts.isEmpty()) {
            return;
        }
        float width = 0;
        float lineHeight = 0;
        for (int i = 0; i < mTexts.size(); i++) {
            width = Math.max(width, mPaints.get(i).measureText(mTexts.get(i)));
            lineHeight = Math.max(lineHeight, mPaints.get(i).getTextSize());
        }
        float height = lineHeight * mTexts.size();
        float pad = lineHeight / 3;
        if (mStyle == XEnum.DyInfoStyle.CIRCLE) {
            float radius = Math.max(width, height) / 2 + pad;
            canvas.drawCircle(mX, mY, radius, mBackgroundPaint);
        } else {
            canvas.drawRoundRect(new RectF(mX - width / 2 - pad, mY - height / 2 - pad,
                    mX + width / 2 + pad, mY + height / 2 + pad), pad, pad, mBackgroundPaint);
        }
        float baseline = mY - height / 2 + lineHeight * 0.85f;
        for (int i = 0; i < mTexts.size(); i++) {
            Paint paint = mPaints.get(i);
            Paint.Align old = paint.getTextAlign();
            paint.setTextAlign(mAlign);
            float x = mAlign == Paint.Align.LEFT ? mX - width / 2 : mAlign == Paint.Align.RIGHT ? mX + width / 2 : mX;
            canvas.drawText(mTexts.get(i), x, baseline + i * lineHeight, paint);
            paint.setTextAlign(old);
        }
        mTexts.clear();
        mPaints.clear();
    }
}
