/*
 * A toggle switch made of an inflated track layout holding a thumb view. A click anywhere on the
 * frame goes to a SwitchToggleListener, and animateThumb slides the thumb for 200 ms in the
 * direction away from the current state. setOpen stores the state, sets the track's enabled state
 * to match and posts a SwitchThumbRunnable carrying the new state.
 */
package com.soltavan.student.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soltavan.student.R;

public class SwitchButton extends FrameLayout{
    boolean opened;
    View thumb;
    LinearLayout container;
    OnSwitchChangedListener listener;
    private View.OnClickListener clickListener = new SwitchToggleListener(this);

    public SwitchButton(Context context) {
        super(context);
        initView(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The slide distance is track width minus thumb width, e.g. a 100 px track and 40 px thumb
     * give 60; opening ends 4 px short (56), while closing starts from the full 60. Both widths
     * are 0 before layout.
     */
    final void animateThumb() {
        if (opened) {
            ObjectAnimator switchOff = ObjectAnimator.ofFloat(
                    thumb, "translationX",
                    container.getWidth() - thumb.getWidth(), 0
            ).setDuration(200);
            switchOff.addListener(new SwitchOffAnimatorListener(this));
            switchOff.start();
        } else {
            ObjectAnimator switchOn = ObjectAnimator.ofFloat(
                    thumb, "translationX",
                    0, container.getWidth() - thumb.getWidth() - 4
            ).setDuration(200);
            switchOn.addListener(new SwitchOnAnimatorListener(this));
            switchOn.start();
        }
    }

    private void initView(Context context) {
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_switch_button, null);
        thumb = container.findViewById(R.id.switch_thumb);
        // The track's enabled state mirrors opened, which starts false.
        container.setEnabled(false);
        opened = false;
        setOnClickListener(clickListener);
        addView(container);
    }

    private void notifyStateChanged(boolean isChecked) {
        container.setEnabled(isChecked);
        this.post(new SwitchThumbRunnable(this, isChecked));
    }

    public void setOpen(boolean open) {
        this.opened = open;
        notifyStateChanged(open);
    }
}
