// Stand-in for a shrunk media-library data spec type; PriceChangeListener only names it.
package unnamed;

public class dz4 {
}
