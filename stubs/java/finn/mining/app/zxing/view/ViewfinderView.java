// Stand-in for the maker's QR-scanner ViewfinderView (library not served): the overlay over the camera
// preview, drawn as a dimmed frame around a clear square.
package finn.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private final Paint mMaskPaint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0x60000000);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        canvas.drawRect(0, 0, width, top, mMaskPaint);
        canvas.drawRect(0, top, left, top + side, mMaskPaint);
        canvas.drawRect(left + side, top, width, top + side, mMaskPaint);
        canvas.drawRect(0, top + side, width, height, mMaskPaint);
    }
}
