/*
 * Exercises the app's network callbacks through FileViewModel. One test posts a logout with an
 * unknown session to TestBackend and checks the parsed error body. Another loads one page of the
 * root listing. The last installs a Retrofit whose OkHttp interceptor throws, to see what each of
 * four loaders posts on failure. Values are captured by observing the view model's LiveData into
 * lists, and TestBackend.waitFor polls until the asynchronous callbacks have posted.
 */
package com.evtatix;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.LorbetoClient;
import app.api.MessageCallback;
import app.core.viewmodel.FileViewModel;

import com.evtatix.model.DownloadLinkBody;
import com.evtatix.model.FolderResponse;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.model.MessageResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorbeto.network.ApiClient;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbacksTest {

    /**
     * Clears the static LorbetoClient.instance before init, so the view model does not start from
     * a client left by an earlier test; the failure test relies on this to use the Retrofit it has
     * just installed.
     */
    private static FileViewModel viewModel() {
        LorbetoClient.instance = null;
        FileViewModel viewModel = new FileViewModel();
        viewModel.init();
        return viewModel;
    }

    /** A refused call's error body is parsed into the reply, as the screens read its message. */
    @Test
    public void errorBodyIsParsedIntoTheReply() {
        TestBackend.start();
        FileViewModel refused = viewModel();
        MutableLiveData<MessageResponse> logout = new MutableLiveData<>();
        // The cookie names a session the backend does not hold, so the call is refused;
        // MessageCallback posts the reply into the LiveData.
        refused.client.service.logout("session_id=expired").enqueue(new MessageCallback(refused.client, logout));
        TestBackend.waitFor(() -> logout.getValue() != null);
        // Serialising the reply with Gson compares every field at once, here code 401 and the
        // error text taken from the error body.
        assertEquals("{\"code\":401,\"msg\":\"Not logged in or session expired\"}", new Gson().toJson(logout.getValue()));
    }

    /** A listing's later page is the one asked for. */
    @Test
    public void listingReturnsTheRequestedPage() throws Exception {
        // signIn returns the session id that loadFiles sends.
        String session = TestBackend.signIn(RuntimeEnvironment.getApplication());
        FileViewModel viewModel = viewModel();
        List<Object> pages = record(viewModel.fileList);
        viewModel.loadFiles(session, "", 0, 2, 1, "");
        TestBackend.waitFor(() -> pages.size() == 1);
        List<String> names = new ArrayList<>();
        for (FolderResponse file : (List<FolderResponse>) pages.get(0)) {
            names.add(file.getName());
        }
        // These are the third and fourth entries of the root listing that MainActivityTest's first
        // home row shows, which is what two entries on the second page would give.
        assertEquals(Arrays.asList("Empty", "Trailer.mp4"), names);
    }

    /**
     * observeForever needs no lifecycle owner, so every posted value, null included, is appended
     * in order; the observer is never removed.
     */
    private static List<Object> record(LiveData<?> liveData) {
        List<Object> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values;
    }

    /** A failed call gives null or a marker entry with code 201, by the failure's message. */
    @Test
    public void failuresMapToNullOrTheCode201Marker() {
        // Only "HTTP 201" contains 201; the other two messages are expected to give null.
        for (String message : new String[]{"timeout", "refused", "HTTP 201"}) {
            // The interceptor throws before any request is sent, so every call fails with an
            // IOException carrying this message, and the address on port 9 is never contacted.
            OkHttpClient failing = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        throw new IOException(message);
                    }).build();
            ApiClient.retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/").client(failing)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            FileViewModel viewModel = viewModel();
            List<Object> files = record(viewModel.fileList);
            List<Object> favorites = record(viewModel.favorites);
            List<Object> link = record(viewModel.downloadLink);
            List<Object> items = record(viewModel.folderItems);
            // Four loaders with throwaway arguments; what they carry does not matter, because
            // every call fails before it is sent.
            viewModel.loadFiles("s", "", 0, 10, 0, "");
            viewModel.loadFavorites("s", "");
            viewModel.loadDownloadLink("", "s", new DownloadLinkBody());
            viewModel.loadFolderItems("s", new ItemListFromSharelinkBody());
            // Each of the four LiveData is expected to get exactly one value, so the sum reaching
            // 4 means every callback has posted.
            TestBackend.waitFor(() -> files.size() + favorites.size() + link.size() + items.size() == 4);
            boolean code201 = message.contains("201");
            assertEquals(message, code201, files.get(0) != null);
            assertEquals(message, code201, favorites.get(0) != null);
            assertEquals(message, code201, link.get(0) != null);
            assertEquals(message, code201, items.get(0) != null);
            if (code201) {
                // The marker is the first entry of the favourites list, carrying code 201.
                assertEquals(201, ((List<FolderResponse>) favorites.get(0)).get(0).getCode());
            }
        }
    }
}
