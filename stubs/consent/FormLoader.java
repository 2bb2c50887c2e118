// Stand-in for the UMP consent SDK's form loader (not rebuilt): no form is ever cached.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class FormLoader {
    public final AtomicReference<FormInfo> cachedForm = new AtomicReference<>();
    public final ComponentHolder builderHolder;

    public FormLoader(ComponentProvider provider) {
        builderHolder = new ComponentHolder(new FormSource(provider));
    }
}
