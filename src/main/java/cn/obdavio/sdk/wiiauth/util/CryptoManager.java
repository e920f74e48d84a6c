package cn.obdavio.sdk.wiiauth.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and signs what the SDK sends to the auth server and checks what it signs back. The keys come from
 * settings: the server's RSA public key (X.509, Base64) in system property "wiiauth.serverPublicKey" and this
 * client's RSA private key (PKCS#8, Base64) in "wiiauth.clientPrivateKey"; the server holds the matching pair.
 */
public class CryptoManager {
    public static final String KEY_SERVER_PUBLIC = "wiiauth.serverPublicKey";
    public static final String KEY_CLIENT_PRIVATE = "wiiauth.clientPrivateKey";

    private static final CryptoManager INSTANCE = new CryptoManager();
    private final SecureRandom random = new SecureRandom();

    private CryptoManager() {
    }

    public static CryptoManager getInstance() {
        return INSTANCE;
    }

    private PublicKey serverPublicKey() throws Exception {
        byte[] der = Base64.decode(System.getProperty(KEY_SERVER_PUBLIC, ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    private PrivateKey clientPrivateKey() throws Exception {
        byte[] der = Base64.decode(System.getProperty(KEY_CLIENT_PRIVATE, ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * A fresh AES-128 key encrypts the body (CBC, PKCS5 padding, random IV); the server's public key encrypts
     * that key. Layout: 2-byte length of the RSA block, the RSA block, the IV, the AES cipher text.
     * Returns null when the keys are missing or the encryption fails.
     */
    public byte[] encryptRequest(byte[] plain) {
        try {
            byte[] aesKey = new byte[16];
            byte[] iv = new byte[16];
            random.nextBytes(aesKey);
            random.nextBytes(iv);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, serverPublicKey());
            byte[] wrappedKey = rsa.doFinal(aesKey);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] body = aes.doFinal(plain);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(wrappedKey.length >> 8);
            out.write(wrappedKey.length & 0xFF);
            out.write(wrappedKey);
            out.write(iv);
            out.write(body);
            return out.toByteArray();
        } catch (Exception e) {
            Logger.error("encryptRequest", e);
            return null;
        }
    }

    /**
     * RSA-encrypts a short secret (the per-request AES key) with the server's public key.
     */
    public byte[] gaRsaEncryptRandom(byte[] random) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, serverPublicKey());
        return rsa.doFinal(random);
    }

    /**
     * SHA256withRSA signature with this client's private key.
     */
    public byte[] gaRsaSignData(byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(clientPrivateKey());
        signature.update(data);
        return signature.sign();
    }

    /**
     * 1 when sign is the server's SHA256withRSA signature of data, 0 when it is not, -1 when it cannot be checked.
     */
    public int gaRsaVerifyData(byte[] data, byte[] sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(serverPublicKey());
            signature.update(data);
            return signature.verify(sign) ? 1 : 0;
        } catch (Exception e) {
            Logger.error("gaRsaVerifyData", e);
            return -1;
        }
    }

    /**
     * True when both keys are set and can be read.
     */
    public boolean checkResourcesIntact() {
        try {
            serverPublicKey();
            clientPrivateKey();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
