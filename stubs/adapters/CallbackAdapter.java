// Stand-in for the UMP consent SDK's callback adapter (not rebuilt): only keeps its parts.
package adapters;

public class CallbackAdapter {
    public final int kind;
    public final Object target, listener;

    public CallbackAdapter(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }
}
