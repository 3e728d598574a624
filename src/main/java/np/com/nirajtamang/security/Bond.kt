/*
 * Loads the native keys library on class load and exposes a native string getter.
 */
package np.com.nirajtamang.security

class Bond {
    external fun getNativeKey(): String

    companion object {
        init {
            System.loadLibrary("keys")
        }
    }
}
