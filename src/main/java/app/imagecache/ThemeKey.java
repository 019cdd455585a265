/*
 * Value key that pairs a Resources.Theme with an int id. Equality and hash use both, so the same
 * theme with two different ids gives two distinct keys.
 */
package app.imagecache;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeKey {
    public final int id;
    public final Resources.Theme theme;

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) other;
        return Intrinsics.areEqual(this.theme, themeKey.theme) && this.id == themeKey.id;
    }

    @Override
    public final int hashCode() {
        // Example: a theme hash of 3 and an id of 7 give 3*31+7 = 100. theme must be non-null
        // here.
        return (this.theme.hashCode() * 31) + Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}
