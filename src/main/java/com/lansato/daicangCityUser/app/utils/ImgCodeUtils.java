/*
 * Draws a 200 by 80 picture of a random four-character code and remembers that code until the next
 * picture is drawn. One shared instance holds the code between createBitmap and getCode. Each
 * createBitmap call replaces the stored code, so the code must be compared with the picture most
 * recently drawn.
 */
package com.lansato.daicangCityUser.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture verification code (ClearNumberActivity). createBitmap() picks a new random code of
 * four letters and digits and draws it with some noise lines; getCode() returns the code of the
 * last picture, case as drawn.
 */
public class ImgCodeUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINE_COUNT = 4;

    private static ImgCodeUtils instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized ImgCodeUtils getInstance() {
        if (instance == null) {
            instance = new ImgCodeUtils();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // The step is 200 / 5 = 40, so the first character lands between x 20 and 39 and the
        // fourth between 140 and 159.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // nextInt(11) / 20 gives 0 to 0.5, so each character leans by a skew between -0.25 and
            // 0.25.
            paint.setTextSkewX(random.nextInt(11) / 20f - 0.25f);
            float x = step * (i + 0.5f) + random.nextInt(step / 2);
            // The baseline is 56 plus 0 to 15 minus 8, which places it between 48 and 63 for text
            // 48 pixels high.
            float y = HEIGHT * 0.7f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 150, which keeps text and lines dark against the light grey
        // background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
