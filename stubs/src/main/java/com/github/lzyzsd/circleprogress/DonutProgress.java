/*
 * Stand-in for com.github.lzyzsd.circleprogress.DonutProgress: the served circleprogress has no
 * setText(String). Written from the app's calls: a ring filled to progress/max over an inner
 * circle, with the text in the middle (white on a dark inner circle).
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;
    private String text = "";
    private int innerBackgroundColor = Color.TRANSPARENT;

    /**
     * Only this constructor exists, and attrs go to View alone, so donut_ attributes in a layout
     * do nothing here, while the library's DonutProgress reads them.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setInnerBackgroundColor(int innerBackgroundColor) {
        this.innerBackgroundColor = innerBackgroundColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ring.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerBackgroundColor);
        canvas.drawOval(ring, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        // The ring colours are fixed here, while the library lets setFinishedStrokeColor and
        // setUnfinishedStrokeColor change them.
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawArc(ring, -90, max > 0 ? 360f * progress / max : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        boolean darkInner = Color.alpha(innerBackgroundColor) > 0 && Color.red(innerBackgroundColor) * 299
                + Color.green(innerBackgroundColor) * 587 + Color.blue(innerBackgroundColor) * 114 < 128000;
        paint.setColor(darkInner ? Color.WHITE : Color.BLACK);
        paint.setTextSize(stroke * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
