/*
 * Holds a profile's name and image bytes; the array reference is stored and returned as given, so
 * callers share it.
 */
package com.veltenix.diary.sqlitedatabase.dbmodel;

public class DBProfile
{
  private String NAME;
  private byte[] IMAGE;

  public DBProfile(String NAME, byte[] IMAGE) {
    this.NAME = NAME;
    this.IMAGE = IMAGE;
  }

  public String getNAME() {
    return NAME;
  }

  public void setNAME(String NAME) {
    this.NAME = NAME;
  }

  public byte[] getIMAGE() {
    return IMAGE;
  }

  public void setIMAGE(byte[] IMAGE) {
    this.IMAGE = IMAGE;
  }
}
