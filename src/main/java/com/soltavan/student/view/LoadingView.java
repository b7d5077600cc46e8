/*
 * A loading indicator built around a ShapeLoadingView: when inflated it adds its child layout with
 * the shape, an image and optional text, then schedules the first show. Visibility drives it:
 * becoming visible posts a show, and anything else cancels the running AnimatorSet and any pending
 * post. animateIn moves the shape up from slideDistance below to rest while rotating it and
 * widening the image; animateOut moves it back down and narrows the image. showRunnable is what
 * each post runs, and listener objects are attached to each set.
 */
package com.soltavan.student.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavan.student.R;

public class LoadingView extends FrameLayout{
	ShapeLoadingView shapeView;
	/**
	 * Set by animateIn and animateOut and cleared by cancelShow; postShow skips while it runs, and
	 * reattaching restarts only when it is non-null.
	 */
	private AnimatorSet animatorSet = null;
	private ImageView imageView;
	private TextView textView;
	private int textAppearanceId;
    private String loadingText;
    /**
     * One Runnable shared by every post, so removeCallbacks can drop a pending show before another
     * is posted.
     */
    private Runnable showRunnable = new LoadingViewRunnable(this);
    public float interpolatorFactor = 1.2f;
    /**
     * Static, so every LoadingView shares it; onFinishInflate sets it to 54 dp in pixels, e.g. 54
     * * 3.0 density + 0.5 = 162 px.
     */
    private static float slideDistance = 200;

	public LoadingView(Context context){
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs){
		super(context, attrs, 0);
		parseAttributes(context, attrs);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		parseAttributes(context, attrs);
	}

	@TargetApi(21)
	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		parseAttributes(context, attrs);
	}

	/**
	 * Does nothing while an animation runs; otherwise replaces any pending show with one after
	 * showDelay ms, or on the next loop pass when the delay is 0 or negative.
	 */
	private void postShow(long showDelay){
		if(animatorSet != null && animatorSet.isRunning()){
			return;
		}
		this.removeCallbacks(this.showRunnable);
		if(showDelay > 0L){
			this.postDelayed(this.showRunnable, showDelay);
		}else{
			this.post(this.showRunnable);
		}

	}

	/**
	 * Only the attribute constructors call this, so the one-argument constructor leaves the text
	 * and the appearance id unset.
	 */
	private void parseAttributes(Context context, AttributeSet attrs){
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // -1 marks "no text appearance given".
        loadingText =  ta.getString(R.styleable.LoadingView_loadingText);
        textAppearanceId = ta.getResourceId(R.styleable.LoadingView_loadingTextAppearance, -1);
        ta.recycle();
	}

	/**
	 * Stops and drops the animator set and any pending show, so the next postShow starts afresh.
	 */
	private void cancelShow() {
        if(animatorSet != null) {
            if(animatorSet.isRunning()){
                animatorSet.cancel();
            }
            animatorSet = null;
        }

        this.removeCallbacks(this.showRunnable);
    }

	/**
	 * Rounds to the nearest pixel: 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
	 */
	public int dpToPx(final float dp) {
	    return (int) (dp * this.getContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The rotation depends on the current shape: -120 degrees for a rectangle and 180 for a circle
	 * or triangle. The set's 500 ms duration applies to all three animators, including the scale
	 * one that sets none itself.
	 */
	public void animateIn() {

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.shapeView, "translationY", new float[]{slideDistance, 0.0F});
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this.imageView, "scaleX", new float[]{0.2F, 1.0F});

        ObjectAnimator shapeAnimator = null;
        switch (this.shapeView.getShape()) {
        case SHAPE_RECT:
            shapeAnimator = ObjectAnimator.ofFloat(this.shapeView, "rotation", new float[]{0.0F, -120.0F});
            break;
        case SHAPE_CIRCLE:
            shapeAnimator = ObjectAnimator.ofFloat(this.shapeView, "rotation", new float[]{0.0F, 180.0F});
            break;
        case SHAPE_TRIANGLE:
            shapeAnimator = ObjectAnimator.ofFloat(this.shapeView, "rotation", new float[]{0.0F, 180.0F});
            break;
        }

        slideAnimator.setDuration(500L);
        shapeAnimator.setDuration(500L);
        slideAnimator.setInterpolator(new DecelerateInterpolator(this.interpolatorFactor));
        shapeAnimator.setInterpolator(new DecelerateInterpolator(this.interpolatorFactor));
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500L);
        animatorSet.playTogether(slideAnimator, shapeAnimator, scaleAnimator);
        animatorSet.addListener(new LoadingViewShowListener(this));
        animatorSet.start();
    }

	/**
	 * Mirror of animateIn without rotation: the shape accelerates down by slideDistance while the
	 * image shrinks to 20% width.
	 */
	public void animateOut() {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.shapeView, "translationY", new float[]{0.0F, slideDistance});
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this.imageView, "scaleX", new float[]{1.0F, 0.2F});
        slideAnimator.setDuration(500L);
        slideAnimator.setInterpolator(new AccelerateInterpolator(this.interpolatorFactor));
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500L);
        animatorSet.playTogether(slideAnimator, scaleAnimator);
        animatorSet.addListener(new LoadingViewEndListener(this));
        animatorSet.start();
    }

	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		// A dialog shown again restarts the loop that its dismissal ended.
		if(animatorSet != null){
			this.postShow(200L);
		}
	}

	@Override
	protected void onFinishInflate(){
		// Adds the default child centred, applies the text appearance only when one was given,
		// then schedules the first show 900 ms later.
		super.onFinishInflate();
		// Inflated without a parent so it can be added below with explicit centred layout params.
		View child = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_default_loading_view, null, false);
		slideDistance = dpToPx(54);
		FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT
		);
		childParams.gravity = Gravity.CENTER;

		shapeView = (ShapeLoadingView) child.findViewById(R.id.shapeView);
        imageView = (ImageView) child.findViewById(R.id.imageView);
        textView = (TextView) child.findViewById(R.id.txt_loading);

        if(this.textAppearanceId != -1) {
            this.textView.setTextAppearance(this.getContext(), this.textAppearanceId);
        }
        this.setLoadingText(this.loadingText);

        this.addView(child, childParams);
        this.postShow(900L);
	}

	/**
	 * Empty or null text hides the text view so it takes no space.
	 */
	public void setLoadingText(CharSequence text) {
        if(TextUtils.isEmpty(text)) {
            this.textView.setVisibility(GONE);
        } else {
            this.textView.setVisibility(VISIBLE);
        }

        this.textView.setText(text);
    }

	@Override
	public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == VISIBLE) {
            this.postShow(200L);
        } else {
            this.cancelShow();
        }
    }
}
