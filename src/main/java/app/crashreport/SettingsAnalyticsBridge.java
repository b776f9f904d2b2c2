/*
 * One class serves three roles, picked by the constructor that made it. parseSettings casts the
 * delegate to a PercentFormatter, snapshot casts it to a Set, and logEvent casts it to an
 * EventLogConnector. A method called on an object whose delegate is of another type fails with a
 * ClassCastException. The no-argument constructor supplies the set that snapshot reads.
 */
package app.crashreport;

import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventLogConnector;
import eventlog.EventLogger;
import formatting.PercentFormatter;
import settings.DefaultSettingsParser;
import settings.SettingsData;
import settings.SettingsParser;
import settings.V3SettingsParser;

// The delegate is a settings time source, a set of library versions or an analytics
// connector, depending on which constructor created this object.
public class SettingsAnalyticsBridge implements EventLogger {
    public static volatile SettingsAnalyticsBridge instance = null;
    public final Object delegate;

    public SettingsAnalyticsBridge(Object delegate) {
        this.delegate = delegate;
    }

    public SettingsData parseSettings(final JSONObject jsonObject) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric, so nothing
        // is parsed in that case.
        final int version = jsonObject.getInt("settings_version");
        SettingsParser transform;
        switch (version) {
            // Only version 3 has a dedicated parser; any other value is logged as an error and
            // falls back to DefaultSettingsParser.
            case 3:
                transform = new V3SettingsParser();
                break;
            default:
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", (Throwable) null);
                transform = new DefaultSettingsParser();
        }
        return transform.parse((PercentFormatter) delegate, jsonObject);
    }

    public SettingsAnalyticsBridge() {
        this.delegate = new HashSet<>();
    }

    public Set snapshot() {
        // The result is a read-only view, not a copy, so later additions to the underlying set
        // show through it.
        Set set = (Set) this.delegate;
        synchronized (set) {
            return Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    @Override
    public void logEvent(String name, Bundle params) {
        ((EventLogConnector) this.delegate).logEvent("clx", name, params);
    }
}
