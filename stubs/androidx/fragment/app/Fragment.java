// Stand-in for androidx.fragment.app.Fragment, built on android.app.Fragment.
package androidx.fragment.app;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment extends android.app.Fragment {
    public View view;

    public AppCompatActivity requireActivity() {
        // Returns null when detached, unlike AndroidX, which throws IllegalStateException.
        return (AppCompatActivity) getActivity();
    }
}
