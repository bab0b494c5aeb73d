/*
 * Copies the player's current subtitle cues into the PlaybackActivity subtitle view, then reposts
 * itself every 1000 ms through the owner's subtitleHandler until releasePlayer nulls it, even when
 * the host or player is absent.
 */
package app.browse;

import android.os.Handler;

import com.evtatix.view.activity.PlaybackActivity;
import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.List;

public class SubtitleUpdater implements Runnable{

    public final PlaybackFragment owner;

    public SubtitleUpdater(PlaybackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.getActivity() instanceof PlaybackActivity && owner.player!=null) {
            PlaybackActivity activity = (PlaybackActivity) owner.getActivity();

            List<Cue> cues = owner.player.getTextComponent().getCurrentCues();
            // A null cue list is sent as an empty list, clearing any shown subtitle.
            if (cues == null){
                activity.exo_subtitle.onCues(new ArrayList<Cue>());
            } else {
                activity.exo_subtitle.onCues(cues);
            }
        }
        Handler subtitleHandler = owner.subtitleHandler;
        if (subtitleHandler != null)
            subtitleHandler.postDelayed(this, 1000);
    }
}
