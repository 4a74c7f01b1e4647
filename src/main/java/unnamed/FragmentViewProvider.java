package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentViewProvider extends FragmentFinder {
    public final Fragment fragment;

    public FragmentViewProvider(Fragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }

    @Override
    public final View findView(int id) {
        Fragment baseFragment = this.fragment;
        View view = baseFragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        ConstantValues.fail(Texts.concat("Fragment ", baseFragment, " does not have a view"));
        return null;
    }
}
