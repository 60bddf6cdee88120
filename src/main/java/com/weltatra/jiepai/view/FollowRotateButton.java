/*
 * A circular dial view: dragging a finger around its centre rotates a background bitmap and moves
 * an integer BPM between 60 and 400 at one BPM per 10 degrees. onTouchEvent turns each move into
 * an angle delta, adds it to mTotalAngle for drawing, and hands it to updateBpmFromAngleDelta.
 * That method plays a short notice sound and calls the listener whenever the rounded BPM changes.
 * The bitmap from setBackgroundImage is scaled once the view has a size, and onDraw draws nothing
 * until the scaled copy exists. onDetachedFromWindow recycles both bitmaps and releases the
 * SoundPool.
 */
package com.weltatra.jiepai.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;

/**
 * 跟手旋转的按钮：支持拖动调节BPM，BPM变化时播放提示音
 * 核心功能：
 * 1. 触摸拖动：顺时针旋转加BPM，逆时针旋转减BPM
 * 2. 画面旋转：按钮背景随拖动角度同步旋转
 * 3. 音效播放：提示音用SoundPool播放
 */
public class FollowRotateButton extends View {
    // 提示音用SoundPool（专攻短音效）
    private SoundPool mSoundPool;

    // BPM核心配置
    private int mCurrentBPM; // 当前BPM（整数值）
    private float mCurrentBpmFloat; // 当前BPM的浮点值（减少四舍五入误差）
    private int mInitialBPM; // 初始BPM（从外部设置）
    /**
     * A full turn of 360° therefore moves the BPM by 36.
     */
    private static final float DEGREES_PER_BPM = 10f; // 每BPM对应的旋转角度（正=顺时针加，负=逆时针减）
    private static final float TOUCH_THRESHOLD = 1f; // 触摸灵敏度（过滤1像素以内的抖动）
    /**
     * Compared against mLastDrawAngle in onTouchEvent to decide whether a redraw is worth asking
     * for.
     */
    private static final float ANGLE_CHANGE_THRESHOLD = 0.3f; // 角度变化阈值（避免0.3度以内的无效刷新）

    // 触摸旋转核心变量
    private float mTotalAngle = 0f; // 按钮总旋转角度（驱动BPM和画面旋转）
    private float mLastTouchX, mLastTouchY; // 上一次触摸点坐标
    private float mLastRadian = 0f; // 上一次触摸点相对于中心的弧度（核心：弧度差计算基准）
    private boolean mIsFirstTouch = true; // 首次触摸标志（避免初始弧度突变）

    // 自定义画笔
    private final Paint mBgPaint; // 按钮背景画笔
    private final int mTouchSlop; // 最小触发拖动的滑动距离（px）

    // 提示音效ID（SoundPool管理）
    private int mNoticeSoundId; // 提示音效ID（0表示未加载）

    // 位图与绘制相关
    private Bitmap mBgBitmap, mScaledBitmap; // 原始/缩放后的背景位图（缩放适配控件，避免拉伸）
    private final RectF mImageRect; // 位图绘制区域（控件整体尺寸）
    /**
     * mBtnRadius is only tested for being positive in onDraw; the touch angle math uses the centre
     * alone.
     */
    private float mCenterX, mCenterY, mBtnRadius; // 控件中心坐标、圆形底盘半径（用于旋转/触摸计算）
    private static final float BTN_MARGIN = 0f; // 边距=0（圆形占满控件，无额外留白）
    private final Matrix mImageMatrix; // 位图缩放矩阵，用于缩放

    // 角度绘制平滑优化：记录上一次绘制角度
    private float mLastDrawAngle = 0f;

    // 监听接口：BPM变化时回调（每10°变化1BPM）
    public interface OnBpmChangeListener {
        void onBpmChange(int newBpm);
    }

    private OnBpmChangeListener mOnBpmChangeListener; // BPM变化监听

    // 最小/最大BPM限制
    private static final int MIN_BPM = 60;
    private static final int MAX_BPM = 400;

    // 构造方法
    public FollowRotateButton(Context context) {
        this(context, null);
    }

    public FollowRotateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowRotateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();

        // 初始化画笔（抗锯齿+防抖动，保证画面平滑）
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setFilterBitmap(true);
        mBgPaint.setDither(true);
        mBgPaint.setAntiAlias(true);

