/*
 * Pairs an action code with the object it acts on; it has no behaviour.
 */
package app.listeners;

public final class FullScreenCallback {

    public final int kind;
    public final Object target;

    public FullScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
