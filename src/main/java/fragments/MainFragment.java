package fragments;

import androidx.fragment.app.Fragment;

/** Skeleton: the home screen's categories tab. */
public class MainFragment extends Fragment {
}
