// Stand-in for the UMP consent SDK's info-update listener that asks for the form (not rebuilt).
package events;

public interface FormRequestListener {
    void onFormRequested();
}
