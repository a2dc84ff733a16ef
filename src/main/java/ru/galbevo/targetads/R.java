package ru.galbevo.targetads;

public final class R {
    private R() { }

    public static final class id {
        private id() {}
        public static final int container = 2131362205;
    }

    public static final class layout {
        private layout() {}
        public static final int target_ads_fragment = 2131558770;
    }
}
