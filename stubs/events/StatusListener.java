// Stand-in for the UMP consent SDK's info-update success listener (not rebuilt).
package events;

public interface StatusListener {
    void onStatusChanged();
}
