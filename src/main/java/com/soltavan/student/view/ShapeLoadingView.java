/*
 * Draws one filled shape that cycles circle, rectangle, triangle and back, each morphing into the
 * next over several frames. startAnimation sets animating, after which every onDraw advances
 * progress, draws the in-between path and invalidates itself to request the next frame; once
 * progress passes its end, the shape switches and animating clears, so the next draw shows the new
 * shape at rest. Coordinates are fractions of the view's width and height through scaleWidth and
 * scaleHeight. The resting rectangle and triangle draws set offsetX and offsetY, which the
 * following morph reads, so each morph depends on the resting frame drawn before it.
 */
package com.soltavan.student.view;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.soltavan.student.R;

public class ShapeLoadingView extends View {
  
    /**
     * Current shape; LoadingView reads it to pick the rotation.
     */
    private ShapeType shape = ShapeType.SHAPE_CIRCLE;  
    private Paint paint;
    private Interpolator interpolator = new DecelerateInterpolator();
    /**
     * Morph position, grown each animating frame and reset to 0 by every resting draw.
     */
    private float progress;
    private int primaryColor;
    private int accentColor;
    private int secondaryColor;
    /**
     * Pixel positions set by the resting rectangle and triangle draws; the morph away from that
     * shape moves its points toward them.
     */
    private float offsetX;
    private float offsetY;
    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * The well-known cubic Bézier circle constant 4(√2−1)/3 as a fraction of the radius; onDraw
     * halves it because the radius is half the view size.
     */
    private float controlRatio = 0.5522848f;
       
    public boolean animating = false;
      
    public ShapeLoadingView(Context context) {
        super(context);
        offsetX = 0f;
    	offsetY = 0f;
        initDrawing();  
    }  
   
    public ShapeLoadingView(Context context, AttributeSet as) {
        super(context, as);  
        offsetX = 0f;
    	offsetY = 0f;
        initDrawing();  
    } 
    
