// Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfigValue: one config value as text.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class FirebaseRemoteConfigValue {
    private static final Set<String> TRUE_VALUES =
            new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
    private static final Set<String> FALSE_VALUES =
            new HashSet<>(Arrays.asList("0", "false", "f", "no", "n", "off", ""));

    private final String value; // null when the key has no value

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }

    public boolean asBoolean() {
        String text = asString();
        String lower = text.toLowerCase(Locale.ROOT);
        if (TRUE_VALUES.contains(lower)) {
            return true;
        }
        if (FALSE_VALUES.contains(lower)) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + text + "] cannot be converted to a boolean.");
    }
}
