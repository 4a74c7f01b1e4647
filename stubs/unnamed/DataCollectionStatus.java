// Stand-in for a Firebase Sessions type used by SessionInfo; declarations only.
package unnamed;
public class DataCollectionStatus {}
