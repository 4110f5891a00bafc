/*
 * Static helpers for an audio analyzer view: copying a file, drawing cursor labels and tag boxes
 * with leader lines on a Canvas, searching sorted arrays, converting 16-bit little-endian PCM
 * bytes, holding and decaying spectrum peaks, converting between pitch, note name and frequency,
 * clamping dB values and reading a WAV format header. The drawing methods read pixel sizes from
 * dimension resources through ContextUtil.getContext(), so a context must be available before any
 * of them is called. drawTag returns the bottom edge of the box it drew, or anchoY when there is
 * no text.
 */
package com.tellabex.audioanalyzer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.log.YTDLog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AnalyzerUtil {
    private static String TAG = "AnalyzerUtil";

    /**
     * Copies in 1 KB chunks until read reports end of stream. The target is created or
     * overwritten, and both streams are closed in the finally block even when a read or write
     * throws.
     */
    public static void copyFile(String from, String to) throws IOException {

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    public static final String INDEX_KEY = "{index}";

    /**
     * Null text is measured as an empty string, so callers always get a Rect back.
     */
    public static Rect getTextRect(String text, Paint paint) {
        if (text == null)
            text = "";
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * The label box sits above tagHeadY. Its bottom is half a text height plus padding above
     * tagHeadY, and its height is the text height plus two paddings. For example, with text height
     * 20, padding 6 and tagHeadY 100, btmY = 84 and topY = 52, with a corner radius of 13. With
     * isLeft the box ends dp3 left of rightToX; otherwise it starts dp3 right of it. Its width is
     * the text width plus 2*dp7.
     */
    public static void drawCursorText(Canvas canvas, String text, float rightToX, float tagHeadY, Paint bgPaint, Paint textPraint, boolean isLeft) {
        Context context = ContextUtil.getContext();
        int dp3 = (int) context.getResources().getDimension(R.dimen.dp_3);
        //文本框竖直方向内边距
        int padding = (int) context.getResources().getDimension(R.dimen.dp_3);
        //文本框水平方向内边距
        int dp7 = (int) context.getResources().getDimension(R.dimen.dp_7);
        Rect textRect = AnalyzerUtil.getTextRect(text, textPraint);
        float textHeight = textRect.height();
        float textWidth = textRect.width();
        float btmY = tagHeadY - textHeight / 2 - padding;
        float topY = btmY - textHeight - 2 * padding;
        float rX = textHeight / 2 + padding / 2.0F;
        float llX = isLeft ? rightToX - dp3 - 2 * dp7 - textWidth : rightToX + dp3;
        float rrX = isLeft ? rightToX - dp3 : llX + 2 * dp7 + textWidth;
        // This overwrites the caller's bgPaint color with translucent black on every call.
        bgPaint.setColor(Color.parseColor("#99000000"));
        canvas.drawRoundRect(llX, topY, rrX, btmY, rX, rX, bgPaint);
        // The text baseline sits one padding above the box bottom, so the text rests inside the
        // lower padding.
        canvas.drawText(text, llX + dp7, btmY - padding, textPraint);
    }

    /**
     * Draws one line of a vertical list below tagHeadY. The text ends dp12 left of anchor_x, and
     * index selects the row. The baseline for row 0 is tagHeadY + dp12 + dp4, and each later row
     * adds dp12 + dp4. For example, with dp12 = 36 and dp4 = 12, index 2 lands 48 + 2*48 = 144
     * below tagHeadY.
     */
    public static void drawTagTexts(Canvas canvas, String text, int index, float tagHeadY, float anchor_x, Paint textPraint) {
        if (TextUtils.isEmpty(text))
            return;
        Rect textRect = AnalyzerUtil.getTextRect(text, textPraint);
        Context context = ContextUtil.getContext();
        int dp12 = (int) context.getResources().getDimension(R.dimen.dp_12);
        int dp4 = (int) context.getResources().getDimension(R.dimen.dp_4);
        int dp_height = (int) context.getResources().getDimension(R.dimen.dp_12);
        float textWidth = textRect.width();
        float llX = anchor_x - dp12 - textWidth;
        //text 的基线为BottomY
        float btmY = tagHeadY + dp12 + dp4 + (dp_height + dp4) * index;
        canvas.drawText(text, llX, btmY, textPraint);
    }

    /***
     * 绘制文本框
     * @param canvas
     * @param text
     * @param index 文本框所在层级 index：0-n-1
     * @param layers 文本框分层 一共层数 1 - n
     * @param anchoY 表情指向的Y坐标（头）
     * @param anchoX 表情指向的X坐标（头）
     * @param tagHeadY 表情最低点Y坐标（头）
     * @param bgPaint 背景
     * @param linePaint 指向表情的线条
     * @param textPraint 文案
     * @return 文本框下部纵坐标
     */
    public static float drawTag(Canvas canvas, String text, float anchoX, float anchoY, float tagHeadY, int index, int layers, float minY, Paint bgPaint, Paint linePaint, Paint textPraint, boolean isLeft) {
        // The anchor circle is drawn before the empty-text check, so an anchor with no text still
        // gets its dot.
        Context context = ContextUtil.getContext();
        //tag 线头圆半径
        float radius_origin = 2 * (context.getResources().getDimension(R.dimen.dp_2)) / 3;
        //水平方向tag与图标距离
        int dp_span_x = (int) context.getResources().getDimension(R.dimen.dp_10);
        //文本框内边距
        int dp_padding = (int) context.getResources().getDimension(R.dimen.dp_3);
        //文本框水平内边距
        int dp3 = (int) context.getResources().getDimension(R.dimen.dp_7);
        //绘制指示位置的圆
        canvas.drawCircle(anchoX, anchoY, radius_origin, linePaint);
        //如果文案为空退出
        if (TextUtils.isEmpty(text))
            return anchoY;
        // 文案框宽高
        Rect textRect = AnalyzerUtil.getTextRect(text, textPraint);
        //文本框与表情间距（绘制直线)
        int dp_span_tag_top = (int) context.getResources().getDimension(R.dimen.dp_6);
        //文本框与文本框间距
        int dp_span_tag_tag = (int) context.getResources().getDimension(R.dimen.dp_2);
        //表情头到tag差值
        float span_base_top = textRect.height() / 2.0F + anchoY + dp_padding;
        // Starting from span_base_top, the box is vertically centered on anchoY, because its top
        // works out to anchoY - height/2 - padding.
        float btmY = span_base_top;
        int span_layer_bottomY = 2 * dp_padding + textRect.height();
        // Reserves room for the (layers - index - 1) boxes stacked above this one, each a box
        // height plus a gap, plus the line gap. For example, with layers 3, index 0, box 32, gap 6
        // and line gap 18, offset = 38*2 + 18 = 94.
        float offset = (span_layer_bottomY + dp_span_tag_tag) * (layers - index - 1) + dp_span_tag_top;
        // The bottom layer is lifted so its bottom edge stays dp_span_tag_top above tagHeadY.
        // Otherwise, the box is lifted to at least a box height plus a gap above tagHeadY.
        if (index == 0 && tagHeadY - dp_span_tag_top < span_base_top) {
            btmY = tagHeadY - dp_span_tag_top;
        } else if (tagHeadY - span_layer_bottomY - dp_span_tag_tag <= span_base_top) {
            btmY = tagHeadY - span_layer_bottomY - dp_span_tag_tag;
        }
        // If the box, together with the space reserved above it, would reach minY or above it, it
        // is pushed down so its top sits exactly offset below minY.
        if (btmY - offset - span_layer_bottomY <= minY) {
            //在minY基础上增加偏移
            btmY = minY + offset + span_layer_bottomY;
        }

        float topY = btmY - textRect.height() - 2 * dp_padding;
        // The corner radius is half the text height plus half the padding, which is slightly under
        // half the box height, so the ends are almost round.
        float rX = textRect.height() / 2.0F + dp_padding / 2.0F;
        float llX = isLeft ? anchoX - dp_span_x - 2 * dp3 - textRect.width() : anchoX + dp_span_x;
        float rrX = isLeft ? anchoX - dp_span_x : llX + 2 * dp3 + textRect.width();
        canvas.drawRoundRect(llX, topY, rrX, btmY, rX, rX, bgPaint);
        //text 的基线为BottomY
        canvas.drawText(text, llX + dp3, btmY - dp_padding, textPraint);
        //绘制指示线
        float xline = llX;
        if (isLeft)
            xline = rrX;
        canvas.drawLine(xline, btmY - textRect.height() / 2.0F - dp_padding, anchoX, anchoY, linePaint);
        return btmY;
    }

    /**
     * Returns -1 for null or empty input. Values at or beyond either end clamp to index 0 or the
     * last index. Otherwise the search keeps sortedArr[l] < elem < sortedArr[r] until l and r are
     * adjacent, then returns the lower or the upper neighbour. For example, {1,3,5,7} with elem 4
     * narrows to l=1, r=2, so it returns 1 when findNearestLeft is set and 2 otherwise.
     */
    public static int binarySearchElem(double[] sortedArr, double elem,
                                       boolean findNearestLeft) {
        if (sortedArr == null || sortedArr.length == 0) {
            return -1;
        }

        int l = 0;
        int r = sortedArr.length - 1;
        if (elem == sortedArr[l])
            return l;
        if (elem < sortedArr[l])
            return l;
        if (elem == sortedArr[r])
            return r;
        if (elem > sortedArr[r])
            return r;

        while (l + 1 < r) {
            int m = (l + r) / 2;
            if (elem == sortedArr[m]) {
                return m;
            } else if (elem < sortedArr[m]) {
                r = m;
            } else {
                l = m;
            }
        }
        if (findNearestLeft) {
            return l;
        } else {
            return r;
        }
    }

    /**
     * Reads little-endian 16-bit samples. The low byte is masked to stop sign extension, and the
     * high byte keeps the sign. For example, bytes {0x34, 0x12} give 0x1234. Null or odd-length
     * input throws, and empty input yields an empty array.
     */
    public static short[] convertByteToShortArray(byte[] buf) {
        if (buf == null || buf.length % 2 != 0)
            throw new IllegalArgumentException("Invalid input");
        short[] numbers = new short[buf.length / 2];
        for (int i = 0, j = 0; i < numbers.length * 2; i += 2, j += 1) {
            numbers[j] = (short) ((buf[i + 1] << 8) | (buf[i] & 0xff));
        }
        return numbers;
    }

    /**
     * Tracks one peak per channel. A peak is held for t_hold time units, then falls by drop_speed
     * times the accumulated time past the hold, so the fall speeds up the longer it continues.
     */
    public static class PeakHoldAndFall {
        double[] v_peak = {};
        double[] t_peak = {};
        double t_hold = 2;
        double drop_speed = 20;

        public PeakHoldAndFall() {
        }

        public PeakHoldAndFall(double hold_time, double drop_speed) {
            this.t_hold = hold_time;
            this.drop_speed = drop_speed;
        }

        public void addCurrentValue(double[] current_value, double t_step) {
            // A length change, including the very first call, resets every peak to the current
            // values with zeroed timers, and no decay is applied on that call.
            if (current_value.length != v_peak.length) {
                this.v_peak = new double[current_value.length];
                System.arraycopy(current_value, 0, v_peak, 0, current_value.length);
                this.t_peak = new double[current_value.length];
                return;
            }
            for (int i = 0; i < v_peak.length; ++i) {
                double overlapping_area = 0;
                if (t_peak[i] > t_hold) {
                    // With t_hold 2, t_step 1 and t_peak 2.5, the area is (0.5 + 1.5)/2 * 1 = 1,
                    // so with drop_speed 20 the peak drops by 20.
                    overlapping_area = (t_peak[i] - t_hold + (t_peak[i] + t_step) - t_hold) / 2 * t_step;
                } else if (t_peak[i] + t_step > t_hold) {
                    overlapping_area = (t_peak[i] + t_step - t_hold) / 2 * t_step;
                }
                t_peak[i] += t_step;
                v_peak[i] -= drop_speed * overlapping_area;
                // A current value above the decayed peak replaces it and restarts that channel's
                // hold timer.
                if (v_peak[i] < current_value[i]) {
                    v_peak[i] = current_value[i];
                    t_peak[i] = 0;
                }
            }
        }
    }

    private static final String[] note_names = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /**
     * The pitch is a semitone number in which 69 is A at 440 Hz. Floor division keeps note_index
     * within 0..11 even for negative pitches, and the printed octave is one less, so 60 prints as
     * C4. For example, 69.3 gives "A4" with a deviation of +30 cents. Non-compact output pads
     * one-letter names and always writes the signed deviation, while compact output writes it only
     * when it is nonzero.
     */
    public static void pitch2Note(StringBuilder sb, double pitch, int precision_digits, boolean compact) {
        int rounded_pitch = (int) Math.round(pitch);
        int octave = (int) Math.floor((double) rounded_pitch / 12);
        int note_index = rounded_pitch - octave * 12;
        sb.append(note_names[note_index]);
        SBNumFormat.fillInInt(sb, octave - 1);
        if (note_names[note_index].length() == 1 && !compact) {
            sb.append(' ');
        }
        double deviation = (pitch - rounded_pitch) * 100;
        // Rounds cents to precision_digits decimals. For example, 30.456 with 1 digit becomes
        // round(304.56) * 0.1 = 30.5.
        double deviation_rounded = Math.round(deviation * Math.pow(10, precision_digits)) * Math.pow(10, -precision_digits);
        if (!compact) {
            SBNumFormat.fillInNumFixedWidthSignedFirst(sb, deviation_rounded, 2, precision_digits);
        } else if (deviation_rounded != 0) {
            sb.append((deviation_rounded < 0) ? '-' : '+');
            SBNumFormat.fillInNumFixedWidthPositive(sb, Math.abs(deviation_rounded), 2, precision_digits, (char) 0);
        }
    }

    /**
     * Uses equal temperament, where each 12 steps doubles the frequency. freq2pitch is the
     * inverse, so 880 Hz maps to 81, and a frequency of zero or below yields -Infinity or NaN
     * through Math.log.
     */
    public static double pitch2freq(double pitch) {
        return 440 * Math.pow(2, (pitch - 69) / 12);
    }

    public static double freq2pitch(double freq) {
        return Math.log(freq / 440) * 12 / Math.log(2) + 69;
    }

    /**
     * NaN and anything below -96 become -96, while positive infinity passes through unchanged.
     */
    public static double clampDB(double db) {
        if (db < -96 || Double.isNaN(db)) {
            return -96;
        } else {
            return db;
        }
    }

    /**
     * Draws only the anchor dot, with the same radius as the text-box version of drawTag.
     */
    public static void drawTag(Canvas canvas, float anchoX, float tagHeadY, Paint linePaint) {
        Context context = ContextUtil.getContext();
        //tag circle
        float tagCircleRadius = 2 * (context.getResources().getDimension(R.dimen.dp_2)) / 3;
        canvas.drawCircle(anchoX, tagHeadY, tagCircleRadius, linePaint);
    }

    /**
     * Uses a relative tolerance for nonzero integers and an absolute one near zero. For example,
     * 3.0000002 differs by about 6.7e-8 relative to 3, so it counts as an integer.
     */
    public static boolean isAlmostInteger(double d) {
        double tolerance = 1.2E-7;
        double nearest_integer = Math.round(d);
        if (nearest_integer == 0) {
            return Math.abs(d) < tolerance;
        } else {
            return Math.abs(d - nearest_integer) / Math.abs(nearest_integer) < tolerance;
        }
    }

    /**
     * Expects the "fmt " chunk to start directly at byte 12 and reads its fields as little-endian
     * values. It returns {audioFormat, numChannels, sampleRate, byteRate, bitsPerSample}, or null
     * if the chunk id differs or an IOException occurs.
     */
    public static int[] readPcmParameters(String filename) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filename);
            // Read the header
            fis.skip(12); // Skip the RIFF chunk descriptor and the "WAVE" identifier
            byte[] chunkIdBuffer = new byte[4];
            fis.read(chunkIdBuffer);
            String chunkId = new String(chunkIdBuffer);
            if (!chunkId.equals("fmt ")) {
                return null; // Not a "fmt " chunk
            }
            fis.read(); // Skipping FmtChunkSize
            fis.read();
            fis.read();
            fis.read();

            int audioFormat = (fis.read() & 0xFF) | ((fis.read() & 0xFF) << 8);
            int numChannels = (fis.read() & 0xFF) | ((fis.read() & 0xFF) << 8);
            int sampleRate = (fis.read()) | (fis.read() << 8) | (fis.read() << 16) | (fis.read() << 24);
            int byteRate = (fis.read()) | (fis.read() << 8) | (fis.read() << 16) | (fis.read() << 24);
            fis.read(); // Skip Block Align
            fis.read();
            int bitsPerSample = (fis.read() & 0xFF) | ((fis.read() & 0xFF) << 8);
            YTDLog.i("readPcmParameters", "Audio Format: " + audioFormat + ", Num Channels: " + numChannels + ", Sample Rate: " + sampleRate + ", Bits per Sample: " + bitsPerSample);
            return new int[]{audioFormat, numChannels, sampleRate, byteRate, bitsPerSample};

        } catch (IOException e) {
            YTDLog.log(e);
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                YTDLog.log(e);
            }
        }
        return null;
    }

}
