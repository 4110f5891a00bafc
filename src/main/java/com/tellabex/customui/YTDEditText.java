/*
 * EditText that draws a clear icon at its end while focused with text, clears the text when that
 * area is tapped, and forwards edits to a TextChangeListener. The constructor loads the icon and
 * registers the view as its own TextWatcher: beforeTextChanged records how far the cursor sits
 * from the end, and afterTextChanged puts the cursor back at that distance before notifying. Each
 * onDraw calls updateIconBounds, which widens the end padding and computes the icon rectangle that
 * onTouchEvent's hit test relies on. setValue replaces the text without notifying the listener.
 */
package com.tellabex.customui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.log.YTDLog;

import java.lang.reflect.Field;

public class YTDEditText extends AppCompatEditText implements TextWatcher {
    public final static int UNSET = 0;

    /**
     * Taken from the end compound drawable or the ytd_editclear fallback; the drawable is cast to
     * BitmapDrawable, so it must be a bitmap.
     */
    public Bitmap clearIcon;
    public Rect iconBounds;
    /**
     * iconSize is text size plus 6 px; originalPaddingEnd holds the end padding before the icon
     * widened it, -1 until first captured.
     */
    public int iconSize, originalPaddingEnd = -1;
    public TextChangeListener textChangeListener;

    public String lastText;
    /**
     * Count of characters between the selection start and the end of the text, taken before an
     * edit.
     */
    public int trailingTextLength;

    /**
     * While negative, each empty-to-empty edit is swallowed and the count steps up toward zero.
     */
    public int suppressCount;

    public interface TextChangeListener {
        void onTextEdited(CharSequence editable);
    }

    public YTDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 2 of getCompoundDrawables is the right-hand drawable.
        Drawable drawablecheckBoxLink = getCompoundDrawables()[2];
        if (drawablecheckBoxLink == null) {
            drawablecheckBoxLink = getResources().getDrawable(R.drawable.ytd_editclear, getContext().getTheme());
        }
        if (drawablecheckBoxLink != null)
            clearIcon = ((BitmapDrawable) drawablecheckBoxLink).getBitmap();

        addTextChangedListener(this);
        iconBounds = new Rect();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only edits while focused are tracked, so lastText and trailingTextLength keep their
        // previous values otherwise.
        if (!hasFocus())
            return;

        // For "hello" with the cursor at 2 this stores 3; a selection start beyond the text gives
        // 0.
        trailingTextLength = (s.toString().length() >= this.getSelectionStart() ? (s.toString().length() - this.getSelectionStart()) : 0);
        lastText = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!hasFocus())
            return;

        // Typing x into "hello" at 2 gives "hexllo", and 6 - 3 = 3 puts the cursor just after x;
        // if the text shrank below the stored count, the cursor goes to the end.
        setSelection(editable.toString().length() >= trailingTextLength ? editable.toString().length() - trailingTextLength : editable.toString().length());

        if (textChangeListener != null)
            if (TextUtils.isEmpty(lastText) && TextUtils.isEmpty(editable)) {
                if (suppressCount < 0) {
                    suppressCount++;
                    return;
                }
                textChangeListener.onTextEdited(editable);
            } else {
                textChangeListener.onTextEdited(editable);
            }
    }

    /**
     * Blocks long presses, installs the no-op selection callback and, on each touch-down, turns
     * off the editor's insertion and selection controllers.
     */
    public final void disableSelectionHandles() {
        try {
            this.setOnLongClickListener(new LongClickBlocker());
            this.setLongClickable(false);
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                        // 通过反射关闭系统编辑器的光标手柄和选择手柄
                        Field f;
                        try {
                            // Reaches TextView's private editor by reflection; any failure is
                            // logged and touch handling continues.
                            f = TextView.class.getDeclaredField("mEditor");
                            f.setAccessible(true);
                            Object editor = f.get(YTDEditText.this);

                            Class<?> editorClass = Class.forName("android.widget.Editor");
                            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
                            mInsertionControllerEnabledField.setAccessible(true);
                            mInsertionControllerEnabledField.set(editor, false);
                            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
                            mSelectionControllerEnabledField.setAccessible(true);
                            mSelectionControllerEnabledField.set(editor, false);
                        } catch (Exception e) {
                            YTDLog.log(e);
                        }
                    }
                    // Returning false lets the normal touch handling still run.
                    return false;
                }
            });

            this.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        } catch (Exception e) {
            YTDLog.log(e);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        try {
            boolean flag = false;
            if (hasFocus() && getEditableText() != null && getEditableText().length() > 0) {
                flag = true;
            }

            // Drawn before super.onDraw so the text paints over it; without focus or text the
            // rectangle is empty and nothing shows.
            canvas.drawBitmap(clearIcon, null, updateIconBounds(flag), getPaint());
        } catch (Exception e) {
            YTDLog.log(e);
        }
        canvas.restore();
        super.onDraw(canvas);
    }

    /**
     * Changes padding on every draw: text size 30 gives iconSize 36 and, with original end padding
     * 10, end padding 56 and an icon from right-46 to right-10, centred vertically; scroll offsets
     * keep it fixed in the visible area.
     */
    public final Rect updateIconBounds(boolean flag) {
        // Captured once, because later calls overwrite the end padding.
        if (originalPaddingEnd == -1) {
            originalPaddingEnd = getPaddingEnd();
        }
        if (flag) {
            iconSize = (int) getTextSize() + 6;
            setPaddingRelative(getPaddingStart(), getPaddingTop(), iconSize + originalPaddingEnd * 2, getPaddingBottom());
            final int right = getMeasuredWidth() + getScrollX() - originalPaddingEnd;
            final int left = right - iconSize;
            final int top = getScrollY() + (getMeasuredHeight() - iconSize) / 2;
            iconBounds.set(left, top, right, top + iconSize);
        } else {
            setPaddingRelative(getPaddingStart(), getPaddingTop(), originalPaddingEnd, getPaddingBottom());
            iconBounds.set(0, 0, 0, 0);
        }
        return iconBounds;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && hasFocus() && isEnabled()) {
            // Any release at or right of the icon's left edge clears the text; width 300, iconSize
            // 36 and padding 10 give x >= 254. The event still reaches super.
            if ((event.getX() - (getMeasuredWidth() - iconSize - originalPaddingEnd)) >= 0
                    && getEditableText() != null) {
                getEditableText().clear();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Ignored while focused, and skipped when the type is unchanged.
     */
    @Override
    public void setInputType(int type) {
        if (hasFocus())
            return;

        if (getInputType() == type)
            return;

        super.setInputType(type);
    }

    /**
     * The listener is detached during the replacement, so afterTextChanged raises no onTextEdited;
     * with no editable nothing changes.
     */
    public void setValue(String value) {
        Editable editable = getEditableText();
        if (editable != null) {
            TextChangeListener listener = textChangeListener;
            textChangeListener = null;
            editable.clear();
            editable.insert(0, value);
            textChangeListener = listener;
        }
    }
}
