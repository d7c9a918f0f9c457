/*
 * Holds the app-specific cloud-to-device messaging permission name as a constant.
 */
package in.co.vellenor.hptelephonedirectory;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "in.co.vellenor.hptelephonedirectory.permission.C2D_MESSAGE";
    }
}
