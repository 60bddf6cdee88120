/*
 * An image view that rotates itself to follow a finger dragged around its centre. Each move gets
 * the touch angle from calcAngle and takes its difference from the previous angle. A jump across
 * the 0/360 boundary is folded back into a small step, and the step is added to an unbounded
 * total. The total is then applied with setRotation and passed to the listener, so two full
 * clockwise turns report 720.
 */
package com.weltatra.jiepai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PerfectAdsorbRotateKnob extends AppCompatImageView {

    private float rotateAngle = 0;
    private float currentAngle;

    private OnAngleChangeListener onAngleChangeListener;

    public PerfectAdsorbRotateKnob(Context context) {
        super(context);
        initView();
    }

    public PerfectAdsorbRotateKnob(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PerfectAdsorbRotateKnob(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // 初始化：可点击、可获取焦点
    private void initView() {
        setClickable(true);
        setFocusable(true);
    }


    // 角度计算：触摸点相对控件中心的角度（度）
    private float calcAngle(float touchX, float touchY) {
        float w = getWidth();
        float h = getHeight();
        float x = touchX - w / 2;
        float y = touchY - h / 2;

        double res;
        if (x != 0) {
            float tan = Math.abs(y / x);
            if (x > 0) {  // 右半边（0~90度 或 270~360度）
                res = y >= 0 ? Math.atan(tan) : 2 * Math.PI - Math.atan(tan);
            } else {      // 左半边（90~270度）
                res = y >= 0 ? Math.PI - Math.atan(tan) : Math.PI + Math.atan(tan);
            }
        } else {
            // x=0时，y>0=90度，否则=-90度，避免除0
            res = y > 0 ? Math.PI / 2 : -Math.PI / 2;
        }
        // Touch points arrive in the view's own rotated frame, so the rotation is added back to
        // get the angle on screen.
        return (float) (res * 180 / Math.PI) + getRotation();
    }

    // 累加角度，支持无限旋转
    private void increaseAngle(float delta) {
        rotateAngle += delta;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Sets the baseline, so the first move is measured from the press point.
                currentAngle = calcAngle(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                float newAngle = calcAngle(event.getX(), event.getY());
                float deltaAngle = newAngle - currentAngle;

                // 优化跨象限跳跃补偿：正负360度无缝修正
                if (deltaAngle < -270) {
                    deltaAngle += 360;
                } else if (deltaAngle > 270) {
                    deltaAngle -= 360;
                }

                increaseAngle(deltaAngle);
                currentAngle = newAngle;

                // 旋转（中心点旋转）
                setRotation(rotateAngle);
                invalidate();

                if (onAngleChangeListener != null) {
                    onAngleChangeListener.onAngleChange(rotateAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // rotateAngle is kept, so a new drag continues from where the last one stopped.
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 外部设置角度变化监听 */
    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.onAngleChangeListener = listener;
    }

    /** 角度回调接口 */
    public interface OnAngleChangeListener {
        void onAngleChange(float totalAngle);
    }
}
