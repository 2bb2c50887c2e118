/*
 * A holder with one settable object reference and no behaviour.
 */
package app.listeners;

public final class PromptHost {

    public Object target;
}
