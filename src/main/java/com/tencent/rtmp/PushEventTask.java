/*
 * A Runnable that carries an event code and its Bundle for an owner j and acts on them when run.
 * For some codes it pushes new settings into the owner's config e_3 and whichever of d, l or t is
 * set, or it falls back to reapplying e_3. Afterwards it forwards the event to the owner's h
 * through onPushEvent. An early return skips that forwarding.
 */
package com.tencent.rtmp;

import android.os.Bundle;

import com.tencent.rtmp.video.ai;

final class PushEventTask implements Runnable {
    final j owner;
    final int event;
    final Bundle params;

    PushEventTask(j owner, int event, Bundle params) {
        this.owner = owner;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        int type;
        int bitrate;
        int resolution;
        // Event 1005 is handled only while owner.o is true. Bitrate defaults to 0 and resolution
        // to −1, and a negative resolution returns before the event is forwarded to h.
        if(event == 1005 && owner.o) {
            bitrate = this.params.getInt("EVT_PARAM1", 0);
            resolution = this.params.getInt("EVT_PARAM2", -1);
            if(resolution < 0) {
                return;
            }

            // The new values go into e_3 first, so any later rebuild from e_3 sees them.
            if(owner.e_3 != null) {
                owner.e_3.mVideoResolution = resolution;
            }

            if(owner.e_3 != null) {
                owner.e_3.mVideoBitrate = bitrate;
            }

            ai.b publishParams;
            // Only the first match applies, in this order: d, then l (which also needs e_3), then
            // t. The branches are exclusive, unlike the 1006 case.
            if(owner.d != null) {
                publishParams = j.access$4000(owner, false, false);
                publishParams.D = owner.d.b();
                owner.d.a(publishParams);
                TXLog.w("TXLivePublisher", "switch mScreenCapture resolution to " + resolution + ",bitrate to " + bitrate);
            } else if(owner.l != null && owner.e_3 != null) {
                owner.n();
                // If l is null after n(), it is fetched again from j before being used below.
                if(owner.l == null) {
                    owner.l = owner.j.getBeautySurfaceView();
                }

                owner.j.setUseBeautyView(true);
                // m == −1 leaves the mirror setting alone. 1 sets it to true, and any other value
                // sets it to false.
                if(owner.m != -1) {
                    owner.e_3.mVideoEncoderXMirror = owner.m == 1?true:false;
                }

                owner.i.post(new q(this));
                // The beauty and whitening levels are reapplied from e_3 to l.
                owner.l.b(owner.e_3.mBeautyLevel);
                owner.l.c(owner.e_3.mWhiteningLevel);
                com.tencent.rtmp.video.e.h();
                com.tencent.rtmp.video.e.i();
                TXLog.w("TXLivePublisher", "switch mBeautySurface resolution to " + resolution + ",bitrate to " + bitrate);
            } else if(owner.t != null) {
                // For t, the second flag depends on owner.s not being 3. d and l always use false,
                // false.
                publishParams = j.access$4000(owner, true, owner.s != 3);
                publishParams.D = owner.t.c();
                owner.t.a(publishParams);
                TXLog.w("TXLivePublisher", "switch mRawBufferPublisher resolution to " + resolution + ",bitrate to " + bitrate);
            }
        } else if(event == 1006 && owner.o) {
            bitrate = this.params.getInt("EVT_PARAM1", 0);
            if(owner.e_3 != null) {
                owner.e_3.mVideoBitrate = bitrate;
            }

            if(owner.d != null) {
                owner.d.a(bitrate);
                TXLog.w("TXLivePublisher", "change mScreenCapture bitrate to " + bitrate);
            }

            if(owner.l != null) {
                owner.l.d(bitrate);
                TXLog.w("TXLivePublisher", "change mBeautySurface bitrate to " + bitrate);
            }

            if(owner.t != null) {
                owner.t.a(bitrate);
                TXLog.w("TXLivePublisher", "change mRawBufferPublisher bitrate to " + bitrate);
            }
        } else if(event == -1310) {
            owner.k();
        } else if(event == 1103) {
            // Event 1103 turns off hardware acceleration in e_3 and reapplies the whole config
            // through a.
            owner.e_3.setHardwareAcceleration(false);
            owner.a(owner.e_3);
        } else if(event == 1106) {
            // type = 1 records that some active path was switched. It is reset to 0 only when
            // l.m(), d.b() and t.c() all fail, in that order.
            type = 1;

            // switch the active encoder to software; if none is active, restart with the config
            switchToSoftEncode:
            {
                ai.b softParams;
                if(owner.l != null && owner.l.m()) {
                    softParams = j.access$4000(owner, false, false);
                    // Parameters are rebuilt with D forced to false, then given to the first path
                    // whose check passed.
                    softParams.D = false;
                    owner.l.b(softParams);
                    break switchToSoftEncode;
                }

                if(owner.d != null && owner.d.b()) {
                    softParams = j.access$4000(owner, false, false);
                    softParams.D = false;
                    owner.d.a(softParams);
                    break switchToSoftEncode;
                }

                if(owner.t != null && owner.t.c()) {
                    softParams = j.access$4000(owner, false, false);
                    softParams.D = false;
                    owner.t.a(softParams);
                } else {
                    type = 0;
                }
            }

            // With no active path to switch, this falls back to the same config reapply as event
            // 1103.
            if(type == 0) {
                owner.e_3.setHardwareAcceleration(false);
                owner.a(owner.e_3);
            }
        }

        // Every event, handled or not, reaches h when it is set. Event −1307 also calls
        // access$5700 first.
        if(owner.h != null) {
            if(event == -1307) {
                j.access$5700(owner);
            }

            owner.h.onPushEvent(event, this.params);
        }
    }
}