    public ShapeLoadingView(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        offsetX = 0f;
    	offsetY = 0f;
        initDrawing();  
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShapeLoadingView(Context context, AttributeSet as, int defStyle, int styleRes) {
        super(context, as, defStyle, styleRes);
        offsetX = 0f;
    	offsetY = 0f;
        initDrawing();  
    }
    
    /**
     * Fraction of the current width in pixels, e.g. 0.5 on a 120 px view is 60; the result is 0
     * before layout.
     */
    private float scaleWidth(float value) {
    	return getWidth() * value;
    }
    
    private float scaleHeight(float value) {
    	return getHeight() * value;
    }
  
    private void initDrawing() {  
        paint = new Paint();  
        paint.setColor(getResources().getColor(R.color.color_primary));  
        paint.setAntiAlias(true);  
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        setBackgroundColor(getResources().getColor(R.color.title_background));
        primaryColor = getResources().getColor(R.color.color_primary);
        accentColor = getResources().getColor(R.color.color_accent);
        secondaryColor = getResources().getColor(R.color.color_primary);
    }

    
    /**
     * Starts a single morph step; it stops by itself once the next shape is reached, so each step
     * needs its own call.
     */
    public void startAnimation() {
    	this.animating = true;
		invalidate();
    }
    public ShapeType getShape() {
    	return this.shape;
    }
   
    // Each frame morphs the current shape a step towards the next one: circle -> rect -> triangle -> circle.
    @Override
    protected void onDraw(Canvas canvas) { 
        super.onDraw(canvas);
        // A gone view draws nothing, which also ends the invalidate loop.
        if(getVisibility() == GONE) {
        	return;
        }
        
        switch (shape) {
        case SHAPE_CIRCLE:
        	
        	if (animating) {
        		// The local handle ratio grows with progress, bulging the circle toward a square.
        		// On the 7th frame it is 0.5523 + 0.72 = 1.2723 with progress 0.84, summing to
        		// 2.11 and ending the step; the 6th frame sums only 1.87.
        		float controlRatio = this.controlRatio + progress;
        		progress += 0.12;
        		if ((progress + controlRatio) >= 1.9f) {
        			shape = ShapeType.SHAPE_RECT;
        			animating = false;
        		}
        		int color = (Integer) colorEvaluator.evaluate(progress, accentColor, secondaryColor);
        		paint.setColor(color);
        		Path circle = new Path();
        		circle.moveTo(scaleWidth(0.5f), scaleHeight(0.0f));
        		circle.cubicTo(scaleWidth(0.5f + controlRatio / 2), scaleHeight(0.0f), 
        				scaleWidth(1f), scaleHeight(0.5f - controlRatio / 2), 
        				scaleWidth(1f), scaleHeight(0.5f));
        		circle.cubicTo(scaleWidth(1f), scaleHeight(0.5f + controlRatio / 2), 
        				scaleWidth(0.5f + controlRatio / 2), scaleHeight(1.0f), 
        				scaleWidth(0.5f), scaleHeight(1.0f));
        		circle.cubicTo(scaleWidth(0.5f - controlRatio / 2), scaleHeight(1.0f), 
        				scaleWidth(0f), scaleHeight(0.5f + controlRatio / 2), 
        				scaleWidth(0f), scaleHeight(0.5f));
        		circle.cubicTo(scaleWidth(0f), scaleHeight(0.5f - controlRatio / 2), 
        				scaleWidth(0.5f - controlRatio / 2), scaleHeight(0.0f), 
        				scaleWidth(0.5f), scaleHeight(0.0f));
        		circle.close();
        		canvas.drawPath(circle, paint);
        		// Requests the next frame; without it the morph would stop until some other
        		// redraw.
        		this.invalidate();
        		
        		
        	} else {
        		// Resting circle in the accent colour; progress is reset so the next morph starts
        		// from 0.
        		paint.setColor(getResources().getColor(R.color.color_accent));
        		Path circle = new Path();
        		float controlRatio = this.controlRatio;
        		circle.moveTo(scaleWidth(0.5f), scaleHeight(0.0f));
        		circle.cubicTo(scaleWidth(0.5f + controlRatio / 2), 0f, 
        				scaleWidth(1f), scaleHeight(0.5f - controlRatio / 2), 
        				scaleWidth(1f), scaleHeight(0.5f));
        		circle.cubicTo(scaleWidth(1f), scaleHeight(0.5f + controlRatio / 2), 
        				scaleWidth(0.5f + controlRatio / 2), scaleHeight(1.0f), 
        				scaleWidth(0.5f), scaleHeight(1.0f));
        		circle.cubicTo(scaleWidth(0.5f - controlRatio / 2), scaleHeight(1.0f), 
        				scaleWidth(0f), scaleHeight(0.5f + controlRatio / 2), 
        				scaleWidth(0f), scaleHeight(0.5f));
        		circle.cubicTo(scaleWidth(0f), scaleHeight(0.5f - controlRatio / 2), 
        				scaleWidth(0.5f - controlRatio / 2), scaleHeight(0.0f), 
        				scaleWidth(0.5f), scaleHeight(0.0f));
        		this.progress = 0f;
        		circle.close();
        		canvas.drawPath(circle, paint);
        	}
        		
			break;
        case SHAPE_RECT:
        	
        	if (animating) {
        		// Grows by 0.15 a frame and is clamped at 1: the 6th frame is 0.90 and the 7th,
        		// 1.05, is clamped to 1.0 and switches to the triangle.
        		progress += 0.15;
        		if (progress >= 1.0f) {
        			progress = 1.0f;
        			shape = ShapeType.SHAPE_TRIANGLE;
        			animating = false;
        		}
        		int color = (Integer) colorEvaluator.evaluate(progress, secondaryColor, primaryColor);
        		this.paint.setColor(color);
        		
        		Path rectangle = new Path();
        		// The top edge shrinks to the centre point while the bottom corners move in by
        		// offsetX and up to offsetY; at progress 1 on a 100×100 view they reach (93.3, 75)
        		// and (6.7, 75), the points the triangle morph starts from.
        		rectangle.moveTo(scaleWidth(progress * 0.5f), 0f);
        		rectangle.lineTo(scaleWidth(1 - progress * 0.5f), 0f);
        		float currentOffsetX = offsetX * progress;
        		float currentOffsetY = (scaleHeight(1f) - offsetY) * progress;
        		rectangle.lineTo(scaleWidth(1f) - currentOffsetX, 
        				scaleHeight(1f) - currentOffsetY);
        		rectangle.lineTo(scaleWidth(0f) + currentOffsetX, 
        				scaleHeight(1f) - currentOffsetY);
        		rectangle.close();
        		
        		canvas.drawPath(rectangle, this.paint);
        		this.invalidate();
        	} else {
        		
        		// Full-size square in the secondary colour; it stores the end points the next
        		// morph aims for.
        		paint.setColor(getResources().getColor(R.color.color_secondary));
        		offsetX = scaleWidth(0.066987306f);
        		offsetY = scaleHeight(0.75f);
        		Path rectangle = new Path();
        		rectangle.moveTo(scaleWidth(0.0f), scaleHeight(0.0f));
        		rectangle.lineTo(scaleWidth(1.0f), scaleHeight(0.0f));
        		rectangle.lineTo(scaleWidth(1.0f), scaleHeight(1.0f));
        		rectangle.lineTo(scaleWidth(0.0f), scaleHeight(1.0f));
        		rectangle.close();
        		this.progress = 0f;
        		canvas.drawPath(rectangle, paint);
        	
        	}
			break;
			
        case SHAPE_TRIANGLE:
        	
        	
        	if (animating) {
        		// Reaches the end on the 7th frame: 7 × 0.1611113 ≈ 1.128, which is then clamped
        		// to 1 and switches back to the circle.
        		progress += 0.1611113;
        		int color = (Integer) colorEvaluator.evaluate(progress, primaryColor, accentColor);
        		this.paint.setColor(color);
        		
        		Path triangle = new Path();
        		triangle.moveTo(scaleWidth(0.5f), scaleHeight(0.0f));
        		if (progress >= 1.0f) {
        			shape = ShapeType.SHAPE_CIRCLE;
        			animating = false;
        			progress = 1.0f;
        		}
        		// control point pushed outwards so the edges bulge into a circle
        		float controlX = offsetX - scaleWidth(progress * 0.25555554f) * 1.7320508f;
        		float controlY = offsetY - scaleHeight(progress * 0.25555554f);
        		triangle.quadTo(scaleWidth(1.0f) - controlX, controlY, scaleWidth(0.9330127f), scaleHeight(0.75f));
        		// The bottom edge's control point drops below the base as progress grows, rounding
        		// it; at progress 1 it sits at 0.75 + 0.511 ≈ 1.261 of the height.
        		triangle.quadTo(scaleWidth(0.5f), scaleHeight(progress * 2f * 0.25555554f + 0.75f),
        				scaleWidth(0.066987306f), scaleHeight(0.75f));
        		triangle.quadTo(controlX, controlY, scaleWidth(0.5f), scaleHeight(0.0f));
        		triangle.close();
        		
        		canvas.drawPath(triangle, this.paint);
        		invalidate();
        	} else {
        		// Resting triangle in the primary colour; the offsetX and offsetY set here feed
        		// the next morph's side control points.
        		paint.setColor(getResources().getColor(R.color.color_primary));
        		Path triangle = new Path();
        		triangle.moveTo(scaleWidth(0.5f), scaleHeight(0.0f)); 
        		triangle.lineTo(scaleWidth(1.0f), scaleHeight(0.866025403784439f)); 
        		triangle.lineTo(scaleWidth(0.0f), scaleHeight(0.866025403784439f)); 
        		offsetX = scaleWidth(0.28349364f);
        		offsetY = scaleHeight(0.375f);
        		this.progress = 0f;
        		triangle.close(); 
        		canvas.drawPath(triangle, paint);
        	}
			break;
        	
        }
    }
   
    /**
     * Redraws on becoming visible, so the resting shape or the next morph frame is drawn.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE)
        	this.invalidate();
    }
}
