/*
 * Launch screen: shows a logo and a progress bar, then after 2.5 seconds checks storage access.
 * With access it runs StartupTask; without it, on API 30+ it opens the all-files-access settings
 * screen under request code 2296, and below that it requests both legacy permissions under code
 * 100. onActivityResult (code 2296) and onRequestPermissionsResult (code 100) re-check the
 * outcome, then either start StartupTask or show a toast. So StartupTask can be started from any
 * of the three paths, but only once access is confirmed.
 */
package com.cc.documentReader.Pdfreader.activities.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import base.LayoutBinding;

import colors.ColorHelper;

import com.cc.documentReader.Pdfreader.R;

import loader.FileLoader;

import tasks.StartupTask;

import theme.ThemeConstants;

import viewbinding.ViewBindingHelper;

public class SplashScreenActivity extends BaseActivity {
    public LayoutBinding binding;
    public FileLoader loader;
    /**
     * Entries are upper-case with a leading dot, so a name such as "a.pdf" matches only after it
     * is upper-cased.
     */
    public final String[] supportedExtensions = new String[]{".PDF", ".TXT", ".DOC", ".DOCX", ".XLS", ".XLSX", ".CSV", ".PPT", ".PPTX"};

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Set status bar color
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ColorHelper.getColor(this, R.color.bg));
        }


        // This first content view is replaced below by the binding's root once both required views
        // are found.
        setContentView(R.layout.activity_splash_screen);

        View view = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        // Same first-missing-view tracking as in HomeActivity: the exception message names the
        // lookup that failed.
        int missingId = R.id.ccc;
        ImageView logo = (ImageView) ViewBindingHelper.findChildViewById(view, R.id.ccc);
        if (logo != null) {
            missingId = R.id.progress_splash;
            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildViewById(view, R.id.progress_splash);
            if (progressBar != null) {
                // The root is cast to RelativeLayout; the logo and progress bar fill the binding's
                // two view slots, and 17 is passed as it stands.
                binding = new LayoutBinding((RelativeLayout) view, logo, progressBar, 17);
                setContentView(binding.root);



                // Created on the main thread inside onCreate, so the runnable runs on the main
                // thread after 2500 ms.
                new Handler().postDelayed(() -> {
                    boolean isWriteStoragePermissionGranted;
                    // Same split as hasStoragePermission: all-files access from API 30, the legacy
                    // write permission below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        isWriteStoragePermissionGranted = Environment.isExternalStorageManager();
                    } else {
                        isWriteStoragePermissionGranted = ThemeConstants.checkSelfPermission(SplashScreenActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED;
                    }


                    if (isWriteStoragePermissionGranted) {
                        // if permission granted then start the background task

                      new StartupTask(SplashScreenActivity.this).execute();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {


                                // Request code 2296 ties this screen's result to onActivityResult.
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())), 2296);

                            } catch (Exception e){
                                // If launching the per-app screen throws, for example because no
                                // activity handles it, the general all-files-access list opens
                                // under the same code.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 2296);
                            }


                        } else {
                            // Code 100 differs from BaseActivity's 112, so the base handler
                            // ignores this result and the override below handles it.
                            ActivityCompat.requestPermissions(SplashScreenActivity.this,
                                    storagePermissions, 100
                            );
                        }
                    }


                }, 2500);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2296) {
            // Code 2296 is only ever used on API 30+, so on older versions this branch never acts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    new StartupTask(SplashScreenActivity.this).execute();

                } else {
                    // On denial the splash screen stays up with only a toast; no new request is
                    // made.
                    Toast.makeText(this, getResources().getString(R.string.please_give_permission_of_storage), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base handler runs first but acts only on code 112, so it does nothing for code 100.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Index 1 is WRITE_EXTERNAL_STORAGE, following the order in storagePermissions;
                // both entries must be granted.
                boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (readStorage && writeStorage) {
                    // if permission granted then start the background task
                    new StartupTask(SplashScreenActivity.this).execute();
                } else {
                    // Any denial leaves the splash screen with only this toast, as in
                    // onActivityResult.
                    Toast.makeText(this, getResources().getString(R.string.please_give_permission_of_storage), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


}
