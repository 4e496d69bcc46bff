/*
 * Draws a horizontal pill-shaped progress bar. onDraw first paints the rounded background, which
 * is a flat colour or a gradient depending on isjinabian, and outlines it in dark gray. It then
 * overlays the progress fill, coloured by Type. The fill is built from a left half-circle plus a
 * rectangle whose length is proportional to mProgress/mMax. When the bar is full it is a single
 * rounded rect. setMax, setProgress and setType redraw immediately. setColor only stores values,
 * which are used on the next draw.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.Constant;

public class AnswerProgressBar extends View {
    public enum Type{
        Gray,Red,Yellow,Pecent_correct,Pecent_nomal,Pecent_error
    }

    private Type mType = Type.Gray;

    private int mMax = 100;
    private int mProgress = 0;
    
    private float strokeWidth;
    
    private Paint bkgPaint;
    private Paint progressPaint;

    /**
     * When true, drawBkg fills with a linear gradient instead of the plain `color` below.
     */
    boolean isjinabian=false;

    int color = Color.parseColor("#ecebf2");




    public AnswerProgressBar(Context context) {
        super(context);
        init();
    }

    public AnswerProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnswerProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        strokeWidth = getResources().getDimension(R.dimen.answer_progressbar_stroke_width);

        bkgPaint = new Paint();
        bkgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBkg(canvas);
        drawProgress(canvas);
    }

    private void drawBkg(Canvas canvas) {
        bkgPaint.setStyle(Paint.Style.FILL);

        if(isjinabian){
            // The gradient coordinates are fixed pixel values and do not depend on the view size.
            LinearGradient min=new LinearGradient(0,100,1000,500,Color.parseColor("#5ceefe"),Color.parseColor("#7f29f9"), Shader.TileMode.MIRROR);
            bkgPaint.setShader(min);
        }else{
            bkgPaint.setColor(color);
        }

        // The rect is inset by strokeWidth on every side inside the padding, so the outline drawn
        // later stays within the view bounds.
        RectF rectF = new RectF(getPaddingLeft()+strokeWidth, getPaddingTop()+strokeWidth,
                getWidth() - getPaddingRight()-strokeWidth,
                getHeight() - getPaddingBottom()-strokeWidth);

        // A corner radius of half the view height makes both ends fully rounded.
        canvas.drawRoundRect(rectF, getHeight()/2, getHeight()/2, bkgPaint);
        // The shader is cleared so that the outline pass below uses the plain dark-gray colour
        // rather than the gradient.
        bkgPaint.setShader(null);

        bkgPaint.setStyle(Paint.Style.STROKE);
        bkgPaint.setColor(Constant.COLOR_DARK_GRAY);
        bkgPaint.setStrokeWidth(getResources().getDimension(R.dimen.answer_progressbar_stroke_width));

        canvas.drawRoundRect(rectF, getHeight()/2, getHeight()/2, bkgPaint);

    }

    private void drawProgress(Canvas canvas){

        // If progress is 0 or less, or max is 0 or less, only the background is drawn. This also
        // avoids dividing by mMax below.
        if(mProgress > 0 && mMax > 0){

            progressPaint.setStyle(Paint.Style.FILL);

            if(mType == Type.Yellow){
                progressPaint.setColor(Constant.COLOR_YELLOW);
            }else if(mType == Type.Red){
                progressPaint.setColor(Constant.COLOR_RED);
            }else if(mType == Type.Pecent_correct){
                progressPaint.setColor(Constant.COLOR_INFLAT_PECENT_CORRECT);
            }else if(mType == Type.Pecent_error){
                progressPaint.setColor(Constant.COLOR_INFLAT_PECENT_ERROR);
            }else if(mType == Type.Pecent_nomal){
                progressPaint.setColor(Constant.COLOR_INFLAT_PECENT_NOMAL);
            }else{
                progressPaint.setColor(Constant.COLOR_GRAY);
            }


            // At exactly max, the fill covers the same rounded rect as the background.
            if(mProgress == mMax){

                RectF rectF = new RectF(getPaddingLeft()+strokeWidth, getPaddingTop()+strokeWidth,
                        getWidth() - getPaddingRight() - strokeWidth,
                        getHeight() - getPaddingBottom()-strokeWidth);

                canvas.drawRoundRect(rectF, getHeight()/2, getHeight()/2, progressPaint);

            }else {

                // The left bound box ends at x = getHeight(). The 180-degree sweep starting at 90
                // degrees draws the left half of the circle, forming the rounded start of the
                // fill.
                RectF arcLeftRectF = new RectF(getPaddingLeft()+strokeWidth, getPaddingTop()+strokeWidth,
                        getHeight(),
                        getHeight() - getPaddingBottom()-strokeWidth);
                canvas.drawArc(arcLeftRectF,90,180,true,progressPaint);


                // The length scales over width minus height, leaving room for the rounded ends.
                // For example, with width 500, height 40 and progress 50 of 100: 50*460/100 = 230,
                // and centerWidth2 = 270.
                int centerWidth = (int)(mProgress*(getWidth()-getHeight())*1.0f/mMax);
                int centerWidth2 = centerWidth+getHeight();

                // The rectangle starts at the half-circle's centre, so it joins the arc without a
                // gap.
                RectF rectF = new RectF(getPaddingLeft()+ getHeight()/2,
                        getPaddingTop()+strokeWidth,
                        centerWidth2 + getPaddingLeft()-strokeWidth-getHeight()/2,

                        getHeight() - getPaddingBottom()-strokeWidth);
                canvas.drawRect(rectF, progressPaint);

                RectF rectF1 = new RectF(getPaddingLeft()+strokeWidth, getPaddingTop()+strokeWidth,
                        getWidth()- getPaddingRight()-strokeWidth,
                        getHeight() - getPaddingBottom()-strokeWidth);

                // The outline is redrawn on top so the partial fill does not cover the border.
                bkgPaint.setStyle(Paint.Style.STROKE);
                bkgPaint.setColor(Constant.COLOR_DARK_GRAY);
                bkgPaint.setStrokeWidth(getResources().getDimension(R.dimen.answer_progressbar_stroke_width));

                canvas.drawRoundRect(rectF1, getHeight()/2, getHeight()/2, bkgPaint);

            }

        }

    }
    /**
     * No invalidate here, so the new colour or gradient choice appears only when something else
     * triggers a redraw.
     */
    public void setColor(int color,boolean isjinabian){
        this.color = color;
        this.isjinabian = isjinabian;
    }
    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setType(Type type){
        mType = type;
        invalidate();
    }
}
