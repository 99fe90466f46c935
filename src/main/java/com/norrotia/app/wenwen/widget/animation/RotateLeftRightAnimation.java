/*
 * Each frame, builds a Y-axis rotation with depth from a Camera and writes it into the
 * Transformation's matrix.
 */
package com.norrotia.app.wenwen.widget.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕竖直轴（Y 轴）的左右翻转动画：从 fromDegrees 转到 toDegrees，转轴过 (centerX, centerY)。
 * 转动途中视图先远离（reverse 为 true 时靠近）屏幕、最多 depthZ，首尾深度为 0，
 * 因此几段动画首尾相接时不会跳动。
 */
public class RotateLeftRightAnimation extends Animation {

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private final Camera mCamera = new Camera();

    public RotateLeftRightAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend of the two angles: going from 0 to 90, interpolatedTime 0.5 gives 45.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        // sin(πt) is 0 at both ends and 1 at t = 0.5, so depth peaks at depthZ halfway; reverse
        // flips its sign.
        float depth = mDepthZ * (float) Math.sin(Math.PI * interpolatedTime) * (mReverse ? -1 : 1);
        Matrix matrix = t.getMatrix();
        // The Camera field is reused on every frame, so save and restore keep its state from
        // adding up.
        mCamera.save();
        mCamera.translate(0, 0, depth);
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Moves the pivot: the view is shifted so the centre sits at the origin for the rotation,
        // then shifted back.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
