/*
 * Runs the runtime request for READ_PHONE_STATE on behalf of IndexActivity and turns the outcome
 * into one of its callbacks. requestPermission reports a grant at once, shows the rationale dialog
 * when the system says one is due, or asks directly with request code 0. proceed() on the
 * rationale callback asks with the same code, so every answer reaches the case 0 branch of
 * onRequestPermissionsResult.
 */
package com.lorriro.tiku.mvp.view.activity.index;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhoneStatePermissionHelper {
  private static final String[] PHONE_PERMISSIONS = {"android.permission.READ_PHONE_STATE"};

  static void requestPermission(IndexActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PHONE_PERMISSIONS)) {
      target.onPhonePermissionGranted();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_PERMISSIONS)) {
        target.showPermissionRationaleDialog(new PermissionCallback(target));
      } else {
        ActivityCompat.requestPermissions(target, PHONE_PERMISSIONS, 0);
      }
    }

  }

  static void onRequestPermissionsResult(IndexActivity target, int requestCode, int[] grantResults) {
    // Request codes other than 0 are ignored.
    switch (requestCode) {
      case 0:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // Success, carry on.
          target.onPhonePermissionGranted();
        } else {
          // At least one denied. Was it a "Don't ask again" scenario?
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_PERMISSIONS)) {
            // Permanently denied. Handle appropriately.
            target.onPhonePermissionDenied();
          } else {
            // Regular denial.
            target.onPhonePermissionRefused();
          }
        }
        break;
    }
  }

  private static final class PermissionCallback implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog left open does not keep a finished activity in memory;
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<IndexActivity> activityRef;

    private PermissionCallback(IndexActivity target) {
      activityRef = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      IndexActivity target = activityRef.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PHONE_PERMISSIONS, 0);
    }

    @Override
    public void cancel() {
      IndexActivity target = activityRef.get();
      if (target == null) return;
      target.onPhonePermissionRefused();
    }
  }
}
