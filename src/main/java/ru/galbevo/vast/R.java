package ru.galbevo.vast;

public final class R {
    private R() { }

    public static final class id {
        private id() {}
        public static final int adUiContainer = 2131361885;
        public static final int progressBar = 2131363000;
        public static final int sampleVideoPlayer = 2131363070;
        public static final int videoOverlay = 2131363423;
        public static final int videoPlayerWithAdPlayback = 2131363424;
    }

    public static final class layout {
        private layout() {}
        public static final int fragment_vast = 2131558572;
    }

    public static final class string {
        private string() {}
        public static final int app_name = 2132017293;
    }
}
