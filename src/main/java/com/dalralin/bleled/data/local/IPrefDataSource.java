package com.dalralin.bleled.data.local;

import com.dalralin.bleled.app.write.UseSentence;
import com.dalralin.bleled.data.model.ModelAppInfo;
import com.dalralin.bleled.data.model.ModelArea;
import com.dalralin.bleled.data.model.ModelUserDetail;

import java.util.ArrayList;

/**
 * Settings and cached data kept on the device.
 */
public interface IPrefDataSource {
    /** The logged-in user, or null. */
    ModelUserDetail getUser();
    void setUser(ModelUserDetail user);

    /** The last appinfo answer, or null before the first one. */
    ModelAppInfo getAppInfo();
    void setAppInfo(ModelAppInfo appInfo);

    /** The chosen language code ("ko", "zh"), or "" when none was chosen. */
    String getLang();
    void setLang(String lang);

    /** The area the home list shows, or null for all areas. */
    ModelArea getHomeArea();
    void setHomeArea(ModelArea area);

    /** The push channel id, or "" before the push service bound. */
    String getPushToken();
    void setPushToken(String token);

    boolean isVibrateEnable();
    void setVibrateEnable(boolean enable);

    boolean isOpenedChatRoom();
    /** The same as isOpenedChatRoom; Kotlin reads it as the property openedChatRoom. */
    boolean getOpenedChatRoom();
    void setOpenedChatRoom(boolean opened);

    /** When the user chose not to see the popup today (ms), 0 if never. */
    long getNotSeeCoverTime();
    void setNotSeeCoverTime(long time);

    /** A new list of the saved sentences, oldest first. */
    ArrayList<UseSentence> getUseSentence();
    void addUseSentence(UseSentence sentence);
    void removeUseSentence(UseSentence sentence);
}
