/*
 * Base activity for storage permission: it holds the permission list, the request code 112 and a
 * result launcher registered at construction with an ActivityListener. onRequestPermissionsResult
 * handles only code 112. When granted, it restarts the splash screen if pendingIntent is set,
 * otherwise it shows a toast; when denied, it shows a dialog that opens this app's system settings
 * page. hasStoragePermission checks all-files access on Android 11 (API 30) and later, and the
 * legacy write permission below that.
 */
package com.cc.documentReader.Pdfreader.activities.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.ActivityListener;

import com.cc.documentReader.Pdfreader.R;

import java.util.Objects;

import theme.ThemeConstants;

public class BaseActivity extends AppCompatActivity {

    /**
     * Both legacy storage permissions, in this order, so a result array has READ at index 0 and
     * WRITE at index 1.
     */
    public final String[] storagePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Only permission results carrying this code are handled here; results with any other code
     * pass through untouched.
     */
    public final int permissionRequestCode;
    /**
     * Raw-typed launcher for the StartActivityForResult contract; its results go to an
     * ActivityListener built with 1 and this activity.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * When non-null at grant time, a grant relaunches the splash screen instead of showing a
     * toast.
     */
    public Intent pendingIntent;

    {
        permissionRequestCode = 112;


    }



    {
        final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityListener callback = new ActivityListener(1, this);

        // Register the activity result launcher
        // Registration runs in an instance initializer, so it happens during construction, before
        // the activity reaches STARTED, which the registry requires.
        permissionLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // is ignored; otherwise only the first entry decides.
            if (grantResults.length > 0) {
                boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (permissionGranted) {
                    if (pendingIntent != null) {
                        // The splash screen is started fresh and this activity finishes, so it
                        // does not stay in the back stack.
                        startActivity(new Intent(this, SplashScreenActivity.class));
                        finish();
                    } else {
                        Toast.makeText(
                                        this,
                                        getResources()
                                                .getString(R.string.permission_granted),
                                        Toast.LENGTH_LONG)
                                .show();
                    }
                    // File system permission granted
                } else {
                    final AlertDialog dialog = new AlertDialog.Builder(this).create();
                    final View dialogView = getLayoutInflater().inflate(R.layout.dialog_permission_required, null);

                    // A transparent window background leaves only the inflated layout's own
                    // drawing visible; requireNonNull throws if the dialog has no window.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final LinearLayout openSettings = dialogView.findViewById(R.id.open_settings);
                    openSettings.setOnClickListener(v -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a URI of the form "package:<this app's package>", which points
                        // the details screen at this app.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        // The dialog closes once settings are opened, so returning to the app does
                        // not show it again.
                        dialog.dismiss();
                    });

                    // The custom view is handed to the dialog before show().
                    dialog.setView(dialogView);
                    dialog.show();

                }

            }
        }
    }


    public final boolean hasStoragePermission() {
        // From API 30 on, only all-files access counts, and the legacy permission is not
        // consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }

        // Below API 30, the write permission alone decides; read is not checked separately.
        return ThemeConstants.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }



}
