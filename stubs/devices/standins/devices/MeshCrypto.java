/*
 * Stand-in mesh devices (see StandInGarden): the packet crypto of the mesh as a device sees it.
 * A packet is seq24 LE | src16 LE | AES-128-OFB(dst16 LE | type8 | params) | mac8 | ttl8, the key is
 * the reversed last 16 bytes of SHA-256(passphrase + '\0' + IV) with the app's IV "", the OFB IV is
 * seq24 | 00 | src16 | 00 x 10, and mac8 is the last 8 bytes, reversed, of
 * HMAC-SHA256(key, 00 x 8 | seq24 | src16 | encrypted part).
 */
package standins.devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MeshCrypto {

    /** The string the app appends to a passphrase before hashing it (its placeholder IV). */
    private static final String KEY_IV = "";
    private static final int MIN_PACKET = 14;

    private MeshCrypto() {
    }

    /** The 16-byte network key of a passphrase. */
    static byte[] networkKey(String passphrase) {
        try {
            byte[] sha = MessageDigest.getInstance("SHA-256")
                    .digest((passphrase + '\0' + KEY_IV).getBytes(StandardCharsets.UTF_8));
            byte[] key = new byte[16];
            for (int i = 0; i < 16; i++) {
                key[i] = sha[sha.length - 1 - i];
            }
            return key;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One decrypted packet. */
    static final class Packet {
        final int seq;
        final int src;
        final int dst;
        final int type;
        final byte[] params;
        final int ttl;
        /** The key that opened it. */
        final byte[] key;

        Packet(int seq, int src, int dst, int type, byte[] params, int ttl, byte[] key) {
            this.seq = seq;
            this.src = src;
            this.dst = dst;
            this.type = type;
            this.params = params;
            this.ttl = ttl;
            this.key = key;
        }
    }

    static byte[] encrypt(byte[] key, int seq, int src, int dst, int type, byte[] params, int ttl) {
        byte[] plain = new byte[3 + params.length];
        plain[0] = (byte) dst;
        plain[1] = (byte) (dst >> 8);
        plain[2] = (byte) type;
        System.arraycopy(params, 0, plain, 3, params.length);
        byte[] encrypted = ofb(key, seq, src, plain);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(seq);
        out.write(seq >> 8);
        out.write(seq >> 16);
        out.write(src);
        out.write(src >> 8);
        out.write(encrypted, 0, encrypted.length);
        byte[] mac = mac(key, seq, src, encrypted);
        out.write(mac, 0, mac.length);
        out.write(ttl);
        return out.toByteArray();
    }

    /** The packet opened with this key, or null when the key doesn't fit it. */
    static Packet decrypt(byte[] key, byte[] packet) {
        if (packet.length < MIN_PACKET) {
            return null;
        }
        int seq = (packet[0] & 0xff) | (packet[1] & 0xff) << 8 | (packet[2] & 0xff) << 16;
        int src = (packet[3] & 0xff) | (packet[4] & 0xff) << 8;
        byte[] encrypted = Arrays.copyOfRange(packet, 5, packet.length - 9);
        if (encrypted.length < 3) {
            return null;
        }
        byte[] mac = Arrays.copyOfRange(packet, packet.length - 9, packet.length - 1);
        if (!MessageDigest.isEqual(mac, mac(key, seq, src, encrypted))) {
            return null;
        }
        byte[] plain = ofb(key, seq, src, encrypted);
        int dst = (plain[0] & 0xff) | (plain[1] & 0xff) << 8;
        return new Packet(seq, src, dst, plain[2] & 0xff, Arrays.copyOfRange(plain, 3, plain.length),
                packet[packet.length - 1] & 0xff, key);
    }

    private static byte[] ofb(byte[] key, int seq, int src, byte[] data) {
        byte[] iv = new byte[16];
        iv[0] = (byte) seq;
        iv[1] = (byte) (seq >> 8);
        iv[2] = (byte) (seq >> 16);
        iv[4] = (byte) src;
        iv[5] = (byte) (src >> 8);
        try {
            Cipher cipher = Cipher.getInstance("AES/OFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] mac(byte[] key, int seq, int src, byte[] encrypted) {
        byte[] message = new byte[13 + encrypted.length];
        message[8] = (byte) seq;
        message[9] = (byte) (seq >> 8);
        message[10] = (byte) (seq >> 16);
        message[11] = (byte) src;
        message[12] = (byte) (src >> 8);
        System.arraycopy(encrypted, 0, message, 13, encrypted.length);
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] full = hmac.doFinal(message);
            byte[] mac = new byte[8];
            for (int i = 0; i < 8; i++) {
                mac[i] = full[full.length - 1 - i];
            }
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
