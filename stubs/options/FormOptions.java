// Stand-in for the UMP consent SDK's form options (not rebuilt).
package options;

public class FormOptions {
}
