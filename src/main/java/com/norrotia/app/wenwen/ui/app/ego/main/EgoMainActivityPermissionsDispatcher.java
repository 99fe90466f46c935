/*
 * Gates EgoMainActivity's overlay feature on the draw-over-other-apps permission. The check method
 * either proceeds at once or opens the system settings screen. The activity must pass its activity
 * result back to onActivityResult, which checks again and calls the granted or denied callback.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permissions.dispatcher.PermissionUtils;

final class EgoMainActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDSPERMISSIONALERTWINDOW = 0;

  private static final String[] PERMISSION_NEEDSPERMISSIONALERTWINDOW = new String[] {"android.permission.SYSTEM_ALERT_WINDOW"};

  private EgoMainActivityPermissionsDispatcher() {
  }

  static void needsPermissionAlertWindowWithPermissionCheck(EgoMainActivity target) {
    // A granted SYSTEM_ALERT_WINDOW or overlay access given in settings is enough to go ahead; the
    // user is sent to settings only when both are missing.
    if (!PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONALERTWINDOW) && !Settings.canDrawOverlays(target)) {
      // 跳转到开启界面
      Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + target.getPackageName()));
      target.startActivityForResult(intent, REQUEST_NEEDSPERMISSIONALERTWINDOW);
    } else {
      target.needsPermissionAlertWindow();
    }
  }

  /**
   * Only request code 0, the one used above, is acted on. The result code and intent data are not
   * read, because the user's choice is read back from the permission state itself.
   */
  static void onActivityResult(EgoMainActivity target, int requestCode) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSIONALERTWINDOW:
               if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONALERTWINDOW) || Settings.canDrawOverlays(target)) {
          target.needsPermissionAlertWindow();
        } else {
                target.onPermissionDeniedAlertWindow();
        }
        break;
      default:
        break;
    }
  }
}
