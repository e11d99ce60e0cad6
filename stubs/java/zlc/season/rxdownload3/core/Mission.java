/*
 * Stand-in for RxDownload3's Mission (the library is not served by any registry here): what to
 * download and where. An empty save name takes the last segment of the URL; an empty save path
 * takes DownloadConfig's default path.
 */
package zlc.season.rxdownload3.core;

public class Mission {
    private String url;
    private String saveName;
    private String savePath;

    public Mission(String url) {
        this(url, "", "");
    }

    public Mission(String url, String saveName, String savePath) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getTag() {
        return url;
    }
}
