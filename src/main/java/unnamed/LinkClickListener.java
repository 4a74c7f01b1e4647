/*
 * Click handler that opens a link from string resources in whichever app handles ACTION_VIEW for
 * it. Kind 3 selects about_link1 and every other kind selects about_link2.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.garsadex.pvpcapp.MainActivity;
import com.garsadex.pvpcapp.R;

/** The links of the about dialog: kind 3 the price data source, kind 4 the privacy policy. */
public final class LinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public LinkClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final String link = activity.getString(kind == 3 ? R.string.about_link1 : R.string.about_link2);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the click only logs the error and shows nothing to
            // the user.
            Log.e("Error", "Error: " + e.getMessage());
        }
    }
}
