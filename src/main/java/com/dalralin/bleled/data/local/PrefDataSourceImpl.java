/*
 * Keeps device settings and cached objects in one private SharedPreferences file through a lazily
 * built singleton. Plain values go through typed getters with fixed defaults. Objects pass through
 * getObject and putObject, which store Gson JSON strings and remove the key on null, so a cleared
 * object reads back as null. The saved-sentence list is read, changed and written back whole on
 * each add or remove. Writes use apply(), which updates memory at once and writes to disk in the
 * background.
 */
package com.dalralin.bleled.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalralin.bleled.app.write.UseSentence;
import com.dalralin.bleled.data.model.ModelAppInfo;
import com.dalralin.bleled.data.model.ModelArea;
import com.dalralin.bleled.data.model.ModelUserDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * IPrefDataSource on SharedPreferences; objects are kept as Gson JSON.
 */
public class PrefDataSourceImpl implements IPrefDataSource {
    private static final String PREF_NAME = "bleled_pref";
    private static final String KEY_USER = "user";
    private static final String KEY_APP_INFO = "app_info";
    private static final String KEY_LANG = "lang";
    private static final String KEY_HOME_AREA = "home_area";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_VIBRATE = "vibrate_enable";
    private static final String KEY_OPENED_CHAT_ROOM = "opened_chat_room";
    private static final String KEY_NOT_SEE_COVER_TIME = "not_see_cover_time";
    private static final String KEY_USE_SENTENCE = "use_sentence";

    private static PrefDataSourceImpl instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PrefDataSourceImpl(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances; later
     * calls ignore the context they pass.
     */
    public static synchronized IPrefDataSource getInstance(Context context) {
        if (instance == null) {
            // attachBaseContext passes a base context that has no application context yet
            Context app = context.getApplicationContext();
            instance = new PrefDataSourceImpl(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Returns null when the key is absent, which is also how putObject records a null value.
     */
    private <T> T getObject(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Null removes the key instead of storing the JSON text null, so getObject takes its
     * absent-key branch and returns null.
     */
    private void putObject(String key, Object value) {
        if (value == null)
            prefs.edit().remove(key).apply();
        else
            prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    @Override
    public ModelUserDetail getUser() {
        return getObject(KEY_USER, ModelUserDetail.class);
    }

    @Override
    public void setUser(ModelUserDetail user) {
        putObject(KEY_USER, user);
    }

    @Override
    public ModelAppInfo getAppInfo() {
        return getObject(KEY_APP_INFO, ModelAppInfo.class);
    }

    @Override
    public void setAppInfo(ModelAppInfo appInfo) {
        putObject(KEY_APP_INFO, appInfo);
    }

    @Override
    public String getLang() {
        return prefs.getString(KEY_LANG, "");
    }

    @Override
    public void setLang(String lang) {
        prefs.edit().putString(KEY_LANG, lang).apply();
    }

    @Override
    public ModelArea getHomeArea() {
        return getObject(KEY_HOME_AREA, ModelArea.class);
    }

    @Override
    public void setHomeArea(ModelArea area) {
        putObject(KEY_HOME_AREA, area);
    }

    @Override
    public String getPushToken() {
        return prefs.getString(KEY_PUSH_TOKEN, "");
    }

    @Override
    public void setPushToken(String token) {
        prefs.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    @Override
    public boolean isVibrateEnable() {
        // Defaults to true, so vibration stays on until it is explicitly turned off.
        return prefs.getBoolean(KEY_VIBRATE, true);
    }

    @Override
    public void setVibrateEnable(boolean enable) {
        prefs.edit().putBoolean(KEY_VIBRATE, enable).apply();
    }

    @Override
    public boolean isOpenedChatRoom() {
        // Defaults to false when the flag was never written.
        return prefs.getBoolean(KEY_OPENED_CHAT_ROOM, false);
    }

    @Override
    public boolean getOpenedChatRoom() {
        // Reads the same key with the same default as isOpenedChatRoom, so the two getters cannot
        // disagree.
        return isOpenedChatRoom();
    }

    @Override
    public void setOpenedChatRoom(boolean opened) {
        prefs.edit().putBoolean(KEY_OPENED_CHAT_ROOM, opened).apply();
    }

    @Override
    public long getNotSeeCoverTime() {
        return prefs.getLong(KEY_NOT_SEE_COVER_TIME, 0L);
    }

    @Override
    public void setNotSeeCoverTime(long time) {
        prefs.edit().putLong(KEY_NOT_SEE_COVER_TIME, time).apply();
    }

    @Override
    public ArrayList<UseSentence> getUseSentence() {
        // A missing key gives a new empty ArrayList, so addUseSentence can append to it directly.
        String json = prefs.getString(KEY_USE_SENTENCE, null);
        if (json == null)
            return new ArrayList<>();
        // The TypeToken keeps the element type; with a plain ArrayList class, Gson would fill the
        // list with generic maps instead of UseSentence objects.
        return gson.fromJson(json, new TypeToken<ArrayList<UseSentence>>() {}.getType());
    }

    @Override
    public void addUseSentence(UseSentence sentence) {
        // Reads the stored list, appends at the end and writes the whole list back, keeping it
        // oldest first; duplicates are kept.
        ArrayList<UseSentence> list = getUseSentence();
        list.add(sentence);
        putObject(KEY_USE_SENTENCE, list);
    }

    @Override
    public void removeUseSentence(UseSentence sentence) {
        ArrayList<UseSentence> list = getUseSentence();
        // Drops only the first element equal to sentence by UseSentence.equals; when none matches,
        // the list is written back unchanged.
        list.remove(sentence);
        putObject(KEY_USE_SENTENCE, list);
    }
}
