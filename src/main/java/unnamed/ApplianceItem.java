/*
 * Holds one appliance as three strings that never change after construction. An edit therefore
 * replaces the item instead of changing it.
 */
package unnamed;

/**
 * One saved appliance as the list shows it and the table keeps it: consumption in W and running
 * time in minutes, both as the text the table returns.
 */
public final class ApplianceItem {
    public final String name;
    public final String consumption;
    public final String time;

    public ApplianceItem(String name, String consumption, String time) {
        this.name = name;
        this.consumption = consumption;
        this.time = time;
    }
}
