/*
 * Renders library versions as one space-separated string of name/version tokens. The set given at
 * construction is joined once. describe also appends whatever the bridge's set holds at call time,
 * so versions added afterwards still appear.
 */
package app.crashreport;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionSummary implements VersionDescriber {

    public final String summary;
    public final SettingsAnalyticsBridge bridge;

    public LibraryVersionSummary(Set<LibraryVersionInfo> infoSet, SettingsAnalyticsBridge libraryVersionSet) {
        this.summary = joinLibraryVersions(infoSet);
        this.bridge = libraryVersionSet;
    }

    /**
     * For example, entries a/1 and b/2 give "a/1 b/2": a space goes only between entries, an empty
     * set gives an empty string, and order follows the set's iterator.
     */
    public static String joinLibraryVersions(Set<LibraryVersionInfo> versions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<LibraryVersionInfo> it = versions.iterator(); it.hasNext(); ) {
            LibraryVersionInfo version = it.next();
            builder.append(version.getLibraryName());
            builder.append('/');
            builder.append(version.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // With an empty bridge set the stored summary is returned alone, so no trailing space is
        // added.
        if (bridge.snapshot().isEmpty()) {
            return summary;
        }
        return summary + " " + joinLibraryVersions(bridge.snapshot());
    }
}
