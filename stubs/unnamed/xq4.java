// Stand-in for a shrunk media-library data source type; PriceChangeListener only names it.
package unnamed;

public class xq4 {
}
