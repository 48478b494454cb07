/*
 * Inflates the fragment_no_gardens_header layout as this fragment's whole view, holding no
 * arguments, state or listeners of its own.
 */
package nl.zenrivex.inliteapp.presentation.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import nl.zenrivex.inliteapp.R;

public class NoGardensHeaderFragment extends Fragment {
    public NoGardensHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_no_gardens_header, container, false);
    }
}
