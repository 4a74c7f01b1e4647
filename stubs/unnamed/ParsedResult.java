// Stand-in for an unidentified library type used by PriceResponseParser; declarations only.
package unnamed;
public class ParsedResult {}
