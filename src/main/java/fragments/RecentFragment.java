package fragments;

import androidx.fragment.app.Fragment;

/** Skeleton: the home screen's recent tab. */
public class RecentFragment extends Fragment {
    public static String pendingScreen = "";
}
