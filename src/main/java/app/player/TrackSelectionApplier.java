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
  public final void onClick(DialogInterface dialogInterface, int i) {
    DefaultTrackSelector.Parameters parameters = this.parameters;
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
    TrackSelectionDialog trackSelectionDialog = this.dialog;
    DefaultTrackSelector defaultTrackSelector = this.trackSelector;
    DefaultTrackSelector.ParametersBuilder parametersBuilder = parameters.buildUpon();
    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
      parametersBuilder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, trackSelectionDialog.getIsDisabled(rendererIndex));
      List<DefaultTrackSelector.SelectionOverride> overrides = trackSelectionDialog.getOverrides(rendererIndex);
      if (!overrides.isEmpty()) {
        parametersBuilder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
      }
    }
    defaultTrackSelector.setParameters(parametersBuilder);
  }

  public TrackSelectionApplier(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog trackSelectionDialog, DefaultTrackSelector defaultTrackSelector) {
    this.parameters = parameters;
    this.mappedTrackInfo = mappedTrackInfo;
    this.dialog = trackSelectionDialog;
    this.trackSelector = defaultTrackSelector;
  }
}
