/*
 * Encrypts text into uppercase hex and back with a 64-bit block cipher of 32 XTEA-style cycles.
 * encrypt pads the text to whole 8-byte blocks and packs each block into two unsigned 32-bit
 * halves via XTEAUtils. It runs code on them and appends 16 hex digits per block. decrypt reverses
 * each step and strips trailing NULs. FormatKey turns a key string into 32-bit words.
 */
package com.veltenix.diary.utils.encryption;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MyXTEA {

    /**
     * Every value is masked to 32 bits after each step, so >> acts as an unsigned shift and bits
     * carried past bit 31 are dropped. The key index is masked with 3, so only k[0] to k[3] are
     * read. v is changed in place and returned.
     */
    public static long[] code(long[] v, long[] k) {
        XTEAUtils util = new XTEAUtils();

        long v0 = util.getUnsignedInt(v[0]);
        long v1 = util.getUnsignedInt(v[1]);
        long sum = 0;
        long delta = util.getUnsignedInt(0x9e3779b9);
        long n = 32;

        while (n-- > 0) {
            v0 = util.getUnsignedInt((v0 + (((v1 << 4 ^ v1 >> 5) + v1) ^ (sum + k[(int) (sum & 3)]))));
            sum = util.getUnsignedInt((sum + delta));
            v1 = util.getUnsignedInt((v1 + (((v0 << 4 ^ v0 >> 5) + v0) ^ (sum + k[(int) (sum >> 11 & 3)]))));
        }

        v[0] = v0;
        v[1] = v1;

        return v;
    }

    public static long[] decode(long[] v, long[] k) {
        XTEAUtils util = new XTEAUtils();
        long n = 32;
        long v0 = util.getUnsignedInt(v[0]);
        long v1 = util.getUnsignedInt(v[1]);
        long delta = util.getUnsignedInt(0x9e3779b9);
        // decode undoes code cycle by cycle, so sum starts at delta times 32. Its bits above 31 do
        // not change the output, because only bits 11 and 12 pick a key word and every result is
        // masked.
        long sum = delta * n;

        while (n-- > 0) {
            v1 = util.getUnsignedInt(v1 - ((((v0 << 4) ^ (v0 >> 5)) + v0) ^ (sum + k[(int) ((sum >> 11) & 3)])));
            sum = util.getUnsignedInt((sum - delta));
            v0 = util.getUnsignedInt((v0 - (((((v1 << 4) ^ (v1 >> 5)) + v1) ^ (sum + (k[(int) (sum & 3)]))))));
        }

        v[0] = v0;
        v[1] = v1;

        return v;
    }

    /**
     * Empty text gives an empty string because no block is formed. "abc" is padded to 8
     * characters, making one block and 16 hex digits.
     */
    public String encrypt(String PlainText, String InKey) {
        String RetData = "";
        int ttlQuads = 2;
        long quadSizeInBytes = 8;
        long longSizeInBytes = 4;

        if (PlainText.length() == 0) {
            Exception e = new Exception("Data must be at least 1 characater in length.");
        }

        // Init Class
        XTEAUtils util = new XTEAUtils();

        // Generate Key Data (placeholder key)
        long[] k = {0x00000000L, 0x00000000L, 0, 0, 0};

        // Pad with NUL characters to a multiple of 8
        if (PlainText.length() % quadSizeInBytes != 0) {
            while (0 != (PlainText.length() % quadSizeInBytes)) {
                PlainText = PlainText + '\0';
            }
        }

        // convert string to byte array
        ArrayList<Byte> bArrList = new ArrayList<Byte>();
        byte[] bArr3;
        bArr3 = PlainText.getBytes();

        for (int x = 0; x < bArr3.length; x++) {
            byte b = bArr3[x];
            bArrList.add(b);
        }

        // Multi-byte characters can leave the byte count off a block boundary
        while (bArrList.size() % quadSizeInBytes != 0) {
            bArrList.add((byte) 0);
        }

        long[] v = new long[ttlQuads + 1];
        byte[] byteArray = new byte[ttlQuads + 3];
        String b;

        // Bytes 0 to 3 of each 8-byte block form v[0] and bytes 4 to 7 form v[1], lowest byte
        // first.
        for (int i = 0; i <= bArrList.size() - 1; i = i + (int) quadSizeInBytes) {

            // Get 4 bytes at a time
            for (int ib = 0; ib <= longSizeInBytes - 1; ib++) {
                byteArray[ib] = bArrList.get(i + ib);
            }

            v[0] = util.convertirOctetEnEntier(byteArray);

            for (int j = 0; j <= longSizeInBytes - 1; j++) {
                byteArray[j] = bArrList.get((int) (i + longSizeInBytes + j));
            }

            v[1] = util.convertirOctetEnEntier(byteArray);

            // Each half is written lowest byte first, so 0x12345678 becomes 78563412.
            v = code(v, k);

            b = util.ConvertUintToHexString(v[0]);
            RetData = RetData + b;
            b = util.ConvertUintToHexString(v[1]);
            RetData = RetData + b;
        }
        return RetData;
    }

    /**
     * Pads the key with spaces to 16 characters and cuts longer keys to 16. It then packs each
     * 4-character group, lowest character first. x runs 0, 4, 8, 12, so four slots are filled and
     * the fifth stays 0.
     */
    public long[] FormatKey(String inKey) {
        long ttlLongs = 5;
        XTEAUtils util = new XTEAUtils();

        if ((inKey.length() <= 0) || (inKey.length() > 16)) {
            System.out.println("Key must be between 1 and 16 characters in length.");
        }

        inKey = util.padRight(inKey, 16);

        // Right now InKey should be padded to at least 16 characters

        inKey = inKey.substring(0, 16);

        System.out.println(inKey);

        long[] KeyArray = new long[(int) ttlLongs];
        int y = 0;

        for (int x = 0; x < inKey.length() - 1; x = x + 4) {
            System.out.println(inKey.substring(x, x + 4));
            KeyArray[y] = util.ConvertStringToLong(inKey.substring(x, x + 4));
            System.out.println("NEXT");
            y++;
        }

        return KeyArray;
    }

    public String decrypt(String CipherText, String InKey) {
        String RetData = "";
        int ttlQuads = 2;
        long quadSizeInHex = 8;

        long ExpectedHeaderSize = 16;

        XTEAUtils util = new XTEAUtils();

        // Generate Key Data (placeholder key)
        long[] k = {0x00000000L, 0x00000000L, 0, 0, 0};

        long[] v = new long[ttlQuads + 1];

        // new byte array of appropriate size
        int dataIndx = 0;
        // 16 hex digits give 9 bytes: 8 are filled, and the spare zero is removed by the NUL strip
        // below.
        byte[] byteData = new byte[(CipherText.length() + 2) / 2];

        // Each 16 hex digits form one block; a length that is not a multiple of 16 makes substring
        // throw on the last part.
        for (int i = 0; i < CipherText.length(); i = i + (int) (ExpectedHeaderSize)) {
            // first 8 hex chars (32 bits)
            v[0] = util.ConvertHexStringToUint(CipherText.substring(i, i + (int) quadSizeInHex));

            // next 8 hex chars (32 bits)
            v[1] = util.ConvertHexStringToUint(CipherText.substring(i + (int) quadSizeInHex, 8 + i + (int) quadSizeInHex));

            v = decode(v, k);

            // Get byte array
            byte[] bytes = ByteBuffer.allocate(8).putLong(v[0]).array();

            for (int h = 0; h <= 3; h++) {
                // add to byteData
                byteData[dataIndx] = bytes[7 - h];
                dataIndx++;
            }

            // Get byte array
            bytes = ByteBuffer.allocate(8).putLong(v[1]).array();

            for (int h = 0; h <= 3; h++) {
                // add to byteData
                byteData[dataIndx] = bytes[7 - h];
                dataIndx++;
            }
        }
        // convert byte[] to string
        RetData = new String(byteData);
        char[] valArray = RetData.toCharArray();

        int place = RetData.length() - 1;

        // Strip trailing NUL padding; an empty text is all padding
        while (place >= 0 && valArray[place] == 0) {
            place--;
        }

        // NUL characters that ended the original text are removed along with the padding.
        RetData = RetData.substring(0, place + 1);

        return RetData;
    }

}
