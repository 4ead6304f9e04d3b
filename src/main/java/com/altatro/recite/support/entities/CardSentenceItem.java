package com.altatro.recite.support.entities;

import com.baoyz.a.f;

@f
public class CardSentenceItem {

    public String sentence;// 例句
    public String mp3url;// 例句的mp3地址
    public String trans;// 例句的翻译
    public String channelid;// 例句的来源id
    public String channelname;// 例句的来源名称
    public String thumbnail;// 例句的缩略图地址
    public String mediaid;// 例句的资源id
    public boolean tombstone;// 墓碑字段
    public int order;
    public String type;// 例句的类型
    public String timespan;
    public String hash;// 例句的hash
}
