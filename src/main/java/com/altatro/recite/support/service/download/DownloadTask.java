/*
 * Mutable holder for one queued download, mirroring a Download table row plus a notification
 * handle that is never stored. DownloadTasks builds it from cursors, and DownloadService updates
 * it while transferring.
 */
package com.altatro.recite.support.service.download;

public final class DownloadTask {
    private String id;
    private String name;
    private String url;
    private String path;
    /**
     * Size in bytes; 0 means unknown, and downloadFile then asks the server for the length first.
     */
    private int fileSize;
    /**
     * Whole percent from 0 to 100; downloadFile only raises it during a transfer, and addDownload
     * resets it to 0.
     */
    private int progress;
    /**
     * Milliseconds; the queue runs the largest value first.
     */
    private long createTime;
    /**
     * Set by DownloadService for each attempt; it is null on tasks read from the database.
     */
    private DownloadNotification notification;
    /**
     * Holds one of the DownloadService STATE_ codes.
     */
    private int status;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getFileSize() {
        return fileSize;
    }

    public final void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final DownloadNotification getNotification() {
        return notification;
    }

    public final void setNotification(DownloadNotification notification) {
        this.notification = notification;
    }

}
