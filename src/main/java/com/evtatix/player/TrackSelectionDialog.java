/*
 * Lets the user choose, per renderer of a DefaultTrackSelector, between the selector's own pick,
 * off, or one forced track. createForTrackSelector copies the selector's disabled flags and
 * overrides into the disabled array and overrides lists; the radio buttons then edit only those
 * copies through choose. OK calls the TrackSelectionApplier built at creation with BUTTON_POSITIVE
 * and then dismisses; that applier was given this dialog, whose edited state getIsDisabled and
 * getOverrides expose. Cancel closes without that call, and the dismiss listener from creation
 * runs on every dismissal.
 */
package com.evtatix.player;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.player.DismissClickListener;
import app.player.TrackSelectionApplier;

import com.evtatix.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the track selector's renderers with their tracks: each renderer can be left to the
 * selector (Auto), turned off, or given one track. OK applies the choice to the selector, Cancel
 * leaves it.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Captured at creation; the dialog lists the renderers and tracks as they were mapped then.
     */
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Indexed by renderer, one entry per renderer of mappedTrackInfo.
     */
    private boolean[] disabled;
    /**
     * One list per renderer holding zero or one override; an empty list with disabled false means
     * Auto.
     */
    private List<List<DefaultTrackSelector.SelectionOverride>> overrides;
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    /** A dialog for the selector's current mapping, which must not be null. */
    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.mappedTrackInfo = mappedTrackInfo;
        // The applier gets the parameters read here, so it starts from the selector's settings as
        // they were when the dialog was created.
        dialog.onClickListener = new TrackSelectionApplier(parameters, mappedTrackInfo, dialog, trackSelector);
        dialog.onDismissListener = onDismissListener;
        int rendererCount = mappedTrackInfo.getRendererCount();
        dialog.disabled = new boolean[rendererCount];
        dialog.overrides = new ArrayList<>();
        // Example: a selector with video, audio and text renderers gives a disabled array of
        // length 3 and three lists; a renderer with an override for group 0, track 2 starts with
        // that one override.
        for (int i = 0; i < rendererCount; i++) {
            dialog.disabled[i] = parameters.getRendererDisabled(i);
            List<DefaultTrackSelector.SelectionOverride> rendererOverrides = new ArrayList<>();
            // Looked up with the renderer's own track groups, since an override belongs to the
            // groups it was set for; null means the renderer has none.
            DefaultTrackSelector.SelectionOverride override =
                    parameters.getSelectionOverride(i, mappedTrackInfo.getTrackGroups(i));
            if (override != null) {
                rendererOverrides.add(override);
            }
            dialog.overrides.add(rendererOverrides);
        }
        return dialog;
    }

    public boolean getIsDisabled(int rendererIndex) {
        return disabled[rendererIndex];
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        return overrides.get(rendererIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: at density 2.0 the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(i);
            // Renderers without tracks get no header or buttons but keep their slot in disabled
            // and overrides, so indexes still match the selector's.
            if (groups.length == 0) {
                continue;
            }
            TextView header = new TextView(context);
            header.setText(rendererName(mappedTrackInfo.getRendererType(i)));
            content.addView(header);
            RadioGroup choices = new RadioGroup(context);
            // Auto is checked only when the renderer is on and has no override; Off when it is
            // disabled; a track when the renderer is on and its override is in the list, which
            // matches because SelectionOverride compares by group and tracks, not by identity.
            addChoice(choices, getString(R.string.track_auto),
                    !disabled[i] && overrides.get(i).isEmpty(), i, false, null);
            // Off passes isDisabled true and no override, so choosing it empties the renderer's
            // list.
            addChoice(choices, getString(R.string.track_off), disabled[i], i, true, null);
            for (int group = 0; group < groups.length; group++) {
                // Example: two groups of 3 and 1 tracks give Auto, Off and four track buttons, one
                // override per group and track pair.
                for (int track = 0; track < groups.get(group).length; track++) {
                    DefaultTrackSelector.SelectionOverride override =
                            new DefaultTrackSelector.SelectionOverride(group, track);
                    addChoice(choices, trackName(groups.get(group).getFormat(track)),
                            !disabled[i] && overrides.get(i).contains(override),
                            i, false, override);
                }
            }
            content.addView(choices);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new DismissClickListener(this));
        buttons.addView(cancel);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        // The applier is called before dismiss, so it runs before onDismiss forwards to the
        // caller's listener.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                dismiss();
            }
        });
        buttons.addView(ok);
        content.addView(buttons);
        ScrollView root = new ScrollView(context);
        root.addView(content);
        return root;
    }

    private void addChoice(RadioGroup choices, String label, boolean checked, int rendererIndex,
            boolean isDisabled, DefaultTrackSelector.SelectionOverride override) {
        RadioButton choice = new RadioButton(getContext());
        choice.setText(label);
        choice.setChecked(checked);
        // The click only records the choice in disabled and overrides; the selector is untouched
        // until OK.
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose(rendererIndex, isDisabled, override);
            }
        });
        choices.addView(choice);
    }

    private void choose(int rendererIndex, boolean isDisabled, DefaultTrackSelector.SelectionOverride override) {
        // Each choice replaces the renderer's whole state: flag set, list cleared, then refilled
        // with at most one override, so a renderer never holds two.
        disabled[rendererIndex] = isDisabled;
        overrides.get(rendererIndex).clear();
        if (override != null) {
            overrides.get(rendererIndex).add(override);
        }
    }

    private String rendererName(int trackType) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return getString(R.string.track_video);
        }
        // Any type other than video and audio, unknown ones included, is labelled as text.
        return getString(trackType == C.TRACK_TYPE_AUDIO ? R.string.track_audio : R.string.track_text);
    }

    private static String trackName(Format format) {
        // Formats with a known size are named by it, for example 1920×1080; Format.NO_VALUE (-1)
        // fails the > 0 test, so audio and text fall back to their language, and to their id when
        // the language is null.
        if (format.width > 0 && format.height > 0) {
            return format.width + "×" + format.height;
        }
        return format.language != null ? format.language : format.id;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The super call runs first, so the fragment is closed before the caller's listener hears
        // of it.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
