/*
 * Wraps one private SharedPreferences file, named at construction, as a string key-value store
 * whose write methods can be chained.
 */
package yt.deephost.advancedexoplayer.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class TinyDB {
    SharedPreferences sharedPreferences;

    public TinyDB(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String tag, String defaultString) {
        return (sharedPreferences.getString(tag, defaultString));
    }

    /**
     * Uses apply, which updates memory at once and writes to disk in the background; returning
     * this allows chained calls.
     */
    public TinyDB putString(String tag, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(tag, value);
        editor.apply();
        return this;
    }

    /**
     * Clears every key in this preferences file, not a single tag.
     */
    public TinyDB removeMainTag() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        return this;
    }

    public TinyDB removeTag(String tag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(tag);
        editor.apply();
        return this;
    }
}
