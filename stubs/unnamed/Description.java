// Stand-in for MPAndroidChart's Description: only its enabled flag is used, and nothing draws it.
package unnamed;

public class Description extends ComponentBase {
}
