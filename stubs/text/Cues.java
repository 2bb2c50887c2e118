// Stand-in for ExoPlayer's CueGroup (not rebuilt): no subtitles are shown.
package text;

import collect.RegularList;

public class Cues {
    public static final Cues EMPTY = new Cues(0, RegularList.EMPTY);
    public long presentationTimeUs;
    public RegularList cues;

    public Cues(long presentationTimeUs, RegularList cues) {
        this.presentationTimeUs = presentationTimeUs;
        this.cues = cues;
    }
}
