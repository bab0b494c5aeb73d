/*
 * Dialog button handler that copies the choices held by a TrackSelectionDialog into a
 * DefaultTrackSelector. It starts from the Parameters captured at construction. Parameter changes
 * made on the selector after that point are replaced when the new builder is set.
 */
package app.player;

import android.content.DialogInterface;

import com.evtatix.player.TrackSelectionDialog;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

public final class TrackSelectionApplier implements DialogInterface.OnClickListener {

  public final DefaultTrackSelector.Parameters parameters;
  public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
  public final TrackSelectionDialog dialog;
  public final DefaultTrackSelector trackSelector;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
      // Each renderer's existing overrides are cleared and its disabled flag is taken from the
      // dialog, so a renderer's overrides afterwards come only from the dialog.
      parametersBuilder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, dialog.getIsDisabled(rendererIndex));
      List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(rendererIndex);
      if (!overrides.isEmpty()) {
        // Only the first override in the list is applied. For example, a renderer with overrides
        // [A, B] ends up with A.
        parametersBuilder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
      }
    }
    trackSelector.setParameters(parametersBuilder);
  }

  public TrackSelectionApplier(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog dialog, DefaultTrackSelector trackSelector) {
    this.parameters = parameters;
    this.mappedTrackInfo = mappedTrackInfo;
    this.dialog = dialog;
    this.trackSelector = trackSelector;
  }
}
