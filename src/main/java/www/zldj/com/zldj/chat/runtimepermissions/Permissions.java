package www.zldj.com.zldj.chat.runtimepermissions;

/**
 * Possible results from a permission request
 */
 enum Permissions {

    /**
     * The permission is granted
     */
    GRANTED,

    /**
     * The permission was denied by the user
     */
    DENIED,

    /**
     * The permission requires android Marshmallow or higher, which wasn't found
     */
    NOT_FOUND
}
