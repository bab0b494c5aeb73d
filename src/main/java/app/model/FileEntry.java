/*
 * Serializable record shown on browse cards. Equality goes by fileId when both sides have one, and
 * otherwise by fileName.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class FileEntry implements Serializable {
    public String fileId;
    public String fileName;
    public String title;
    public String description;
    public int type;
    public String folder;
    public String path;
    public int imageResId;
    public String thumbnailUrl;
    public long size;
    public List<FileLink> subItems = null;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        String thisId = this.fileId;
        String otherId = null;
        if (obj instanceof FileEntry) {
            otherId = ((FileEntry) obj).fileId;
        }
        // so sánh fileId nếu cả hai có, ngược lại so sánh fileName
        if (thisId != null && otherId != null) return thisId.equals(otherId);
        String thisName = this.fileName;
        String otherName = (obj instanceof FileEntry) ? ((FileEntry) obj).fileName : null;
        // Example: ids "a" and "b" are unequal even with the same name. If either id is null,
        // names "x" and "x" match. Null names never match.
        return thisName != null && otherName != null && thisName.equals(otherName);
    }
}
