// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (not rebuilt): the registered library modules.
package playback;

import java.util.HashSet;
import java.util.List;

public class PlayerRegistry {
    public static HashSet<String> registeredModules = new HashSet<>(List.of("goog.exo.core"));
    public static String registeredModulesString = "goog.exo.core";
}
