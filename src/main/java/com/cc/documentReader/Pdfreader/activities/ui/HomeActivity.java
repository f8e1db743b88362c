/*
 * Hosts the main screen. onCreate binds the activity_home layout by hand, failing fast if the
 * bottom navigation or the fragment container is absent, then shows MainFragment and hands
 * bottom-navigation selections to an ActivityListener. Every fragment goes through showFragment,
 * which copies the "booleanValue" extra from the launching intent into the fragment's arguments.
 * onResume switches to RecentFragment when the static RecentFragment.pendingScreen equals
 * "recent", then clears that flag. Back shows an exit dialog instead of closing the activity.
 */
package com.cc.documentReader.Pdfreader.activities.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import base.LayoutBinding;

import callbacks.ActivityListener;

import colors.ColorHelper;

import com.cc.documentReader.Pdfreader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import fragments.MainFragment;
import fragments.RecentFragment;

import java.util.Objects;

import viewbinding.ViewBindingHelper;

public class HomeActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after both required views are found.
     */
    public LayoutBinding binding;
    /**
     * Defaults to false when the launching intent has no "booleanValue" extra; it is forwarded to
     * every fragment shown.
     */
    public boolean fromRecent;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Set status bar color same as theme
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ColorHelper.getColor(this, R.color.theme_color));
        }



        // Inflated without a parent because this root itself becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Holds the ID of the view being looked up, so the exception below names the first one
        // that is missing.
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindingHelper.findChildViewById(view, R.id.bottom_navigation);
        if (bottomNavigation != null) {
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindingHelper.findChildViewById(view, R.id.container);
            if (container != null) {
                // The root is cast to RelativeLayout, so a layout with another root type fails
                // here with a ClassCastException.
                binding = new LayoutBinding((RelativeLayout) view, bottomNavigation, container, 16);
                setContentView(binding.root);

                // This must be read before the first showFragment call, because that call copies
                // it into the fragment's arguments.
                fromRecent = getIntent().getBooleanExtra("booleanValue",false);

                // Default fragment

                    showFragment(new MainFragment());


                // Bottom Navigation listener
                ((BottomNavigationView) binding.primaryView).setOnItemSelectedListener(new ActivityListener(2, this));
                // The early return skips the exception; reaching the lines below means a lookup
                // returned null.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, with the container absent, missingId was already switched to
        // R.id.container, so the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces whatever fragment the container shows with the given one.
     */
    public final void showFragment(Fragment fragment) {
        // Pass the boolean value to the fragment
        Bundle args = new Bundle();
        // Same key as the intent extra, so a fragment reads the flag under the name the activity
        // received it with.
        args.putBoolean("booleanValue", fromRecent); // Pass the value here
        fragment.setArguments(args);
        // commit() does not allow state loss, so calling this after state has been saved throws.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public final void onBackPressed() {
        // Exit dialog Screen
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close the dialog; only the cancel and exit views
        // act on it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout exitdialog = dialog.findViewById(R.id.exit_dialog);

        RelativeLayout cancle = dialog.findViewById(R.id.exit_cancel);
        if (cancle != null) {
            cancle.setOnClickListener(view -> dialog.dismiss());
        }

        if (exitdialog != null) {
            exitdialog.setOnClickListener(v -> {
                // Finishes this activity and the activities below it in the task that share its
                // affinity.
                finishAffinity();
            });
        }


        dialog.show();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is reset to "" right after switching, so each request to show the recent screen
        // is acted on in one resume only.
        if (RecentFragment.pendingScreen.equals("recent")) {
            showFragment(new RecentFragment());
            RecentFragment.pendingScreen = "";
        }

    }
}
