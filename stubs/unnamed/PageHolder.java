// Stand-in for the library object behind SaveTariffClickListener's merged non-zero kind: a host whose
// navigator can be closed.
package unnamed;

public class PageHolder {
    public Host host;

    public static class Host {
        public Navigator navigator;
    }

    public static class Navigator {
        public void close() {
        }
    }
}
