package com.altatro.recite.support.entities;

import java.util.Date;

/**
 * 服务器上一个数据文件的版本：书的 id (或 "books.db")、文件类型和更新时间
 */
public class FileVersion {
    public String id;
    public String type;// books.db, words.db, images.db
    public Date updatedtime;

    public FileVersion(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
