// Stand-in for MPAndroidChart's Legend: only its enabled flag is used, and nothing draws it.
package unnamed;

public class Legend extends ComponentBase {
}
