package com.onesignal;

/** Stand-in for OneSignal push, not served here: keeps the app id that push starts with. */
public final class Continue {
    private Continue() {}

    public static Continue none() {
        return new Continue();
    }
}
