// Stand-in for the UMP consent SDK's request parameters (not rebuilt).
package requests;

public class ResultHolder {
    public final int value;

    public ResultHolder(int value) {
        this.value = value;
    }
}
