// Stand-in for a kotlinx.serialization type used by ProcessDataSerializer; declarations only.
package unnamed;
public class ProcessData {
    public int pid;
    public String uuid;
    public ProcessData(String uuid, int seenMask, int pid) {
        this.uuid = uuid;
        this.pid = pid;
    }
}
