/*
 * Finds child views inside a fragment's root view, and calls ConstantValues.fail with a message
 * when the fragment has no view yet.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentViewProvider extends FragmentFinder {
    public final Fragment fragment;

    public FragmentViewProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean hasView() {
        // Lets callers check for a view before calling findView, which reads the same field.
        return this.fragment.view != null;
    }

    @Override
    public final View findView(int id) {
        View view = this.fragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        ConstantValues.fail(Texts.concat("Fragment ", this.fragment, " does not have a view"));
        return null;
    }
}
