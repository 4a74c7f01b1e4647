// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public enum SignalType { WEBVIEW_COOKIE }
