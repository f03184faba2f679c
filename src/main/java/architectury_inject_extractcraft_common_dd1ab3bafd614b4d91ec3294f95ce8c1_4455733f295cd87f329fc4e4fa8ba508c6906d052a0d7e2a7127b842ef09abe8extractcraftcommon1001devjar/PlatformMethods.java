package architectury_inject_extractcraft_common_dd1ab3bafd614b4d91ec3294f95ce8c1_4455733f295cd87f329fc4e4fa8ba508c6906d052a0d7e2a7127b842ef09abe8extractcraftcommon1001devjar;

/**
 * Reports the loader target of this build.
 */
public final class PlatformMethods {

    /**
     * Always returns the fixed string "fabric"; callers comparing targets never see another value
     * from this build.
     */
    public static String getCurrentTarget() {
        return "fabric";
    }
}
