/*
 * Issues the file service's calls for the screens and publishes each answer through a public
 * LiveData they observe. init must run before any load method: it creates the shared client once
 * and keeps it in client, which every load method dereferences without a check. Each load method
 * turns the session id into the cookie value "session_id=<id>", enqueues the call, and passes the
 * client and the matching LiveData to a callback object. fetchImageUrl and reset replace their
 * LiveData rather than reuse it, so observers must read the field again after those calls.
 */
package app.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.DownloadLinkCallback;
import app.api.FolderListCallback;
import app.api.FolderRetryCallback;
import app.api.FollowingListCallback;
import app.api.ImageUrlCallback;
import app.api.LorbetoClient;
import app.api.SharelinkItemsCallback;

import com.evtatix.model.DownloadLinkBody;
import com.evtatix.model.DownloadLinkResponse;
import com.evtatix.model.FolderResponse;
import com.evtatix.model.FollowingResponse;
import com.evtatix.model.GetImageURLResponse;
import com.evtatix.model.ItemFromSharelinkResponse;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.model.LoginRespone;
import com.evtatix.model.MessageResponse;

import java.util.List;

/**
 * One method and one LiveData per call of the file service; the session id goes out as the
 * session cookie.
 */
public class FileViewModel extends ViewModel {
    /**
     * Null until init runs; every load method calls through it, so a load before init throws
     * NullPointerException.
     */
    public LorbetoClient client;
    public MutableLiveData<LoginRespone> loginLiveData = new MutableLiveData<>();
    public MutableLiveData<MessageResponse> logoutResult = new MutableLiveData<>();
    public MutableLiveData<List<FolderResponse>> fileList = new MutableLiveData<>();
    public MutableLiveData<List<FolderResponse>> favorites = new MutableLiveData<>();
    public MutableLiveData<List<FollowingResponse>> recommendations = new MutableLiveData<>();
    public MutableLiveData<List<ItemFromSharelinkResponse>> folderItems = new MutableLiveData<>();
    public MutableLiveData<DownloadLinkResponse> downloadLink = new MutableLiveData<>();
    public MutableLiveData<GetImageURLResponse> imageUrlResponse = new MutableLiveData<>();

    /**
     * The static instance is created only when none exists yet, so every view model that calls
     * init shares one client.
     */
    public void init() {
        if (LorbetoClient.instance == null) {
            LorbetoClient.instance = new LorbetoClient();
        }
        client = LorbetoClient.instance;
    }

    /**
     * dirOnly, limit, pageIndex and ext are passed to the service unchanged; only the cookie is
     * built here.
     */
    public void loadFiles(String sessionId, String path, int dirOnly, int limit, int pageIndex, String ext) {
        client.service.listFolder("session_id=" + sessionId, path, dirOnly, limit, pageIndex, ext)
                .enqueue(new FolderListCallback(client, fileList));
    }

    /**
     * Favorites arrive as the same folder-entry list type as loadFiles but go through a different
     * callback class.
     */
    public void loadFavorites(String sessionId, String ext) {
        client.service.getFavorites("session_id=" + sessionId, ext).enqueue(new FolderRetryCallback(client, favorites));
    }

    public void loadRecommendations(String sessionId) {
        client.service.getFollowingList("session_id=" + sessionId).enqueue(new FollowingListCallback(client, recommendations));
    }

    public void loadFolderItems(String sessionId, ItemListFromSharelinkBody body) {
        client.service.getFolderList("session_id=" + sessionId, body).enqueue(new SharelinkItemsCallback(client, folderItems));
    }

    /**
     * The user agent goes to the service as its own argument, next to the cookie.
     */
    public void loadDownloadLink(String userAgent, String sessionId, DownloadLinkBody body) {
        client.service.getDownloadLink(userAgent, "session_id=" + sessionId, body).enqueue(new DownloadLinkCallback(client, downloadLink));
    }

    /**
     * Each call gets a new LiveData, observed right after by its caller: rows that fetch at once
     * would otherwise all see one answer, as postValue keeps only the last.
     */
    public void fetchImageUrl(String sessionId, String linkCode, int moreInfo) {
        imageUrlResponse = new MutableLiveData<>();
        client.service.getFileMetadata("session_id=" + sessionId, linkCode, moreInfo).enqueue(new ImageUrlCallback(client, imageUrlResponse));
    }

    /** Drops the last download link, so a new observer is not handed an old one. */
    public void reset() {
        // Later loadDownloadLink calls write to the new object, because they read the field when
        // they run; observers still holding the old one get no further answers.
        downloadLink = new MutableLiveData<>();
    }
}
