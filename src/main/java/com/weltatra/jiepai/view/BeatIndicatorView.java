/*
 * Draws one filled dot per beat, spaced evenly on a circle around the view's centre. The dot at
 * the current beat index is blue and the rest are black. onSizeChanged supplies the centre and
 * circle radius, and until it yields a positive radius onDraw draws nothing. setBeatsPerMeasure
 * and setCurrentBeatIndex only change their field and call invalidate, so the next onDraw rebuilds
 * the whole picture from the two values.
 */
package com.weltatra.jiepai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍子指示器：通过圆点直观指示当前拍子位次
 * 功能：动态显示每小节拍子数（如4个圆点对应4/4拍）、高亮当前播放的拍子圆点
 * 设计特点：
 * 1. 圆点均匀排列在圆周上，位置通过数学计算动态更新（适配不同分辨率/控件尺寸）
 * 2. 高亮圆点使用醒目颜色，未高亮圆点用深色低对比，视觉指向性强
 */
public class BeatIndicatorView extends View {
    // 画笔：绘制未高亮的圆点
    private Paint mDotPaint;
    // 画笔：绘制高亮的当前拍圆点
    private Paint mActiveDotPaint;
    // 圆点半径（像素）
    private float mDotRadius = 12f;
    // 每小节拍子数（如4/4拍为4，动态更新后会影响圆点数量和位置）
    private int mBeatsPerMeasure =4;
    // 当前播放的拍子索引（0基索引，如4拍中索引0-3分别对应四个圆点）
    private int mCurrentBeatIndex =0;
    // 绘制中心坐标及半径（view宽高确定后计算，实现均匀排列圆周）
    private float mCenterX;   // view水平中心x坐标
    private float mCenterY;   // view垂直中心y坐标
    private float mRadius;    // 圆点排列的圆周半径

    public BeatIndicatorView(Context context) {
        this(context, null);
    }

    public BeatIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 核心构造：初始化控件属性
     * @param defStyleAttr 默认样式属性（传给父类）
     */
    public BeatIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 背景透明
        setBackgroundColor(Color.TRANSPARENT);
        init();
    }

    /**
     * 初始化画笔：配置未高亮/高亮圆点的样式
     */
    private void init() {
        // 未高亮圆点画笔：深色（接近黑色）、填充模式，低对比不突兀
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(0xFF000000); // 深黑色圆点

        // 当前拍高亮圆点画笔：醒目颜色（蓝色）、填充模式，指向性强
        mActiveDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mActiveDotPaint.setStyle(Paint.Style.FILL);
        mActiveDotPaint.setColor(0xFF3CB7EA); // 蓝色高亮圆点
    }

    /**
     * 绘制核心：通过三角函数计算每个圆点的位置，均匀排列在圆周
     * 当前拍子使用高亮画笔，其他使用普通画笔
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 未初始化有效半径时不绘制（避免无效计算）
        if (mRadius <= 0) return;

        // 拍子数安全处理：至少1拍，避免角度计算时除0错误
        int beatCount = Math.max(1, mBeatsPerMeasure);
        // 每个圆点之间的角度：360° / 拍子数（如4拍→90°，3拍→120°）
        float angleStep = 360f / beatCount;

        // 遍历绘制每个拍子对应的圆点
        for (int i = 0; i < beatCount; i++) {
            // 1. 计算当前圆点的角度（起始角-90°，让第一个圆点在正上方，更直观）
            float angle = -90 + i * angleStep;
            // 2. 角度转弧度（Java三角函数仅支持弧度）
            double radian = Math.toRadians(angle);
            // 3. 计算圆点圆心坐标（圆心坐标 + 半径*三角函数值）
            float dotX = mCenterX + (float) (mRadius * Math.cos(radian));
            // Example with 4 beats: i=0 gives -90°, cos 0, sin -1, so the dot sits at (cx, cy - r)
            // at the top; i=1 gives 0° on the right. Screen y grows downward, so later beats run
            // clockwise.
            float dotY = mCenterY + (float) (mRadius * Math.sin(radian));

            // 4. 判断当前圆点是否为高亮拍子，选择对应画笔
            boolean isActive = (i == mCurrentBeatIndex);
            // If the beat count was lowered below the stored index (index 3, then 3 beats), no i
            // matches and no dot is highlighted until a valid index arrives.
            Paint paint = isActive ? mActiveDotPaint : mDotPaint;

            // 5. 绘制圆点（圆心 + 半径 + 画笔）
            canvas.drawCircle(dotX, dotY, mDotRadius, paint);
        }
    }

    /**
     * 尺寸变化回调：计算圆点排列的有效半径（确保不超出view边界）
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算view中心坐标（圆点绕此中心排列）
        mCenterX = w / 2f;
        mCenterY = h / 2f;
        // 计算有效半径：取view宽高的最小值的1/2，减去10dp边距（避免圆点贴边）
        float minDimension = Math.min(w, h);
        // Example: a 300x200 px view at density 2 gives min 200, 200/2 - 20 = 80 px; dots of
        // radius 12 then reach 92 px from the centre. A view 20dp or less across gives radius ≤ 0
        // and draws nothing.
        mRadius = minDimension / 2 - dp2px(10f);
    }

    /**
     * 对外方法：更新每小节拍子数（如4/4拍传4，3/4拍传3），重新绘制圆点
     */
    public void setBeatsPerMeasure(int beats) {
        // 确保拍子数合法（至少1拍）
        this.mBeatsPerMeasure = Math.max(1, beats);
        // 刷新绘制（调用onDraw重新绘制所有圆点）
        invalidate();
    }

    /**
     * 对外方法：更新当前播放的拍子索引，重新绘制高亮圆点
     */
    public void setCurrentBeatIndex(int index) {
        // 索引合法性校验：必须在0到拍子数-1范围内（避免无效索引）
        if (index < 0 || index >= mBeatsPerMeasure) return;
        // The range check uses the current beat count, so change the count before passing an index
        // that is only valid for the new count. Out-of-range values are dropped silently and the
        // old highlight stays.
        this.mCurrentBeatIndex = index;
        // 刷新绘制（调用onDraw重新绘制，高亮当前拍圆点）
        invalidate();
    }

    /**
     * 工具方法：dp转px（适配不同屏幕像素密度，保证边距视觉一致）
     * 私有方法：仅控件内部使用
     */
    private float dp2px(float dp) {
        // 从系统资源获取屏幕密度（dp转px的核心参数）
        return dp * getContext().getResources().getDisplayMetrics().density;
    }
}
