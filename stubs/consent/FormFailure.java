// Stand-in for the UMP consent SDK's form error (not rebuilt).
package consent;

import errors.ErrorInfo;

public class FormFailure {
    public final int code;
    public final String message;

    public FormFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorInfo toError() {
        return new ErrorInfo(code, message);
    }
}
