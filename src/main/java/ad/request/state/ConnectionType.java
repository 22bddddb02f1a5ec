/*
 * The kinds of network link that can be reported, including no connection and unknown.
 */
package ad.request.state;

public enum ConnectionType {
    Wifi,
    Mobile,
    VPN,
    Ethernet,
    NotConnected,
    Unknown
}
