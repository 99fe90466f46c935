/*
 * Runs the friend screen's contacts work behind a runtime check for the read and write contacts
 * permissions. If the permissions are already held, the check-and-run entry point calls
 * needsPermissionContacts directly. Otherwise it shows the activity's rationale or requests the
 * permissions under a fixed request code. The activity must forward its onRequestPermissionsResult
 * here, so that the outcome reaches needsPermissionContacts, onNeverAskAgainContacts or
 * onPermissionDeniedContacts.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FriendActivityPermissionsDispatcher {

    /**
     * Only this request code is handled in onRequestPermissionsResult; any other code falls
     * through to the no-op default.
     */
    private static final int REQUEST_NEEDSPERMISSIONCONTACTS = 1;

    private static final String[] PERMISSION_NEEDSPERMISSIONCONTACTS =
            new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

    private FriendActivityPermissionsDispatcher() {
    }

    static void needsPermissionContactsWithPermissionCheck(FriendActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONCONTACTS)) {
            target.needsPermissionContacts();
        } else {
            // On the rationale path the activity receives a PermissionRequest and must call
            // proceed to request the permissions or cancel to treat them as denied.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONCONTACTS)) {
                target.onShowRationaleContacts(new FriendActivityNeedsPermissionContactsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONCONTACTS, REQUEST_NEEDSPERMISSIONCONTACTS);
            }
        }
    }

    static void onRequestPermissionsResult(FriendActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSIONCONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionContacts();
                } else {
                    // After a denial, no rationale means the system will not ask again, so that
                    // case gets its own callback instead of the plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONCONTACTS)) {
                        target.onNeverAskAgainContacts();
                    } else {
                        target.onPermissionDeniedContacts();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly so that a pending rationale does not keep it alive; proceed and
     * cancel both return quietly once the activity is gone.
     */
    private static final class FriendActivityNeedsPermissionContactsPermissionRequest implements PermissionRequest {

        private final WeakReference<FriendActivity> weakTarget;

        private FriendActivityNeedsPermissionContactsPermissionRequest(FriendActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FriendActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONCONTACTS, REQUEST_NEEDSPERMISSIONCONTACTS);
        }

        @Override
        public void cancel() {
            FriendActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedContacts();
        }
    }
}
