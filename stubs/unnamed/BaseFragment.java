// Stand-in for androidx.fragment.app.Fragment under its shrunk member names, built on android.app.Fragment.
package unnamed;

import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

public class BaseFragment extends android.app.Fragment {
    public View view;
    // the arguments, as the shrunk callers read them
    public Bundle z;
    // set by the pages' lifecycle overrides, as the shrunk base did
    public boolean W;

    public void K(Bundle args) {
        setArguments(args);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    public HostActivity g() {
        return (HostActivity) getActivity();
    }

    public HostActivity requireHost() {
        return g();
    }

    public Resources l() {
        return getResources();
    }

    public String m(int resId) {
        return getString(resId);
    }

    public void v(Bundle savedInstanceState) {
    }

    public void initState(Bundle savedInstanceState) {
        v(savedInstanceState);
    }

    public FragmentManager getHostFragmentManager() {
        return getFragmentManager();
    }

    // onResume hook
    public void B() {
    }

    // onPause hook
    public void x() {
    }

    @Override
    public void onResume() {
        super.onResume();
        B();
    }

    @Override
    public void onPause() {
        super.onPause();
        x();
    }
}
