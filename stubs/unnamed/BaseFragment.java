// Stand-in for androidx.fragment.app.Fragment, built on android.app.Fragment.
package unnamed;

import android.view.View;

public class BaseFragment extends android.app.Fragment {
    public View view;

    public HostActivity requireActivity() {
        return (HostActivity) getActivity();
    }
}
