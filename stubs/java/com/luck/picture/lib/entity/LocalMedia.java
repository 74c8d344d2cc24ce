// Stand-in for PictureSelector v2 (com.luck.picture.lib), not served by any registry (only v3 is, with
// another API). Written from the callers in this repo: the platform picker / camera intents do the work;
// the crop and compress options are kept but the picked image is returned as it is.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked image: its path and the compressed / cropped paths. */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {}
    public LocalMedia(String path) { this.path = path; this.realPath = path; }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }
}
