package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for com.rarepebble.colorpicker.ColorPickerView (the rarepebble colour picker library,
 * not served from Maven Central), the picker of the medicine's colour dialog. Only what the app
 * calls: getColor, setColor. One area: the hue runs from left to right; from the top down the
 * colour goes from white through the full colour to black. A touch picks the colour under the
 * finger; a strip below the area shows the picked colour. No alpha, hex field or saved state.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {
            0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint colorPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // The picked point: fractions of the area's width (hue) and height (white - colour - black).
    private float hueFraction;
    private float shadeFraction = 0.5f;
    private int color = Color.RED;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * density);
    }

    public int getColor() {
        return color;
    }

    /** Shows the colour (its alpha left out) and marks its place in the area. */
    public void setColor(int argb) {
        int r = Color.red(argb), g = Color.green(argb), b = Color.blue(argb);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        float hue = 0f;
        if (max != min) {
            float d = max - min;
            if (max == r) hue = ((g - b) / d + 6f) % 6f;
            else if (max == g) hue = (b - r) / d + 2f;
            else hue = (r - g) / d + 4f;
        }
        hueFraction = hue / 6f;
        // Above the middle white lifts the smallest channel; below it black lowers the largest.
        shadeFraction = 255 - max < min ? 0.5f * (1f - min / 255f) : 0.5f + 0.5f * (1f - max / 255f);
        color = Color.rgb(r, g, b);
        invalidate();
    }

    private int areaHeight() {
        return Math.max(1, getHeight() - Math.round(32 * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.round(280 * density), widthMeasureSpec),
                resolveSize(Math.round(232 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int area = areaHeight();
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        // White fading out to the middle, then black fading in: the colours that pick() computes.
        shadePaint.setShader(new LinearGradient(0, 0, 0, area, new int[]{Color.WHITE, 0x00FFFFFF, 0x00000000, Color.BLACK},
                new float[]{0f, 0.5f, 0.5f, 1f}, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), area = areaHeight();
        canvas.drawRect(0, 0, w, area, huePaint);
        canvas.drawRect(0, 0, w, area, shadePaint);
        colorPaint.setColor(color);
        canvas.drawRect(0, area + 8 * density, w, getHeight(), colorPaint);
        markerPaint.setColor(shadeFraction < 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(hueFraction * w, shadeFraction * area, 8 * density, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pick(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX(), event.getY());
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pick(float x, float y) {
        hueFraction = Math.min(1f, Math.max(0f, x / Math.max(1, getWidth())));
        shadeFraction = Math.min(1f, Math.max(0f, y / areaHeight()));
        color = colorAt(hueFraction, shadeFraction);
        invalidate();
    }

    /** The colour of the area at the fractions: the hue's full colour, blended with white above the middle, black below. */
    private static int colorAt(float hueFraction, float shadeFraction) {
        float h = hueFraction * 6f;
        int sector = Math.min(5, (int) h);
        float f = h - sector;
        float[] rgb;
        switch (sector) {
            case 0: rgb = new float[]{1f, f, 0f}; break;
            case 1: rgb = new float[]{1f - f, 1f, 0f}; break;
            case 2: rgb = new float[]{0f, 1f, f}; break;
            case 3: rgb = new float[]{0f, 1f - f, 1f}; break;
            case 4: rgb = new float[]{f, 0f, 1f}; break;
            default: rgb = new float[]{1f, 0f, 1f - f}; break;
        }
        int[] channels = new int[3];
        for (int i = 0; i < 3; i++) {
            float c = rgb[i];
            if (shadeFraction < 0.5f) {
                float white = 1f - shadeFraction / 0.5f;
                c = white + (1f - white) * c;
            } else {
                c = c * (1f - (shadeFraction - 0.5f) / 0.5f);
            }
            channels[i] = Math.round(c * 255f);
        }
        return Color.rgb(channels[0], channels[1], channels[2]);
    }
}
