/*
 * Routes data to MyXTEA encryption when the flag is true, otherwise to decryption.
 */
package com.veltenix.diary.utils.encryption;

public class REN {
    private static MyXTEA xtea = new MyXTEA();

    public static final String getREN(String Data, String Pass, Boolean encrypt) {
        return encrypt ? xtea.encrypt(Data, Pass) : xtea.decrypt(Data, Pass);
    }
}
