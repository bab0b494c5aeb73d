/*
 * Starts speech recognition for the search fragment by launching its recognizer intent for a
 * result.
 */
package app.browse;

import androidx.leanback.widget.SpeechRecognitionCallback;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.evtatix.view.fragment.SearchFragment;

public final class VoiceSearchLauncher implements SpeechRecognitionCallback {
    public final SearchFragment fragment;

    public VoiceSearchLauncher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void recognizeSpeech() {
        try {
            // The result comes back to the fragment's onActivityResult with request code 16.
            fragment.startActivityForResult(fragment.getRecognizerIntent(), 16);
        } catch (ActivityNotFoundException e) {
            // With no recognizer activity installed, the failure is only logged.
            Log.e("SearchFragment", "Cannot find activity for speech recognizer", e);
        }
    }
}
