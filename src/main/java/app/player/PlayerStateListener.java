package app.player;

/** What the player's settings action calls. */
public interface PlayerStateListener {
    void onOpenSetting();
}
