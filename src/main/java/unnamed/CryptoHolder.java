/*
 * Holds one crypto object, a Signature, Cipher, Mac or IdentityCredential. Each constructor sets
 * its own field and leaves the other three null.
 */
package unnamed;

import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHolder {

    /**
     * At most one of these four fields is non-null, and which one it is tells what kind of object
     * is held.
     */
    public final Signature signature;
    public final Cipher cipher;
    public final Mac mac;
    public final IdentityCredential identityCredential;

    public CryptoHolder(Signature signature) {
        this.signature = signature;
        this.cipher = null;
        this.mac = null;
        this.identityCredential = null;
    }

    public CryptoHolder(Cipher cipher) {
        this.signature = null;
        this.cipher = cipher;
        this.mac = null;
        this.identityCredential = null;
    }

    public CryptoHolder(Mac mac) {
        this.signature = null;
        this.cipher = null;
        this.mac = mac;
        this.identityCredential = null;
    }

    public CryptoHolder(IdentityCredential credential) {
        this.signature = null;
        this.cipher = null;
        this.mac = null;
        this.identityCredential = credential;
    }
}
