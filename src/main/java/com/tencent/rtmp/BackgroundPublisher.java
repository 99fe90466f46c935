/*
 * Keeps a paused push alive by sending a still image and silent audio from its own HandlerThread
 * until a deadline, then runs a completion task. setConfig must come before start: it fixes the
 * audio frame duration, and start reads the frame rate, pause length, image and the mPauseFlag
 * bits from the config. With no config, start sets up the thread and deadline but schedules
 * nothing. PublishHandler reschedules its own messages until pauseEndTime passes, and stop, or the
 * next start, clears pending messages and quits the thread.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BackgroundPublisher {

    /**
     * The value is the simple name of the inner handler class, "PublishHandler", not this class.
     */
    private static final String TAG = PublishHandler.class.getSimpleName();

    /**
     * These message codes separate the self-repeating video and audio loops that share one
     * handler.
     */
    private final int videoMsgWhat = 1001;
    private final int audioMsgWhat = 1002;

    private Context context;

    /**
     * Used when the config gives no positive mPauseTime: 300 seconds.
     */
    private final int defaultPauseSeconds = 5 * 60;
    private final int defaultFrameIntervalMs = 100;
    private final int audioSendIntervalMs = 3;
    /**
     * Always overwritten in start, either by the clamped config frame rate or by
     * defaultFrameIntervalMs.
     */
    private int frameIntervalMs = 300;

    private Bitmap pauseBitmap = null;
    /**
     * This is an absolute wall-clock time in ms. Both loops stop rescheduling once it passes.
     */
    private long pauseEndTime = 0;

    private TXLivePushConfig config;

    public interface FrameListener{
        public void onFrame(byte[] data, int width, int height);
    }

    private boolean running = false;

    private PublishHandler handler;
    protected Runnable task;

    /**
     * Created lazily on first use, then reused for every silent frame.
     */
    private byte[] silentPcm = null;
    /**
     * Marks the time already covered by silent frames. Any leftover below one frame is carried
     * forward, not dropped.
     */
    private long lastAudioTimeMs = 0;
    /**
     * Derived in setConfig as 1024000 / sample rate. Integer division gives 21 ms at 48000 Hz.
     */
    private int audioFrameDurationMs = 0;                        //ms

    private FrameListener frameListener = null;

    private HandlerThread handlerThread;

    private class PublishHandler extends Handler{

        public PublishHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == videoMsgWhat){
                try {
                    if(pauseBitmap != null && !pauseBitmap.isRecycled()){
                        int width = pauseBitmap.getWidth();
                        int height = pauseBitmap.getHeight();
                        // The buffer holds 4 bytes per pixel. The whole frame is copied into a
                        // fresh array for each callback, so the listener may keep it.
                        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height << 2);
                        pauseBitmap.copyPixelsToBuffer(buffer);
                        buffer.rewind();
                        byte[] dst = new byte[buffer.remaining()];
                        buffer.get(dst);

                        if(frameListener != null){
                            frameListener.onFrame(dst, width, height);
                        }
                    }

                    // Only the video loop runs the task, and only once the deadline has passed.
                    // The task is then cleared so it cannot run twice.
                    if(System.currentTimeMillis() < pauseEndTime){
                        sendEmptyMessageDelayed(videoMsgWhat, frameIntervalMs);                   //send next frame
                    }
                    else{                                                                         //pause time over
                        if(task != null){
                            task.run();
                        }
                        task = null;
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
            else if(msg.what == audioMsgWhat){
                long currentTime = System.currentTimeMillis();
                // Sends as many whole silent frames as the elapsed time covers. At 21 ms per
                // frame, 50 ms elapsed sends 2 frames, and lastAudioTimeMs moves to current − 8,
                // keeping the 8 ms remainder for the next tick.
                if(currentTime - lastAudioTimeMs >= audioFrameDurationMs){
                    int duration = (int) ((currentTime - lastAudioTimeMs)/audioFrameDurationMs);
                    for (int i = 0; i < duration; i++) {
                        if(silentPcm == null){
                            silentPcm = new byte[2048];
                            Arrays.fill(silentPcm, (byte) 0);
                        }
                        TXRtmpApi.sendAudioWithPCM(silentPcm, true, true); //send silent

                    }

                    lastAudioTimeMs = currentTime - (currentTime - lastAudioTimeMs) % audioFrameDurationMs;
                }

                if(System.currentTimeMillis() < pauseEndTime){
                    sendEmptyMessageDelayed(audioMsgWhat, audioSendIntervalMs);
                }
            }
        }
    }

    public BackgroundPublisher(Context context){
        this.context = context;
    }

    public final void setFrameListener(FrameListener listener){
        frameListener = listener;
    }

    public final void setConfig(TXLivePushConfig config){
        this.config = config;

        // A sample rate of 0 becomes 48000 here, which also prevents division by zero on the next
        // line.
        if(this.config.mAudioSample == 0){
            this.config.mAudioSample = 48000;
        }
        audioFrameDurationMs = 1024000 / this.config.mAudioSample;
    }

    /**
     * 开始推背景图
     * @param task 背景图推送完成后的任务
     */
    public final void start(Runnable task){
        // Start is ignored while already running. Only stop resets the flag.
        if(running){
            TXLog.w(TAG, "start background publish return when started");
            return;
        }

        this.task = task;
        running = true;

        // Setting this here means the first audio tick counts elapsed time from start, not from a
        // stale earlier value.
        lastAudioTimeMs = System.currentTimeMillis();

        if(config != null && config.mPauseFps > 0){
            // The fps is clamped to 5–20 before conversion. For example, fps 3 gives 200 ms, fps
            // 10 gives 100 ms and fps 30 gives 50 ms.
            frameIntervalMs = 1000 / (config.mPauseFps < 20 ? (config.mPauseFps <= 5 ? 5 : config.mPauseFps) : 20);
        }
        else{
            frameIntervalMs = defaultFrameIntervalMs;
        }

        if(config != null && config.mPauseTime > 0){
            pauseEndTime = (long) (System.currentTimeMillis() + config.mPauseTime * 1000);
        }
        else{
            pauseEndTime = (long) (System.currentTimeMillis() + defaultPauseSeconds * 1000);
        }

        if(config != null && !config.mEnablePureAudioPush){
            try {
                int width = 640, height = 360;
                // Falls back to 640×360 unless the API returns at least two values, read as width
                // then height.
                int bitrates[] = TXRtmpApi.getVideoSize();
                if(bitrates != null && bitrates.length >= 2){
                    width = bitrates[0];
                    height = bitrates[1];
                }

                if (config != null && config.mPauseImg != null) {
                    Bitmap bitmap = config.mPauseImg;
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    // An image with either side over 1920 is dropped, so the black default frame
                    // is used instead.
                    if (h > 1920 || w > 1920) {
                        TXLog.w(TAG, "img size is not supported (" + w + "," + h + ")");
                        bitmap = null;
                    } else {
                        // size the image to cover the video frame, keeping its aspect ratio
                        int scaledWidth;
                        int scaledHeight;
                        // The image is scaled to cover the frame. For a 640×360 frame and a
                        // 1000×1000 image, 0.5625 < 1, so the target is 640×640 (height rounded up
                        // to even). Cropping then takes rows 140 to 499, giving 640×360.
                        if ((float) height / width < (float) h / w) {
                            scaledHeight = width * h / w;
                            if ((scaledHeight & 0x1) != 0) scaledHeight++;
                            if (scaledHeight < height) {
                                scaledHeight = height;
                            }
                            scaledWidth = width;
                        } else {
                            scaledWidth = height * w / h;
                            if ((scaledWidth & 0x1) != 0) scaledWidth++;
                            if (scaledWidth < width) {
                                scaledWidth = width;
                            }
                            scaledHeight = height;
                        }
                        if (bitmap.getWidth() != scaledWidth || bitmap.getHeight() != scaledHeight) {
                            float sw = scaledWidth / (float) bitmap.getWidth();
                            float sh = scaledHeight / (float) bitmap.getHeight();
                            Matrix matrix = new Matrix();
                            matrix.postScale(sw, sh);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        }

                        // crop the centre to the video frame size
                        if((scaledWidth != width || scaledHeight != height) && bitmap != null) {
                            // The crop offsets are half the overflow on each axis, so the cut is
                            // centred.
                            bitmap = Bitmap.createBitmap(bitmap, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height, null, false);
                        }
                    }

                    pauseBitmap = bitmap;
                    if (pauseBitmap != null) {
                        TXLog.w(TAG, "background publish prepare image in config sucess");
                    }
                }

                // A frame-sized black ARGB_8888 bitmap is made when there is no config image or it
                // was rejected. This guarantees a frame for the video loop.
                if (pauseBitmap == null) {
                    TXLog.w(TAG, "background publish img is empty, add default img");
                    ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
                    pauseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    colorDrawable.draw(new Canvas(pauseBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
                TXLog.e(TAG, "init publish img error");
            }
        }

        // Clears any handler and thread left from an earlier run before making new ones.
        releaseThread();
        handlerThread = new HandlerThread("TXBackgroundPublish");
        handlerThread.start();
        handler = new PublishHandler(handlerThread.getLooper());

        // Bit 0x1 of mPauseFlag turns on the video loop, but not for pure audio push. Bit 0x2
        // turns on the audio loop independently.
        if(config != null && !config.mEnablePureAudioPush && (config.mPauseFlag & 0x1) == 0x1){
            handler.sendEmptyMessageDelayed(videoMsgWhat, frameIntervalMs);
        }

        if(config != null && (config.mPauseFlag & 0x2) == 0x2){
            handler.sendEmptyMessageDelayed(audioMsgWhat, 3);
        }

        TXLog.e(TAG, "start background publish with time:" + ((pauseEndTime - System.currentTimeMillis()) / 1000)
                + ", fps:" + (frameIntervalMs));

    }

    /**
     * 停止推背景图
     */
    public final void stop(){
        // The task is not run on stop. Clearing pauseBitmap makes the next start rebuild the image
        // from the config.
        running = false;
        TXLog.e(TAG, "stop background publish");
        releaseThread();
        pauseBitmap = null;
    }

    /**
     * 释放线程
     */
    private void releaseThread(){
        if(handler != null){
            // Pending video and audio messages are removed first so neither loop fires after the
            // thread quits.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if(handlerThread != null){
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
