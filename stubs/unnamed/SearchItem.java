// Stand-in for an AndroidX Fragment type used by SearchSnapshot; declarations only.
package unnamed;
import android.os.Parcelable;
public interface SearchItem extends Parcelable {}
