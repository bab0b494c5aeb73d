package app.browse;

import a.o.i.c_2;
import a.o.i.f0;
import a.o.i.o0;

import app.model.FileEntry;
import app.presenter.CardPresenter;

import common.util.MediaUtils;

import java.util.List;

/**
 * Used for mediaType 0. It builds the related row from the folder listing and skips the current
 * file by fileId.
 */
public final class ChannelListObserver implements a.p.p {
    public final PlaybackFragment fragment;

    public ChannelListObserver(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public final void a(Object obj) {
        PlaybackFragment playbackFragment = this.fragment;
        List<FileEntry> list = (List) obj;
        // A null list empties items and adds no row.
        if (list == null) {
            playbackFragment.items.clear();
        } else if (MediaUtils.isActivityAlive(playbackFragment.getActivity())) {
            playbackFragment.items.clear();
            playbackFragment.items.addAll(MediaUtils.toFileEntries(list, true));
            CardPresenter cardPresenter = new CardPresenter();
            c_2 relatedAdapter = new c_2(cardPresenter);
            for (int i = 0; i < playbackFragment.items.size(); i++) {
                FileEntry fileEntry = playbackFragment.items.get(i);
                // Every entry needs a non-null fileId, or equals throws. currentFile must be set
                // before this runs.
                if (!fileEntry.fileId.equals(playbackFragment.currentFile.fileId)) {
                    relatedAdapter.g(fileEntry);
                }
            }
            // Header id -1 is shared by every related-row observer.
            f0 header = new f0(-1, playbackFragment.getString(2131886294));
            playbackFragment.adapter.g(new o0(header, relatedAdapter));
        }
    }
}
