/*
 * Converts between strings, bytes, unsigned 32-bit values held in longs and 8-digit hex strings
 * for MyXTEA. The 32-bit conversions put the lowest byte first, so ConvertUintToHexString and
 * ConvertHexStringToUint invert each other.
 */
package com.veltenix.diary.utils.encryption;

import java.nio.ByteBuffer;

public class XTEAUtils {

	/**
	 * Keeps only the low 8 bits of each of the first four characters, so "ABCD" gives 0x44434241.
	 * Fewer than four characters throws ArrayIndexOutOfBoundsException.
	 */
	public long ConvertStringToLong(String SoftLock) {
		final int CONST_ttlBytes = 4;
		if (SoftLock.length() != CONST_ttlBytes) {
			Exception e = new Exception("String length must be "
					+ CONST_ttlBytes + " in order to be converted!");
		}

		byte[] b = new byte[CONST_ttlBytes];
		char[] s = SoftLock.toCharArray();

		for (int i = 0; i < CONST_ttlBytes; i++) {
			b[i] = (byte) s[i];
		}

		return convertirOctetEnEntier(b);
	}

	public long convertirOctetEnEntier(byte[] octet) {
		// convertit un tableau d'octet en un entier
		long nombre;

		// Masking with 0xFFL stops negative bytes from sign-extending: bytes {0x01, 0, 0, 0x80}
		// give 0x80000001. Only the first four elements are read.
		nombre = ((octet[0] & 0xFFL) + ((octet[1] & 0xFFL) << 8)
				+ ((octet[2] & 0xFFL) << 16) + ((octet[3] & 0xFFL) << 24));
		return (nombre);
	}

	/**
	 * Example: 0x12345678 becomes "78563412". Bytes below 16 get a leading zero so each byte takes
	 * exactly two digits.
	 */
	public String ConvertUintToHexString(long DecimalIn) {

		String OutConvert = "";
		byte[] byteArr2 = new byte[4];
		long[] LongVals = new long[4];

		long v = getUnsignedInt(DecimalIn);

		// split into bytes, lowest byte first
		byteArr2[0] = (byte) (v);
		LongVals[0] = getUnsignedToBytes(byteArr2[0]);

		byteArr2[1] = (byte) (v >> 8);
		LongVals[1] = getUnsignedToBytes(byteArr2[1]);

		byteArr2[2] = (byte) (v >> 16);
		LongVals[2] = getUnsignedToBytes(byteArr2[2]);

		byteArr2[3] = (byte) (v >> 24);
		LongVals[3] = getUnsignedToBytes(byteArr2[3]);

		for (int x = 0; x <= 3; x++) {
			if (LongVals[x] < 16) {
				OutConvert = OutConvert + "0";
			}
			OutConvert = OutConvert
					+ Long.toHexString(LongVals[x]).toUpperCase();
		}

		return OutConvert;

	}

	/**
	 * Reads the first four digit pairs as bytes, lowest first, so "78563412" gives 0x12345678.
	 * Non-hex digits make parseLong throw NumberFormatException.
	 */
	public long ConvertHexStringToUint(String HexIn) {

		int x;
		long[] OutLong = new long[5];

		if (HexIn.length() != 8) {
			Exception e = new Exception(
					"Input hexadecimal number must be 8 in length.");
		}

		int c2 = 0;
		for (c2 = 0; c2 < HexIn.length(); c2 = c2 + 2) {
			String str = HexIn.substring(c2, c2 + 2);
			OutLong[c2 / 2] = Long.parseLong(str, 16);
		}

		byte[] byteArr = new byte[4];
		byteArr[0] = (byte) OutLong[0];
		byteArr[1] = (byte) OutLong[1];
		byteArr[2] = (byte) OutLong[2];
		byteArr[3] = (byte) OutLong[3];

		long DecimalInFunct = 0;
		long Bits2ShiftByte = 8;
		for (x = 0; x < 4; x++) {
			DecimalInFunct += (byteArr[x] & 0xFFL) << (Bits2ShiftByte * x);
		}

		return DecimalInFunct;
	}

	/**
	 * ByteBuffer writes big-endian, so the most significant byte comes first, unlike the 32-bit
	 * helpers.
	 */
	public byte[] longToBytes(long x) {
		ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
		buffer.putLong(x);
		return buffer.array();
	}

	/**
	 * Left-justifies with spaces to width n; longer strings come back unchanged.
	 */
	public String padRight(String s, int n) {
		return String.format("%1$-" + n + "s", s);
	}

	public String padLeft(String s, int n) {
		return String.format("%1$" + n + "s", s);
	}

	public long getUnsignedInt(long i) {
	    //"& 0xFFFFFFFF" keeps the low 32 bits of "i" as an unsigned valued long.
	    //Although its type is long, it has all bits of an unsigned int.
	    return i & 0xFFFFFFFFL;
	}

	public long getUnsignedToBytes(byte b) {
	    //"& 0xFF" converts the signed byte "b" to its unsigned value.
	    return b & 0xFF;
	}
}