        // 初始化位图绘制区域和矩阵
        mImageRect = new RectF();
        mImageMatrix = new Matrix();

        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, mBgPaint); // 硬件加速，提升绘制效率
        setClickable(true);
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);

        // 初始化声音资源
        initSoundPool();
    }

    /**
     * 初始化提示音用SoundPool
     */
    private void initSoundPool() {
        // 新版SoundPool初始化（1个流，一次只播一个音效）
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .build();
        // SoundPool loads asynchronously, so a play attempted right after construction may be
        // silent until loading finishes.
        loadNoticeSound(); // 加载提示音到SoundPool

    }

    /**
     * 加载提示音（从assets读取非压缩wav）
     */
    private void loadNoticeSound() {
        if (getContext() == null || mSoundPool == null) return;

        try {
            AssetFileDescriptor afd = getContext().getAssets().openFd("beat/notice.wav");
            // On IOException the id is set to 0, which makes playNoticeSound skip playback and
            // lets onSizeChanged try the load again.
            mNoticeSoundId = mSoundPool.load(afd, 1);
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
            mNoticeSoundId = 0;
        }
    }

    /**
     * 播放提示音（整数BPM变化时触发）
     */
    private void playNoticeSound() {
        if (mSoundPool != null && mNoticeSoundId > 0) {
            // Arguments are left and right volume 1, priority 1, no loop, and normal playback
            // rate; the pool allows one stream at a time.
            mSoundPool.play(mNoticeSoundId, 1, 1, 1, 0, 1f);
        }
    }

    /**
     * 缩放位图：适配控件尺寸，避免拉伸变形（等比缩放，填满控件）
     */
    private void scaleBitmapToViewSize() {
        if (mBgBitmap == null || getWidth() <= 0 || getHeight() <= 0) return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bgWidth = mBgBitmap.getWidth();
        int bgHeight = mBgBitmap.getHeight();

        // 计算等比缩放系数（取宽/高缩放系数的较大值，确保填充控件）
        float scale = Math.max((float) viewWidth / bgWidth, (float) viewHeight / bgHeight);

        // 生成缩放矩阵
        mImageMatrix.reset();
        mImageMatrix.postScale(scale, scale);

        // 生成缩放后的位图
        mScaledBitmap = Bitmap.createBitmap(mBgBitmap, 0, 0, bgWidth, bgHeight, mImageMatrix, true);
    }

    /**
     * 根据角度差计算并更新BPM（角度核心逻辑）
     * 每DEGREES_PER_BPM角度对应1BPM，整数BPM变化时触发提示音
     */
    private void updateBpmFromAngleDelta(float angleDelta) {
        // 计算新BPM（浮点值，避免四舍五入丢失精度）
        float newBpmFloat = mCurrentBpmFloat + (angleDelta / DEGREES_PER_BPM);
        // 限制范围（60-400BPM）
        newBpmFloat = Math.max(MIN_BPM, Math.min(MAX_BPM, newBpmFloat));
        // 转换为整数（控件显示用）
        int newBpm = Math.round(newBpmFloat);

        // BPM变化时才更新（过滤整数BPM不变的浮点波动）
        if (newBpm != mCurrentBPM) {
            mCurrentBpmFloat = newBpmFloat;
            mCurrentBPM = newBpm;
            // 触发提示音
            playNoticeSound();

            // 回调监听
            if (mOnBpmChangeListener != null) {
                mOnBpmChangeListener.onBpmChange(mCurrentBPM);
            }
        }

        // 仅更新浮点BPM值（保留精度）
        mCurrentBpmFloat = newBpmFloat;
    }

    /**
     * 控件尺寸变化：计算中心、半径、位图绘制区域
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算控件中心坐标（旋转和触摸计算的基准点）
        mCenterX = w / 2f;
        mCenterY = h / 2f;
        mBtnRadius = Math.min(w, h) / 2f - BTN_MARGIN; // 底盘半径（占满控件，扣除边距）

        mImageRect.set(0, 0, w, h);

        if (mBgBitmap != null) scaleBitmapToViewSize();

        // setBpm clamps to at least 60, so 0 here means setBpm was never called; the first layout
        // then defaults to 260 without calling the listener.
        if (mInitialBPM == 0) {
            mInitialBPM = 260;
            mCurrentBpmFloat = 260;
            mCurrentBPM = 260;
        }

        // 重新加载提示音（确保SoundPool资源正常）
        if (mSoundPool != null && mNoticeSoundId == 0) {
            loadNoticeSound();
        }
    }

    /**
     * 绘制核心：背景直接绘制+旋转，简化逻辑提升效率
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both a measured size and a scaled bitmap are needed; without setBackgroundImage the view
        // stays blank.
        if (mBtnRadius <= 0 || mScaledBitmap == null) return;

        // 直接绘制旋转后的背景
        canvas.save();
        // Positive canvas rotation is clockwise, matching atan2 with y growing downward, so
        // clockwise finger motion turns the image clockwise.
        canvas.rotate(mTotalAngle, mCenterX, mCenterY); // 按总角度旋转画布
        canvas.drawBitmap(mScaledBitmap, null, mImageRect, mBgPaint);
        canvas.restore();

        // 记录上一次绘制角度（供onTouchEvent判断是否需要刷新）
        mLastDrawAngle = mTotalAngle;
    }

    /**
     * 触摸处理：核心为弧度差计算，兼顾方向与数值
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = x;
                mLastTouchY = y;
                // 计算初始触摸点弧度（相对于控件中心）
                mLastRadian = (float) Math.atan2(y - mCenterY, x - mCenterX);
                mIsFirstTouch = true;
                // 拖动时不让父布局（滚动页面）拦截触摸
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                // 1. 计算当前触摸点相对于中心的弧度（-π ~ π）
                float currentRadian = (float) Math.atan2(y - mCenterY, x - mCenterX);

                // 2. 过滤微小移动（避免抖动）
                float deltaX = Math.abs(x - mLastTouchX);
                float deltaY = Math.abs(y - mLastTouchY);
                // The early return leaves the last touch point unchanged, so slow movement keeps
                // adding up until one axis passes 1 px and is then handled.
                if (deltaX < TOUCH_THRESHOLD && deltaY < TOUCH_THRESHOLD) return true;

                // 3. 首次触摸仅记录状态
                if (mIsFirstTouch) {
                    mLastRadian = currentRadian;
                    mIsFirstTouch = false;
                } else {
                    // 4. 计算弧度差（当前-上一次），处理π附近突变
                    float radianDelta = currentRadian - mLastRadian;
                    // Example: the previous angle is 3.0 rad on the left side and the finger moves
                    // clockwise past it to -3.0 rad. The raw delta is -6.0, and adding 2π gives
                    // +0.28 rad, about +16°, or +1.6 BPM.
                    if (radianDelta > Math.PI) {
                        radianDelta -= 2 * Math.PI; // 逆时针超过π→负值
                    } else if (radianDelta < -Math.PI) {
                        radianDelta += 2 * Math.PI; // 顺时针超过π→正值
                    }
                    float angleDelta = (float) Math.toDegrees(radianDelta);

                    // 5. 更新总角度（累加弧度差对应的角度）
                    mTotalAngle += angleDelta;

                    // 6. 更新上一次弧度（核心：基准更新，避免累积误差）
                    mLastRadian = currentRadian;

                    // 7. 更新BPM（按弧度差角度计算）
                    updateBpmFromAngleDelta(angleDelta);
                }

                // 8. 角度变化超过阈值才刷新画面（避免无效绘制）
                if (Math.abs(mTotalAngle - mLastDrawAngle) > ANGLE_CHANGE_THRESHOLD) {
                    invalidate();
                }

                // 9. 更新上一次触摸点（用于下一次滑动距离判断）
                mLastTouchX = x;
                mLastTouchY = y;
                return true;
            // The state is left as is, so the next drag continues from the current rotation and
            // the fractional BPM.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 公开方法：加载背景位图（缩放适配控件）
     */
    public void setBackgroundImage(int resId) {
        // Old bitmaps are recycled first. If decodeResource returns null, both fields stay null
        // and onDraw draws nothing.
        if (mBgBitmap != null && !mBgBitmap.isRecycled()) {
            mBgBitmap.recycle();
            mBgBitmap = null;
        }
        if (mScaledBitmap != null && !mScaledBitmap.isRecycled()) {
            mScaledBitmap.recycle();
            mScaledBitmap = null;
        }

        mBgBitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (mBgBitmap == null) return;

        // mCenterX is only positive after onSizeChanged has run; before that, scaling waits for
        // onSizeChanged.
        if (mCenterX > 0 && mCenterY > 0) scaleBitmapToViewSize();
        invalidate();
    }

    /**
     * 公开方法：设置BPM（限制在60-400范围内，并回调监听）
     */
    public void setBpm(int bpm) {
        // Example: 500 becomes 400. The listener is called even when the value is unchanged, no
        // sound plays, and mTotalAngle is left alone, so the dial image does not move.
        bpm = Math.max(MIN_BPM, Math.min(MAX_BPM, bpm));
        this.mInitialBPM = bpm;
        this.mCurrentBpmFloat = bpm; // 浮点值同步
        this.mCurrentBPM = bpm; // 整数值

        // 刷新画面
        invalidate();
        // 回调监听
        if (mOnBpmChangeListener != null) {
            mOnBpmChangeListener.onBpmChange(mCurrentBPM);
        }
    }

    /**
     * 获取当前BPM
     */
    public int getCurrentBpm() {
        return mCurrentBPM;
    }

    /**
     * 提供设置BPM监听的方法
     */
    public void setOnBpmChangeListener(OnBpmChangeListener listener) {
        this.mOnBpmChangeListener = listener;
    }

    /**
     * 资源回收：控件从窗口移除时调用，避免内存泄漏
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 回收位图
        if (mBgBitmap != null && !mBgBitmap.isRecycled()) {
            mBgBitmap.recycle();
            mBgBitmap = null;
        }
        if (mScaledBitmap != null && !mScaledBitmap.isRecycled()) {
            mScaledBitmap.recycle();
            mScaledBitmap = null;
        }

        // 释放画笔、缓存
        mBgPaint.reset();
        setDrawingCacheEnabled(false);

        // After release the field is null, so later calls to playNoticeSound and loadNoticeSound
        // do nothing.
        if (mSoundPool != null) {
            if (mNoticeSoundId > 0) mSoundPool.unload(mNoticeSoundId);
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
