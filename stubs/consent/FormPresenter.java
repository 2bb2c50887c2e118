// Stand-in for the UMP consent SDK's form presenter (not rebuilt).
package consent;

import adapters.CallbackAdapter;
import handlers.ResultHandler;

public interface FormPresenter {
    void load(CallbackAdapter showCallback, ResultHandler errorHandler);
}
