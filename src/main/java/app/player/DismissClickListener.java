/*
 * Click listener that dismisses the TrackSelectionDialog given at construction, whatever view was
 * clicked.
 */
package app.player;

import android.view.View;

import com.evtatix.player.TrackSelectionDialog;

public final class DismissClickListener implements View.OnClickListener {

  public final TrackSelectionDialog dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public DismissClickListener(TrackSelectionDialog trackSelectionDialog) {
    this.dialog = trackSelectionDialog;
  }
}
