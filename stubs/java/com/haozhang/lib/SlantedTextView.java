// Stand-in for SlantedTextView (com.haozhang.lib), which no registry serves.
// A corner ribbon: a diagonal band across the top-right corner with its text along the band.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are handed only to View, so the ribbon always starts red with white 12 sp
     * text, whereas the library's view takes its text, colors and mode from layout attributes.
     */
    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        postInvalidate();
    }

    public String getText() {
        return text;
    }

    public void setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float size = Math.min(w, getHeight());
        float thickness = size / 3;
        // The band runs from the top edge to the right edge, between two parallel diagonals.
        band.reset();
        band.moveTo(w - size, 0);
        band.lineTo(w - size + thickness, 0);
        band.lineTo(w, size - thickness);
        band.lineTo(w, size);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        float cx = w - size / 2 + thickness / 4;
        float cy = size / 2 - thickness / 4;
        canvas.rotate(45, cx, cy);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
