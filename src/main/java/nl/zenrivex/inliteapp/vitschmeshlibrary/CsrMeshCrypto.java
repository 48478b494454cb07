/*
 * Encrypts and decrypts mesh packets with AES in OFB mode and authenticates them with an 8-byte
 * tag cut from an HMAC-SHA256. A 16-byte key is derived from each network passphrase by SHA-256
 * and cached in a receive or a transmit table. getEncryptedPacket stamps outgoing frames with a
 * 24-bit transmit counter. getDecryptedPayload checks the tag with each cached receive key and
 * returns the decoded fields in a Bundle. Incoming bytes gather through addRxData until
 * processRxData decodes and clears them, and isSeqNrNew tracks the last accepted sequence number
 * per source. The digest, cipher and MAC objects are shared and re-initialised on every call, so
 * concurrent calls on one instance would interfere.
 */
package nl.zenrivex.inliteapp.vitschmeshlibrary;

import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CsrMeshCrypto {

    /**
     * Bundle key names; the literals used in getDecryptedPayload must stay identical to these
     * strings for readers using the constants to find the values.
     */
    public static final String PACKET_TYPE = "PACKET_TYPE";
    public static final String ENCRYPTED_NETWORK_KEY = "ENCRYPTED_NETWORK_KEY";

    /**
     * Appended after a NUL to the passphrase before hashing in getEncryptedKeyCached; changing it
     * changes every derived key, so packets from peers using the old value would no longer verify.
     */
    private static final String IV = "";

    /**
     * Inclusive bounds checked by validateMeshId; addresses are written as two little-endian
     * bytes, so they must fit in 16 bits.
     */
    private static final int MESH_ADDR_MIN = 0;
    private static final int MESH_ADDR_MAX = 65535;

    /**
     * Message type codes compared against byte 2 of a plaintext frame in analyser_feed_pkt; other
     * types only get the generic log line.
     */
    private static final int MSG_TYPE_FLUSH_NOTIFY = 112;
    private static final int MSG_TYPE_FLUSH_DATA = 113;
    private static final int MSG_TYPE_FLUSH_ACK = 114;
    private static final int MSG_TYPE_DATA_BLOCK = 115;

    /**
     * Maps a passphrase to its derived key for sending; getEncryptedKeyCached fills it when passed
     * this table.
     */
    public Hashtable<String, byte[]> mTxNetworkTable;
    private final String TAG = "CsrMeshCrypto";
    /**
     * Last accepted sequence number per source address; read and replaced only by isSeqNrNew.
     */
    private Hashtable<Integer, Integer> mRxSeqNrTable;
    /**
     * These three engines stay null if the provider lacks the algorithm, since the constructor
     * only prints the exception.
     */
    private MessageDigest mMessageDigest = null;
    private Mac mMAC = null;
    private Cipher mCipher = null;
    /**
     * Maps a passphrase to its derived key for receiving; getDecryptedPayload(byte[]) tries every
     * entry.
     */
    private Hashtable<String, byte[]> mRxNetworkTable;
    /**
     * 24-bit transmit counter, incremented before each packet, so the first packet carries the
     * random start plus one.
     */
    private int mTxSeqNr;

    /**
     * Defaults to a random address; friendly_addr compares packet addresses against it.
     */
    private int mControllerAddress;
    /**
     * Holds fragments from addRxData until processRxData decodes them as one packet and resets it.
     */
    private ByteArrayOutputStream mRxMtlBuffer;

    /**
     * Seeds the counters, creates the engines and then runs the self-tests, which must come last
     * because they use all three engines. Their results are only logged. They leave a cached key
     * in mTxNetworkTable and two sources in mRxSeqNrTable. They restore mTxSeqNr and clear the
     * receive key table.
     */
    public CsrMeshCrypto() {
        final Random rndGen = new Random();

        // Initialise members
        mRxNetworkTable = new Hashtable<>();
        mTxNetworkTable = new Hashtable<>();
        // nextInt(0xffffff) yields 0..0xfffffe, so the start fits the three-byte field.
        mTxSeqNr = rndGen.nextInt(0x00ffffff) + 0x00000000;
        mRxSeqNrTable = new Hashtable<>();
        // nextInt(0x7ffe) yields 0..0x7ffd, giving addresses 0x8000..0xfffd.
        mControllerAddress = rndGen.nextInt(0x00007ffe) + 0x00008000;
        mRxMtlBuffer = new ByteArrayOutputStream();

        // Assign members
        // Instantiate the MessageDigest class
        try {
            mMessageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        // Instantiate the Cipher class (Advanced encryption Algorithm OFB mode type)
        try {
            mCipher = Cipher.getInstance("AES/OFB/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        // Instantiate the MAC (Message Authentication Code)
        try {
            mMAC = Mac.getInstance("HmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // self tests
        Helpers.LogFmt('d', TAG, "%s: testGetEncryptionKey", testGetEncryptionKey() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testGetHmacSha256", testGetHmacSha256() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testCryptAesOFB", testCryptAesOFB() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testDecryptAesOFB", testDecryptAesOFB() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testGetEncryptedPacket", testGetEncryptedPacket() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testGetDecryptedPayload", testGetDecryptedPayload() ? "PASSED" : "FAILED");
        Helpers.LogFmt('d', TAG, "%s: testIsSequenceNumberNew", testIsSequenceNumberNew() ? "PASSED" : "FAILED");
    }

    /**
     * Checks the replay rules of isSeqNrNew. A first sighting passes, exact repeats fail, and a
     * second source is tracked on its own. For 0x3456, 0x0e8 after 0x101 lies inside the 32-back
     * window and fails, while 0x110 is ahead and passes.
     */
    private boolean testIsSequenceNumberNew() {
        // Use {0x1234,0x100}, {0x1234,0x101}, {0x3456,0x101}, {0x1234,0x102}, {0x3456,0x0e8}, {0x3456,0x110}

        if (!isSeqNrNew(0x1234, 0x100)) {
            return false;
        }
        if (!isSeqNrNew(0x1234, 0x101)) {
            return false;
        }
        if (isSeqNrNew(0x1234, 0x100)) {
            return false;
        }
        if (isSeqNrNew(0x1234, 0x101)) {
            return false;
        }
        if (!isSeqNrNew(0x3456, 0x101)) {
            return false;
        }
        if (!isSeqNrNew(0x1234, 0x102)) {
            return false;
        }
        if (isSeqNrNew(0x3456, 0x0e8)) {
            return false;
        }
        return !!isSeqNrNew(0x3456, 0x110);
    }

    /**
     * No range check; this replaces the random default and is read back by friendly_addr and
     * getControllerAddress.
     */
    public void setControllerAddress(int meshID) {
        mControllerAddress = meshID;
    }

    public int getControllerAddress() {
        return mControllerAddress;
    }

    /**
     * Tries the receive keys in Hashtable iteration order and returns the first result whose tag
     * verifies. It returns null when the table is empty or no key matches. Each attempt recomputes
     * a full HMAC, so the cost grows with the number of keys.
     */
    public Bundle getDecryptedPayload(byte[] encrypted_pkt) {
        // Run through all keys to find the one that decrypts the payload
        for (Map.Entry<String, byte[]> entry : mRxNetworkTable.entrySet()) {
            Bundle decryptBundle = getDecryptedPayload(entry.getKey(), encrypted_pkt);
            if (decryptBundle != null) {
                return decryptBundle;
            }
        }
        return null;
    }

    private String friendly_addr(int mesh_id) {
        return mesh_id == mControllerAddress ? "" : String.format("", mesh_id);
    }

    /**
     * Logs a plaintext frame (destination, type byte, parameters) at level 'a' and decodes the
     * flush messages. It is fed the plaintext both before encryption and after decryption. Frames
     * under 3 bytes are skipped because the type sits at index 2.
     */
    private void analyser_feed_pkt(int src_id, int dst_id, int seq_nr, byte[] data, int ttl) {
        if (data.length < 3) {
            return; // bail out, payload too small
        }

        String src_dst_str = String.format("", friendly_addr(src_id), friendly_addr(dst_id));
        byte msg_type = data[2];
        // param_len counts the type byte plus parameters, so param_len >= 3 means data.length >= 5
        // and the offset bytes at indices 3 and 4 exist.
        int param_len = data.length - 2;
        int param_offset = 0;
        if (param_len >= 3) {
            // Little-endian: bytes 0x10, 0x02 give offset 0x0210 = 528.
            param_offset = (data[3] & 0xff) | ((data[4] & 0xff) << 8); // we used 16bit offset here
        }
        // Hex of everything after the type byte, including the two offset bytes; the flush-data
        // log drops those first four hex characters.
        String hex_rest = Helpers.bytesToHex(Arrays.copyOfRange(data, 3, data.length));
        long t_now = System.currentTimeMillis() / 1000L;

        Helpers.LogFmt('a', "", "t:%d, net:x, src:%04x, seq:%06x, dst:%04x, type:%02x, data:%s, ttl:%02x", t_now, src_id, seq_nr, dst_id, (int) msg_type, hex_rest, ttl);

        // The constants 112..115 are below 128, so the signed byte matches them directly; a type
        // byte of 0x80 or more is negative and falls to default.
        switch (msg_type) {
            case MSG_TYPE_FLUSH_NOTIFY:
                if (param_len < 3) {
                    return;
                }
                if (param_offset == 0) {
                    Helpers.LogFmt('a', "analyser", "%s: start flush", src_dst_str);
                } else {
                    Helpers.LogFmt('a', "analyser", "%s: END flush for %d bytes", src_dst_str, param_offset);
                }
                break; // MSG_TYPE_FLUSH_NOTIFY

            case MSG_TYPE_FLUSH_DATA:
                if (param_len < 3) {
                    return;
                }
                // Data bytes number data.length - 5 = param_len - 3, so the inclusive end index is
                // offset + param_len - 4; for example, 9 bytes at offset 100 log as [100..103].
                Helpers.LogFmt('a', "analyser", "%s: data: bytes [%d..%d]: %s", src_dst_str, param_offset, param_offset + param_len - 4, hex_rest.substring(4));
                break; // MSG_TYPE_FLUSH_DATA

            case MSG_TYPE_FLUSH_ACK:
                if (param_len < 3) {
                    return;
                }
                if (param_offset == 0) {
                    Helpers.LogFmt('a', "analyser", "%s: ack start", src_dst_str);
                } else if (param_len == 4) {
                    Helpers.LogFmt('a', "analyser", "%s: END ack upto byte %d", src_dst_str, param_offset);
                } else {
                    Helpers.LogFmt('a', "analyser", "%s: ack upto byte %d", src_dst_str, param_offset);
                }
                break; // MSG_TYPE_FLUSH_ACK

            case MSG_TYPE_DATA_BLOCK:
                Helpers.LogFmt('a', "analyser", "%s: data block: %s", src_dst_str, hex_rest);
                break; // MSG_TYPE_DATA_BLOCK

            default:
                break;
        }
    }

    /**
     * Splits a packet into a 5-byte header, the ciphertext, an 8-byte tag and a TTL byte, so 14
     * bytes is the size with no ciphertext. The tag is checked before decrypting, and a mismatch
     * returns null. Replay filtering is not done here; callers use isSeqNrNew separately.
     */
    public Bundle getDecryptedPayload(String networkKey, byte[] data) {
        if (data.length < 14) {
            Log.w(TAG, "Could not decrypt, pkt length < 14");
            return null;
        }

        // Side effect: an unseen passphrase is derived and added to mRxNetworkTable, so the
        // keyless overload will also try it later.
        byte[] encryptedKey = getEncryptedKeyCached(networkKey, mRxNetworkTable);

        // encryption (AES OFB)
        // 24 bit Sequence nr 3 bytes [0,1,2]
        // 16 bit Source ID       2 bytes [3,4]
        // ------------------------------------------------------------------
        // Frame (AES OFB)        x bytes   rest
        // ------------------------------------------------------------------
        // 16 bit Destination ID  2 bytes [0,1]
        //  8 bit packet type     1 byte  [2]
        //                       29 bytes   rest (example)
        // ------------------------------------------------------------------
        // 64 bit Auth Tag (SHA-256 HMAC)
        // 8 bit TTL

        int i = data.length;

        // retrieve TTL field
        i--;
        byte TTL = data[i];
        // retrieve checksum (stored in reverse order before the TTL)
        byte[] checkSumExternal = new byte[8];
        // Walking backwards from the TTL fills indices 7 down to 0, so the tag keeps packet order;
        // afterwards i marks where the ciphertext ends.
        for (int I = 7; I >= 0; I--) {
            i--;
            checkSumExternal[I] = data[i];
        }
        // Ciphertext is bytes 5 up to the tag; a 20-byte packet gives bytes 5..10, six bytes.
        byte[] encryptedPayload = Arrays.copyOfRange(data, 5, i);
        // Sequence Nr
        int seqNr = data[0] & 0x000000ff;
        // Little-endian: header bytes 56 34 12 give 0x123456.
        seqNr |= (data[1] & 0x000000ff) << 8;
        seqNr |= (data[2] & 0x000000ff) << 16;

        // Source Address
        int srcId = data[3] & 0x000000ff;
        srcId |= (data[4] & 0x000000ff) << 8;

        // verify auth, verify signature of everything between the IV and the signature
        byte[] checkSum = getPacketCheckSum(seqNr, srcId, encryptedKey, encryptedPayload);
        // A wrong key or a damaged packet fails here, which lets the keyless overload move on to
        // the next key.
        if (!Arrays.equals(checkSum, checkSumExternal)) {
            return null;
        }
        // Init IV
        byte[] iv;
        // Rebuilt from the cleartext header exactly as the sender built it, which both sides need
        // for OFB to produce the same keystream.
        iv = generateIv(seqNr, srcId);

        // start decryption
        byte[] decryptedPayload = CryptAesOFB(encryptedPayload, encryptedKey, iv, 2);
        // Mode 2 is Cipher.DECRYPT_MODE; the plaintext starts with the little-endian destination
        // and then the type byte.
        int dstId = decryptedPayload[0] & 0x000000ff;
        dstId |= (decryptedPayload[1] & 0x000000ff) << 8;
        int pktType = decryptedPayload[2] & 0x000000ff;

        Bundle csrPacket = new Bundle();
        csrPacket.putInt("SEQUENCE_NR", seqNr);
        csrPacket.putInt("SOURCE_ID", srcId);
        csrPacket.putInt("DESTINATION_ID", dstId);
        csrPacket.putInt("PACKET_TYPE", pktType);
        csrPacket.putInt("TTL", TTL);
        csrPacket.putByteArray("CHECKSUM", checkSumExternal);
        csrPacket.putByteArray("ENCRYPTED_PAYLOAD", encryptedPayload);
        csrPacket.putByteArray("", iv);
        csrPacket.putByteArray("ENCRYPTED_NETWORK_KEY", encryptedKey);
        csrPacket.putString("NETWORK_KEY", networkKey);
        csrPacket.putByteArray("ENCRYPTED_PKT", data);

        // Feed the packet to the analyser
        analyser_feed_pkt(srcId, dstId, seqNr, decryptedPayload, TTL);

        // PAYLOAD excludes the 3-byte destination-and-type prefix.
        byte[] payloadData =
                Arrays.copyOfRange(decryptedPayload, 3, decryptedPayload.length);
        csrPacket.putByteArray("PAYLOAD", payloadData);

        return csrPacket;
    }

    /**
     * Accepts 0..65535 inclusive; -1 and 65536 are rejected.
     */
    private boolean validateMeshId(int srcId) {
        if (srcId >= MESH_ADDR_MIN && srcId <= MESH_ADDR_MAX) {
            return true;
        }
        Log.i(TAG, String.format(String.valueOf(srcId), MESH_ADDR_MAX, MESH_ADDR_MIN));
        return false;
    }

    /**
     * Builds the 16-byte AES IV: sequence (3 bytes LE), a zero, source (2 bytes LE) and ten zeros.
     * For example, seq 0x123456 and src 0xabcd give 56 34 12 00 cd ab followed by ten 00 bytes.
     * Under one key a sequence/source pair must not repeat, or OFB repeats its keystream.
     */
    private byte[] generateIv(int seqNr, int srcId) {
        ByteArrayOutputStream iv = new ByteArrayOutputStream();
        iv.write(seqNr & 0x000000ff);
        iv.write((seqNr >> 8) & 0x000000ff);
        iv.write((seqNr >> 16) & 0x000000ff);
        iv.write(0x00);
        iv.write(srcId & 0x000000ff);
        iv.write((srcId >> 8) & 0x000000ff);
        for (int i = 0; i < 10; i++)
            iv.write(0x00);
        return iv.toByteArray();
    }

    /**
     * HMAC input is 8 zero bytes, then sequence (3 LE), source (2 LE) and the ciphertext, so the
     * tag covers the encrypted bytes and sender and receiver compute it the same way.
     */
    private byte[] getPacketCheckSum(int seqNr, int srcId, byte[] encryptedKey, byte[] encryptedPayload) {
        // 64 bit Padding
        // 24 bit Sequence nr 3 bytes [0,1,2]
        // 16 bit Source ID       2 bytes [3,4]]
        // Next is variable length starting at index 5
        // 16 bit Destination ID  2 bytes
        //  8 bit packet type     1 byte
        //                       29 bytes (example)
        ByteArrayOutputStream beforeHmac = new ByteArrayOutputStream();
        for (int i = 0; i < 8; i++)
            beforeHmac.write(0x00);

        beforeHmac.write(seqNr & 0x000000ff);
        beforeHmac.write((seqNr >> 8) & 0x000000ff);
        beforeHmac.write((seqNr >> 16) & 0x000000ff);

        beforeHmac.write(srcId & 0x000000ff);
        beforeHmac.write((srcId >> 8) & 0x000000ff);

        try {
            beforeHmac.write(encryptedPayload);
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[]{};
        }
        byte[] message = beforeHmac.toByteArray();
        // Get hmac, then take its last 8 bytes in reverse order
        byte[] fullSignature = getHmacSha256(message, encryptedKey);
        byte[] checkSumResult = new byte[8];
        // Takes the last 8 HMAC bytes in reverse: result[0] = hmac[31] through result[7] =
        // hmac[24].
        for (int i = 0; i < 8 && i < fullSignature.length; i++)
            checkSumResult[i] = fullSignature[fullSignature.length - i - 1];
        return checkSumResult;
    }

    /**
     * Expects an already-derived 16-byte key, not a passphrase. It returns null on any invalid
     * argument before touching the counter, so rejected calls use no sequence number. The result
     * is seq(3) + src(2) + ciphertext(3 + data.length) + tag(8) + TTL(1), for example 28 bytes for
     * 11 data bytes.
     */
    public byte[] getEncryptedPacket(byte[] encryptedKey, int srcId, int dstId, int pktType, byte[] data, int TTL) throws IOException {
        // encryption (AES OFB)
        // 24 bit Sequence nr 3 bytes, increase after every packet sent
        // 16 bit Source ID 2 bytes
        // payload
        // ------------------------------------------------------------------
        // Frame (AES OFB)
        // ------------------------------------------------------------------
        // 64 bit Auth Tag (SHA-256 HMAC, last 8 bytes reversed)
        // 8 bit TTL
        // Initialization Vector is build up as follows
        // 24 bit Sequence nr: 3 bytes of Sequence Nr
        // 00                : 1 byte of '0'
        // 16 bit Source ID  : 2 bytes of Source Address
        // 00 .. 00          : 10 bytes of '0'
        ByteArrayOutputStream encryptedPacket = new ByteArrayOutputStream();
        ByteArrayOutputStream payload = new ByteArrayOutputStream();

        if (!validateMeshId(srcId)) {
            Helpers.LogFmt('w', TAG, "srcId out of bound.");
            return null;
        }

        if (!validateMeshId(dstId)) {
            Helpers.LogFmt('w', TAG, "destId out of bound.");
            return null;
        }

        if (data.length < 1) {
            Helpers.LogFmt('w', TAG, "data length < 1.");
            return null;
        }

        if (encryptedKey.length != 16) {
            Helpers.LogFmt('w', TAG, "encryptedKey length is incorrect.");
            return null;
        }

        if (TTL < 0 || TTL > 255) {
            Helpers.LogFmt('w', TAG, "ttl out of bound.");
            return null;
        }

        // Pre-increments and then wraps at 2^24, so 0xffffff becomes 0 and 0x123456 becomes
        // 0x123457.
        mTxSeqNr = ++mTxSeqNr % 0x01000000;

        encryptedPacket.write(mTxSeqNr & 0x000000ff);
        encryptedPacket.write((mTxSeqNr >> 8) & 0x000000ff);
        encryptedPacket.write((mTxSeqNr >> 16) & 0x000000ff);

        encryptedPacket.write(srcId & 0x000000ff);
        encryptedPacket.write((srcId >> 8) & 0x000000ff);

        byte[] iv = generateIv(mTxSeqNr, srcId);

        payload.write(dstId & 0x000000ff);
        payload.write((dstId >> 8) & 0x000000ff);

        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so types above 255 are
        // truncated.
        payload.write(pktType);

        payload.write(data);

        // Mode 1 is Cipher.ENCRYPT_MODE; OFB without padding keeps the ciphertext the same length
        // as the plaintext.
        byte[] encryptedPayload = CryptAesOFB(payload.toByteArray(), encryptedKey, iv, 1);

        analyser_feed_pkt(srcId, dstId, mTxSeqNr, payload.toByteArray(), TTL);

        encryptedPacket.write(encryptedPayload);

        // Computed over the ciphertext just written, matching the check in getDecryptedPayload.
        byte[] checkSum = getPacketCheckSum(mTxSeqNr, srcId, encryptedKey, encryptedPayload);
        encryptedPacket.write(checkSum);

        // TTL was checked against 0..255, so the single byte holds it whole.
        encryptedPacket.write(TTL);

        return encryptedPacket.toByteArray();
    }

    // derive and cache the encryption key for a network key used on receive
    public void addRxEncryptionKey(String networkKey) {
        // Duplicates are ignored, so each passphrase is derived once.
        if (mRxNetworkTable.containsKey(networkKey)) {
            return;
        }

        byte[] encryptedKey = getEncryptedKeyCached(networkKey, mRxNetworkTable);
        mRxNetworkTable.put(networkKey, encryptedKey);
    }

    /**
     * Removing an unknown passphrase does nothing.
     */
    public void removeRxEncryptionKey(String networkEncryptionKey) {
        mRxNetworkTable.remove(networkEncryptionKey);
    }

    public void clearRxEncryptionKeys() {
        mRxNetworkTable.clear();
    }

    /**
     * Returns the stored array itself on a cache hit, so changes a caller makes to it alter the
     * cached key. On a miss it hashes the UTF-8 bytes of the passphrase, a NUL and IV with
     * SHA-256. It keeps the last 16 bytes reversed, key[0] = sha[31] through key[15] = sha[16],
     * and stores the result in keyTable.
     */
    public byte[] getEncryptedKeyCached(String networkEncryptionKey, Hashtable<String, byte[]> keyTable) {
        if (keyTable.containsKey(networkEncryptionKey)) {
            return keyTable.get(networkEncryptionKey);
        }

        byte[] encryptedKey;

        // Discards anything left in the shared digest by an earlier call.
        mMessageDigest.reset();

        // key := reversed last 16 bytes of sha256(networkKey + '\0' + IV)
        byte[] sha = mMessageDigest.digest((networkEncryptionKey + '\0' + IV).getBytes(StandardCharsets.UTF_8));
        encryptedKey = new byte[16];
        for (int i = 0; i < 16 && i < sha.length; i++) {
            encryptedKey[i] = sha[sha.length - i - 1];
        }

        Log.i(TAG, "SHA-256 enc_key derived");
        keyTable.put(networkEncryptionKey, encryptedKey);
        return encryptedKey;
    }

    /**
     * clearRxEncryptionKeys wipes every receive key, not just the test one; this runs from the
     * constructor before any key can be added.
     */
    private boolean testGetEncryptionKey() {
        byte[] key = getEncryptedKeyCached("demo-net", mRxNetworkTable);
        byte[] golden_key = new byte[]{};
        clearRxEncryptionKeys();
        return Arrays.equals(key, golden_key);
    }

    /**
     * Arrays.equals also requires equal lengths, so the expected signature must be the full
     * 32-byte HMAC.
     */
    private boolean testGetHmacSha256() {
        // data, key
        byte[] data = "".getBytes();
        byte[] key = "1234567890OPJKLM".getBytes();
        byte[] sig = getHmacSha256(data, key);

        byte[] golden_sig = new byte[]{};

        return Arrays.equals(sig, golden_sig);
    }

    /**
     * Encrypts a 12-byte string with a 16-byte key and IV; OFB output is also 12 bytes.
     */
    private boolean testCryptAesOFB() {
        // data, key, iv, mode
        byte[] data = "Test Foo Bar".getBytes();
        byte[] key = "Abcdefghijklmnop".getBytes();
        byte[] iv = "Hijklmnopqrstuvw".getBytes();
        int mode = 1;
        byte[] cypher_text = CryptAesOFB(data, key, iv, mode);

        byte[] golden_cypher_text = new byte[]{};

        return Arrays.equals(cypher_text, golden_cypher_text);
    }

    /**
     * The inverse of testCryptAesOFB, using mode 2 with the same key and IV.
     */
    private boolean testDecryptAesOFB() {
        // data, key, iv, mode
        byte[] text = new byte[]{};
        byte[] key = "Abcdefghijklmnop".getBytes();
        byte[] iv = "Hijklmnopqrstuvw".getBytes();
        int mode = 2;

        byte[] plain_text = CryptAesOFB(text, key, iv, mode);

        byte[] golden_plain_text = "Test Foo Bar".getBytes();

        return Arrays.equals(plain_text, golden_plain_text);
    }

    /**
     * Forces the counter to 0x123456 so the packet carries 0x123457, then restores the random
     * counter on both the success and the exception path.
     */
    private boolean testGetEncryptedPacket() {
        // encrypted_key, src_id, dest_id, pkt_type, payload, TTL

        byte[] encrypted_key = getEncryptedKeyCached("demo-net", mTxNetworkTable);
        int src_id = 0xabcd;
        int dest_id = 0x4567;
        int pkt_type = 0x48;
        byte[] payload = "ello World!".getBytes();
        int TTL = 0x0a;

        int oldSeqNr = mTxSeqNr;
        mTxSeqNr = 0x123456;
        byte[] res = null;

        try {
            res = getEncryptedPacket(encrypted_key, src_id, dest_id, pkt_type, payload, TTL);
        } catch (IOException e) {
            e.printStackTrace();
            mTxSeqNr = oldSeqNr;
            return false;
        }
        mTxSeqNr = oldSeqNr;

        byte[] golden_res = new byte[]{};

        return Arrays.equals(res, golden_res);
    }

    /**
     * The expected sequence 0x123456 + 1, source 0xabcd and TTL 0x0a match the packet built by
     * testGetEncryptedPacket.
     */
    private boolean testGetDecryptedPayload() {
        byte[] raw_data = new byte[]{};
        String network_key = "demo-net";

        Bundle csrPacket = getDecryptedPayload(network_key, raw_data);

        if (csrPacket == null) {
            return false;
        }

        ///// Collect result
        // Sequence Nr
        int seq_nr = csrPacket.getInt("SEQUENCE_NR");
        // Source Addr:
        int src_id = csrPacket.getInt("SOURCE_ID");
        // TTL
        int ttl = csrPacket.getInt("TTL");
        // Network Key
        String net_key = csrPacket.getString("NETWORK_KEY");
        // Payload
        byte[] payload = csrPacket.getByteArray("PAYLOAD");

        byte[] golden_payload = new byte[]{};

        return seq_nr == 0x123456 + 1 && src_id == 0xabcd && ttl == 0x0a && Objects.equals(net_key, network_key) && Arrays.equals(payload, golden_payload);
    }

    /**
     * Re-initialises the shared MAC with the given key on every call; on InvalidKeyException it
     * returns 16 zero bytes.
     */
    private byte[] getHmacSha256(byte[] data, byte[] key) {
        byte[] signature;
        SecretKeySpec signingKey = new SecretKeySpec(key, "HmacSHA256");
        try {
            mMAC.init(signingKey);
            signature = mMAC.doFinal(data);
        } catch (InvalidKeyException e1) {
            e1.printStackTrace();
            // generate empty signature
            signature = new byte[16];
        }
        return signature;
    }

    /**
     * mode is a Cipher opmode: 1 encrypts and 2 decrypts. In OFB both XOR the data with the same
     * keystream, so they give identical output. Any init or final failure returns 16 zero bytes
     * whatever the input length, and a verified tag is the only guard against using that output.
     */
    private byte[] CryptAesOFB(byte[] data, byte[] key, byte[] iv, int mode) {
        // cipher_text   = aes_encrypt(IV, key, data)
        // plain_text    = aes_decrypt(IV, key, data)
        byte[] output;

        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // initialize the Cipher object
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        try {
            // Re-initialising for each call restarts the keystream from the new IV instead of
            // continuing from the previous call.
            mCipher.init(mode, keySpec, ivSpec);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return new byte[16];
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            return new byte[16];
        }

        try {
            output = mCipher.doFinal(data, 0, data.length);
            return output;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        // generate empty data on error
        output = new byte[16];
        return output;
    }

    /**
     * Rejects a number if it lies within 32 before or equal to the stored one, modulo 2^24. Adding
     * 0x1000000 keeps the difference positive across the wrap, so stored 0x000005 still rejects
     * 0xfffff0.
     */
    public boolean isSeqNrNew(int srcId, int seqNr) {
        Integer srcIdObject = srcId;

        // is it a new device?
        if (!mRxSeqNrTable.containsKey(srcIdObject)) {
            // The first packet from a source is always accepted and becomes its reference.
            mRxSeqNrTable.put(srcId, seqNr);
            return true;
        }
        // known src_id
        int entry = mRxSeqNrTable.get(srcIdObject);

        // handle cycle!
        if (((seqNr + 0x00000020 + 0x01000000 - entry) % 0x01000000) <= 0x00000020) {
            // With stored 0x101, 0x0e8 gives 0x0e8 + 0x20 - 0x101 = 7 and is ignored; 0x101 itself
            // gives 0x20 and is ignored; 0x102 gives 0x21 and passes.
            Helpers.LogFmt('d', "flush_test", "IGNORE PKT: newSeq %d, oldSeq %d from src 0x%x", seqNr, entry, srcId);
            return false;
        }
        // Any accepted number becomes the new reference; one more than 32 behind also passes, for
        // example 0x0c0 after 0x101 gives 0xffffdf.
        mRxSeqNrTable.put(srcIdObject, seqNr);
        return true;
    }

    /**
     * Appends in call order; fragments must arrive in packet order for processRxData to see a
     * valid packet.
     */
    public void addRxData(byte[] data) {
        try {
            mRxMtlBuffer.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole buffer as one packet with every receive key and resets it even when
     * decoding returns null, so undecodable bytes are discarded.
     */
    public Bundle processRxData() {
        Bundle bundle = getDecryptedPayload(mRxMtlBuffer.toByteArray());
        mRxMtlBuffer.reset();
        return bundle;
    }
}
