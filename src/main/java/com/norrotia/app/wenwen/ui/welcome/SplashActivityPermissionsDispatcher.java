/*
 * Runs the storage permission flow for SplashActivity. needsPermissionStorageWithPermissionCheck
 * calls needsPermissionStorage at once when both storage permissions are already held. Otherwise
 * it either passes a PermissionRequest to the activity's rationale callback or asks the system
 * directly. The activity must forward its permission results to onRequestPermissionsResult, which
 * matches the shared request code and calls the granted, denied or never-ask-again callback.
 */
package com.norrotia.app.wenwen.ui.welcome;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {

  /**
   * The same code is used by the direct request, by the rationale proceed path and by the result
   * switch, so results carrying any other code are ignored.
   */
  private static final int REQUEST_NEEDSPERMISSIONSTORAGE = 3;

  /**
   * The check passes only when every entry is granted, so both permissions must be held before
   * needsPermissionStorage runs.
   */
  private static final String[] PERMISSION_NEEDSPERMISSIONSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void needsPermissionStorageWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONSTORAGE)) {
      target.needsPermissionStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONSTORAGE)) {
        target.onShowRationaleStorage(new SplashActivityNeedsPermissionStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONSTORAGE, REQUEST_NEEDSPERMISSIONSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSIONSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needsPermissionStorage();
        } else {
          // After a denial, a false rationale flag is read as "never ask again", and true is read
          // as a plain denial that can be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONSTORAGE)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDeniedStorage();
          }
        }
      break;
      default:
      break;
    }
  }

  private static final class SplashActivityNeedsPermissionStoragePermissionRequest implements PermissionRequest {

    /**
     * The weak reference keeps a pending request from holding the activity alive; if the activity
     * has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityNeedsPermissionStoragePermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<SplashActivity>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONSTORAGE, REQUEST_NEEDSPERMISSIONSTORAGE);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDeniedStorage();
    }
  }
}
