package unnamed;

import android.view.View;

public final class FragmentViewProvider extends FragmentFinder {
    public final BaseFragment fragment;

    public FragmentViewProvider(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }

    @Override
    public final View findView(int id) {
        BaseFragment baseFragment = this.fragment;
        View view = baseFragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        ConstantValues.fail(Texts.concat("Fragment ", baseFragment, " does not have a view"));
        return null;
    }
}
