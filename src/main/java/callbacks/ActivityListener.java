/*
 * Receives two kinds of callback for the base screens. The kind given at construction gates
 * onActivityResult, which acts only when it is 1, while onNavigationItemSelected always casts the
 * activity to HomeActivity. The activity must therefore be a BaseActivity for kind 1 results and a
 * HomeActivity for navigation, or the casts fail.
 */
package callbacks;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.ui.BaseActivity;
import com.cc.documentReader.Pdfreader.activities.ui.HomeActivity;
import com.google.android.material.navigation.NavigationBarView;

import fragments.MainFragment;
import fragments.RecentFragment;

/**
 * Callbacks of the base screens: 1, the result of the screen that BaseActivity's launcher started;
 * 2, the home screen's bottom navigation.
 */
public class ActivityListener implements ActivityResultCallback<ActivityResult>, NavigationBarView.OnItemSelectedListener {
    private final int kind;
    private final Activity activity;

    public ActivityListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 1) {
            // Answered as a storage request with code 112 would be, from the access held now.
            BaseActivity base = (BaseActivity) activity;
            int answer = base.hasStoragePermission() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Both result slots get the same answer, so the permission handler sees one outcome
            // however many entries it checks.
            base.onRequestPermissionsResult(base.permissionRequestCode, base.storagePermissions, new int[]{answer, answer});
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        HomeActivity home = (HomeActivity) activity;
        if (item.getItemId() == R.id.nav_home) {
            home.showFragment(new MainFragment());
        } else if (item.getItemId() == R.id.nav_recent) {
            home.showFragment(new RecentFragment());
        }
        // Returning true marks the tapped item as selected in the bar, even for an id that matches
        // neither branch.
        return true;
    }
}
