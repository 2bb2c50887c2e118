/*
 * Appends three strings to the given builder, keeping what it already held, and returns all of its
 * text.
 */
package text;

public final class StringUtils {

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
