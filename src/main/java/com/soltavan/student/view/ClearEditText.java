/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when that icon is tapped. The icon is shown or hidden by swapping the right
 * compound drawable, while clearIcon keeps the drawable even when the view shows none.
 */
package com.soltavan.student.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.soltavan.student.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener {
    private Drawable clearIcon;
    boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses the right drawable from XML if one is set, otherwise the default gray icon. Bounds must
     * be set here because setCompoundDrawables draws each drawable with its own bounds.
     */
    private void init() {
        clearIcon = getCompoundDrawables()[2];

        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear_gray);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(new ClearTextWatcher(this));
    }

    /**
     * Gaining focus shows the icon only for non-empty text; losing focus always hides it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks only on release and only while the icon is showing; the event still goes to the
        // EditText afterwards, so normal cursor handling runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // the touch counts as a tap on the clear icon when it lands inside the right drawable area
                boolean isClearAction = (event.getX() > getWidth() - getTotalPaddingRight())
                        && (event.getX() < getWidth() - getPaddingRight());
                if (isClearAction) {
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Keeps the left, top and bottom drawables and replaces only the right one; null removes it.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
    }
}
