// Stand-in for the UMP consent SDK's loaded form (not rebuilt): never built.
package consent;

public class FormInfo {
}
