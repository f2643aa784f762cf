/*
 * Started by RealRxPermission with one permission name in its intent. It shows the system dialog
 * once, passes each answer to the shared RealRxPermission, then finishes.
 */
package com.vanniktech.rxpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Invisible screen that shows the system permission dialog and reports its answer.
 */
public final class ShadowActivity extends Activity {
  static final String ARG_PERMISSION = "arg-permission";
  private static final int REQUEST_CODE = 42;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String permission = getIntent().getStringExtra(ARG_PERMISSION);
    // With no name, or below API 23, it closes at once and reports nothing.
    if (permission == null || Build.VERSION.SDK_INT < 23) {
      finish();
    } else if (savedInstanceState == null) {
      requestPermissions(new String[] { permission }, REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    for (int i = 0; i < permissions.length; i++) {
      // A missing grant result for an index counts as denied.
      boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
      RealRxPermission.getInstance(this).onResult(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i]));
    }
    finish();
  }
}
