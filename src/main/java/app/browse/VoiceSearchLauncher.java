package app.browse;

import androidx.leanback.widget.SpeechRecognitionCallback;

import android.content.ActivityNotFoundException;
import android.util.Log;

import com.evtatix.view.fragment.SearchFragment;

import java.util.Objects;

public final class VoiceSearchLauncher implements SpeechRecognitionCallback {
    public final SearchFragment fragment;

    public VoiceSearchLauncher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    /**
     * Opens speech recognition with request code 16.
     */
    @Override
    public final void recognizeSpeech() {
        SearchFragment searchFragment = this.fragment;
        Objects.requireNonNull(searchFragment);
        try {
            searchFragment.startActivityForResult(searchFragment.getRecognizerIntent(), 16);
        } catch (ActivityNotFoundException e) {
            Log.e("SearchFragment", "Cannot find activity for speech recognizer", e);
        }
    }
}
