package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;

import adapters.FileAdapter;
import adapters.FileCallback;
import repository.FileRepository;

/**
 * The home screen's recent tab: the opened files, the most recently opened first.
 */
public class RecentFragment extends Fragment implements FileCallback {
    /**
     * Static, so it outlives this fragment and can be read after the fragment is gone.
     */
    public static String pendingScreen = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        RecyclerView list = view.findViewById(R.id.recent_rec);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The recent list is taken once, when the view is created; its order is the repository's.
        list.setAdapter(new FileAdapter(getContext(), FileRepository.recentFiles(requireContext()), this));
    }

    /** Nothing to update here: the recent list drops no rows while it is shown. */
    @Override
    public void updateEmptyState() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused while still the shown tab of a screen that stays: another screen came on top, that
        // is, a file was opened from this list. HomeActivity then shows the tab again, rebuilt.
        if (!isRemoving() && !requireActivity().isFinishing()) {
            pendingScreen = "recent";
        }
    }
}
