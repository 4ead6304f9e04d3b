/*
 * Describes one dictionary lookup entry that travels between Android components as a Parcelable,
 * and derives its display title and identity key from its record type and tag. The sign of
 * RecordType decides the branch: zero or more means a conjugation entry, negative values mark the
 * other sources.
 */
package com.altatro.dict;

import android.os.Parcel;
import android.os.Parcelable;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;

public class DBIndex implements Parcelable {
    /**
     * Every record type code is negative except the conjugation code 0, because isCg treats any
     * RecordType of 0 or more as a conjugation entry.
     */
    public static final int Record_TYPE_DIC_ID = -9999;
    public static final int Record_TYPE_CONJUGAISON_ID = 0;
    public static final int Record_TYPE_PHRASE_ID = -9998;
    public static final int Record_TYPE_CUSTOMDIC_ID = -999;
    public static final int Record_TYPE_Translation= -9992;
    public static final int Record_TYPE_ONLINEDIC_ID = -99999;
    public static final int Record_TYPE_ONLINEWIKI_ID = -9990;

    public static final int DBIDX_TAG_LocalNotFound = -8;
    public static final int DBIDX_TAG_CgSuggestion = -9;
    public static final int DBIDX_TAG_WordSuggestion = -10;
    public static final int DBIDX_TAG_FullText = -11;
    public static final int DBIDX_TAG_WordInStudylist = -12;
    public static final int DBIDX_TAG_WordInHistorylist = -13;
    public static final int DBIDX_TAG_Cg_Line = -14;
    public static final String IntentExtraName = "idx";

    public String word;
    public String description;
    /**
     * Defaults to the dictionary type, so an entry built without a type is not treated as a
     * conjugation entry.
     */
    public int RecordType=Record_TYPE_DIC_ID;
    public int RecordId;
    public int LibID;
    public int Tag;
    public boolean lazyLoad;
    /** 不需要再次添加到搜索历史 */
    public boolean skipHistory=false;
    public int scrollPosY;
    /**点击OLN记录的唯一标识符*/
    public String olnRecordId;
    /** 判断当前是否具备CG功能 */
    public boolean isCg(){
        return RecordType>=0;
    }
    /**
     * Conjugation entries format the word into dict_showcg, CgSuggestion tags prefix dict_cgorg,
     * and LocalNotFound tags or translation records prefix dict_oln. Anything else returns the
     * word unchanged, and JniApi.appcontext must be set.
     */
    public String getTitle(){
        String title = word;
        if (isCg()){
            String dic_showcg = JniApi.appcontext.getString(ResourceIds.dict_showcg);
            title = String.format(dic_showcg, word);
        } else {
            if (Tag==DBIDX_TAG_CgSuggestion){
                String dic_cgorg = JniApi.appcontext.getString(ResourceIds.dict_cgorg);
                title = dic_cgorg + word;
            } else if (Tag==DBIDX_TAG_LocalNotFound){
                String dic_oln = JniApi.appcontext.getString(ResourceIds.dict_oln);
                title = dic_oln + word;
            } else if (RecordType==Record_TYPE_Translation){
                String dic_oln = JniApi.appcontext.getString(ResourceIds.dict_oln);
                title = dic_oln + word;
            }
        }
        return title;
    }
    public String uniqueKey(){
        if (isCg()){
            return word+"@cg"+Integer.toString(RecordType);
        }
        return word;
    }

    public static final Parcelable.Creator CREATOR = new DBIndexCreator();

    public DBIndex()
    {
        RecordType = Record_TYPE_DIC_ID;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side alone shifts
     * every later value.
     */
    DBIndex(Parcel in) {
        word = in.readString();
        description = in.readString();
        RecordId = in.readInt();
        LibID = in.readInt();
        RecordType = in.readInt();
        Tag = in.readInt();
        lazyLoad = (in.readInt()==1);
        skipHistory = (in.readInt()==1);
        scrollPosY = in.readInt();
        olnRecordId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(word);
        out.writeString(description);
        out.writeInt(RecordId);
        out.writeInt(LibID);
        out.writeInt(RecordType);
        out.writeInt(Tag);
        out.writeInt(lazyLoad?1:0);
        out.writeInt(skipHistory?1:0);
        out.writeInt(scrollPosY);
        out.writeString(olnRecordId);
    }

}
