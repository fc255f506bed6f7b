// What the technician tests share: a fresh app with the stand-in backend for each test, the
// app's stored preferences and the backend's state.
package com.belrivel.business;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver(null);
    }

    @After
    public void tearDown() {
        d.close();
    }

    protected String pref(String key) {
        return d.app.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, null);
    }

    protected void pref(String key, String value) {
        d.app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The stand-in server's state (its seed tree, changed by the requests). */
    protected JsonObject db(String list, int id) {
        for (JsonElement e : d.server.state().getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    protected static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
