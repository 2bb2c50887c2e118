// Stand-in for the UMP consent SDK's instance holder (not rebuilt).
package consent;

public class ComponentHolder {
    public final Object value;

    public ComponentHolder(Object value) {
        this.value = value;
    }

    public static ComponentHolder of(Object value) {
        return new ComponentHolder(value);
    }

    public Object get() {
        return value;
    }
}
