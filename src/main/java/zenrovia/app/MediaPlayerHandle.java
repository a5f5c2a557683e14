package zenrovia.app;

import com.badlogic.gdx.audio.Music;

/**
 * The gj.mtbf that Tool.媒体播放 hands out.
 */
public class MediaPlayerHandle extends gj.mtbf {

    public MediaPlayerHandle(Tool tool, Music music, Music.OnCompletionListener completionListener) {
        // Adds no behaviour. Playing and auto-disposal come from gj.mtbf.
        super(tool, music, completionListener);
    }
}
