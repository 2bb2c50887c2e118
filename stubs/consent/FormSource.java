// Stand-in for the UMP consent SDK's form builder (not rebuilt).
package consent;

public class FormSource {
    public final ComponentProvider provider;

    public FormSource(ComponentProvider provider) {
        this.provider = provider;
    }
}
