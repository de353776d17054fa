/*
 * Supplies a fixed pass key string through getPassKey.
 */
package com.veltenix.diary.utils.encryption;

public class EnDe_Cryption_Key {

    public String getPassKey(){
        return "YOUR_PASS_KEY";
    }
}
